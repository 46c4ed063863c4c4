/*
 * Stand-in for the core server (not part of this project): the type of the application
 * folder that holds the top-level planning folders of a project.
 */
package com.vasoftware.sf.server.types;

public class PlanningAppFolderType extends FolderType {
    private static final PlanningAppFolderType TYPE = new PlanningAppFolderType();

    public static final OperationCategory CATEGORY_ADMIN = new OperationCategory(TYPE, "admin");

    private PlanningAppFolderType() {
        super("planningApplication", "planapp", "planning");
    }

    public static PlanningAppFolderType getType() {
        return TYPE;
    }
}
