/*
 * Stand-in for the core server (not part of this project): a user that a user field of
 * an artifact holds, as the detailed artifact lists give it.
 */
package com.vasoftware.sf.server.services.field;

import java.io.Serializable;

public class UserValueDO implements Serializable {
    private String mUsername;

    public UserValueDO(String username) {
        mUsername = username;
    }

    public String getUsername() {
        return mUsername;
    }
}
