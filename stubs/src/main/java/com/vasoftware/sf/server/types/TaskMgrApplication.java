/*
 * Stand-in for the core server (not part of this project): the task application of a
 * project, whose task groups live under its application folder.
 */
package com.vasoftware.sf.server.types;

public class TaskMgrApplication {
    public static final String APPLICATION_FOLDER_NAME = "taskmgr";

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, APPLICATION_FOLDER_NAME);
    }

    /**
     * Returns the folder path string (the path below the project) of the application folder.
     */
    public static String getApplicationFolderPathAsString() {
        return APPLICATION_FOLDER_NAME;
    }
}
