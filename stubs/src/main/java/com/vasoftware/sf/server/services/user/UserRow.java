/*
 * Stand-in for the core server (not part of this project): one user in a user list.
 */
package com.vasoftware.sf.server.services.user;

import com.vasoftware.sf.server.types.UserKey;

import java.io.Serializable;

public class UserRow implements Serializable {
    private UserDO mUser;

    public UserRow(UserDO user) {
        mUser = user;
    }

    public UserKey getId() {
        return (UserKey) mUser.getId();
    }

    public String getUsername() {
        return mUser.getUsername();
    }

    public String getFullName() {
        return mUser.getFullName();
    }

    public String getEmail() {
        return mUser.getEmail();
    }

    public boolean getIsSuperUser() {
        return mUser.getIsSuperUser();
    }

    /**
     * Returns the value of the user's status (see UserStatus), or null.
     */
    public String getStatus() {
        return mUser.getStatus() == null ? null : mUser.getStatus().getValue();
    }
}
