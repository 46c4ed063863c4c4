/*
 * Stand-in for the core server (not part of this project): the key of a user.
 */
package com.vasoftware.sf.server.types;

public class UserKey extends ObjectKey {
    public UserKey(String guid) {
        super(guid);
    }
}
