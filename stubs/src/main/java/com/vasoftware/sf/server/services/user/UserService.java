/*
 * Stand-in for the core server (not part of this project): the internal user service,
 * which records when each user last logged in.
 */
package com.vasoftware.sf.server.services.user;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserService {
    private Map mLoginTimes = new HashMap();

    public synchronized void updateLoginTime(String username) {
        mLoginTimes.put(username, new Date());
    }

    public synchronized Date getLoginTime(String username) {
        return (Date) mLoginTimes.get(username);
    }
}
