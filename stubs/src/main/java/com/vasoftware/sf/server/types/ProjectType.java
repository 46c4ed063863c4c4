/*
 * Stand-in for the core server (not part of this project): the type of projects.
 */
package com.vasoftware.sf.server.types;

public class ProjectType extends ObjectType {
    private static final ProjectType TYPE = new ProjectType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    public static final OperationCategory CATEGORY_ADMIN = new OperationCategory(TYPE, "admin");

    private ProjectType() {
        super("project", "proj", ProjectKey.class, "project");
    }

    public static ProjectType getType() {
        return TYPE;
    }
}
