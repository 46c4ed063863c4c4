/*
 * Stand-in for the core server (not part of this project): where the project pages
 * application keeps its folder in a project.
 */
package com.vasoftware.sf.server.types;

public class PageApplication {
    public static final String APPLICATION_FOLDER_NAME = "page";

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, APPLICATION_FOLDER_NAME);
    }
}
