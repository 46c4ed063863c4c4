/*
 * Stand-in for the core server (not part of this project): the planning application of a
 * project, whose planning folders live under its application folder.
 */
package com.vasoftware.sf.server.types;

public class PlanningApplication {
    public static final String APPLICATION_FOLDER_NAME = "planning";

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, APPLICATION_FOLDER_NAME);
    }
}
