/*
 * Stand-in for the core server (not part of this project): the key of a role.
 */
package com.vasoftware.sf.server.types;

public class RoleKey extends ObjectKey {
    public RoleKey(String guid) {
        super(guid);
    }
}
