/*
 * Stand-in for the core server (not part of this project): the key of a group of users.
 */
package com.vasoftware.sf.server.types;

public class GroupKey extends ObjectKey {
    public GroupKey(String guid) {
        super(guid);
    }
}
