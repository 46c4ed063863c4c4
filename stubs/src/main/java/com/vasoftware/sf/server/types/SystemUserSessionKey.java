/*
 * Stand-in for the core server (not part of this project): the one session key of the
 * server itself, which belongs to no stored user.
 */
package com.vasoftware.sf.server.types;

public class SystemUserSessionKey extends UserSessionKey {
    public static final SystemUserSessionKey KEY = new SystemUserSessionKey("system");

    public SystemUserSessionKey(String guid) {
        super(guid);
    }
}
