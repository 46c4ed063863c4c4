/*
 * Stand-in for the core server (not part of this project): the key of a user's session.
 */
package com.vasoftware.sf.server.types;

public class UserSessionKey extends GuidKey {
    public UserSessionKey(String guid) {
        super(guid);
    }
}
