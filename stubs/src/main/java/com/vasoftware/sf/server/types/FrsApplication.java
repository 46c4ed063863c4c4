/*
 * Stand-in for the core server (not part of this project): the file release application
 * of a project, whose packages live in its application folder.
 */
package com.vasoftware.sf.server.types;

public class FrsApplication {
    public static final String APPLICATION_FOLDER_NAME = "frs";

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, APPLICATION_FOLDER_NAME);
    }
}
