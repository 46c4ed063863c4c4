/*
 * Stand-in for the core server (not part of this project): the one session key of the
 * anonymous user, which belongs to no stored user.
 */
package com.vasoftware.sf.server.types;

public class AnonymousUserSessionKey extends UserSessionKey {
    public static final AnonymousUserSessionKey KEY = new AnonymousUserSessionKey("anonymous");

    public AnonymousUserSessionKey(String guid) {
        super(guid);
    }
}
