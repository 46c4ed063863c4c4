/*
 * Stand-in for the core server (not part of this project): the type of planning folders;
 * they nest in the planning application folder of a project and in each other.
 */
package com.vasoftware.sf.server.types;

public class PlanningFolderType extends FolderType {
    private static final PlanningFolderType TYPE = new PlanningFolderType();

    private PlanningFolderType() {
        super("planningFolder", "plan", PlanningFolderKey.class, "planning");
    }

    public static PlanningFolderType getType() {
        return TYPE;
    }
}
