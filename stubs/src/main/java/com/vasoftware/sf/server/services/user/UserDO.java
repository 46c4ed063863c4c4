/*
 * Stand-in for the core server (not part of this project): the data of a user.
 */
package com.vasoftware.sf.server.services.user;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.UserType;

import java.util.Locale;
import java.util.TimeZone;

public class UserDO extends ObjectDO {
    private String mUsername;

    private String mFullName;

    private String mEmail;

    private Locale mLocale;

    private TimeZone mTimeZone;

    private UserStatus mStatus;

    private boolean mIsSuperUser;

    private boolean mIsRestrictedUser;

    public UserDO() {
        super(UserType.getType());
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public void setLocale(Locale locale) {
        mLocale = locale;
    }

    public TimeZone getTimeZone() {
        return mTimeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        mTimeZone = timeZone;
    }

    public UserStatus getStatus() {
        return mStatus;
    }

    public void setStatus(UserStatus status) {
        mStatus = status;
    }

    public boolean getIsSuperUser() {
        return mIsSuperUser;
    }

    public void setIsSuperUser(boolean isSuperUser) {
        mIsSuperUser = isSuperUser;
    }

    public boolean getIsRestrictedUser() {
        return mIsRestrictedUser;
    }

    public void setIsRestrictedUser(boolean isRestrictedUser) {
        mIsRestrictedUser = isRestrictedUser;
    }
}
