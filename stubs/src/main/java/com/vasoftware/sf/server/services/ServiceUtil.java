/*
 * Stand-in for the core server (not part of this project): gives the server's internal
 * services.
 */
package com.vasoftware.sf.server.services;

import com.vasoftware.sf.server.services.cache.CacheService;
import com.vasoftware.sf.server.services.user.UserService;

public class ServiceUtil {
    private static final UserService smUserService = new UserService();

    private static final CacheService smCacheService = new CacheService();

    public static UserService getUserService() {
        return smUserService;
    }

    public static CacheService getCacheService() {
        return smCacheService;
    }

    /**
     * Tells whether this is a sandbox (test) installation; the stand-in is not.
     */
    public static boolean isSandboxEnvironment() {
        return false;
    }
}
