/*
 * Stand-in for the core server (not part of this project): the news application of a
 * project, whose posts live in its application folder.
 */
package com.vasoftware.sf.server.types;

public class NewsApplication {
    public static final String APPLICATION_FOLDER_NAME = "news";

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, APPLICATION_FOLDER_NAME);
    }
}
