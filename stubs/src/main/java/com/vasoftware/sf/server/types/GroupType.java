/*
 * Stand-in for the core server (not part of this project): the type of groups of users.
 */
package com.vasoftware.sf.server.types;

public class GroupType extends ObjectType {
    private static final GroupType TYPE = new GroupType();

    private GroupType() {
        super("group", "grp", GroupKey.class, "group");
    }

    public static GroupType getType() {
        return TYPE;
    }
}
