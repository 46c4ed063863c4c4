/*
 * Stand-in for the core server (not part of this project): one member (a user) in a
 * project member list.
 */
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.services.user.UserDO;

import java.io.Serializable;

public class ProjectMemberRow implements Serializable {
    private UserDO mUser;

    public ProjectMemberRow(UserDO user) {
        mUser = user;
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
}
