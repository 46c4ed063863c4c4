/*
 * Stand-in for the core server (not part of this project): the type of the roles of
 * projects.
 */
package com.vasoftware.sf.server.types;

public class RoleType extends ObjectType {
    private static final RoleType TYPE = new RoleType();

    private RoleType() {
        super("role", "role", RoleKey.class, "rbac");
    }

    public static RoleType getType() {
        return TYPE;
    }
}
