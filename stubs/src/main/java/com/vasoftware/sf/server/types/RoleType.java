/*
 * Stand-in for the core server (not part of this project): the type of roles, which a
 * project's users and groups are given.
 */
package com.vasoftware.sf.server.types;

public class RoleType extends ObjectType {
    private static final RoleType TYPE = new RoleType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    public static final OperationCategory CATEGORY_ADMIN = new OperationCategory(TYPE, "admin");

    private RoleType() {
        super("role", "role", RoleKey.class, "rbac");
    }

    public static RoleType getType() {
        return TYPE;
    }
}
