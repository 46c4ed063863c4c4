/*
 * Stand-in for the core server (not part of this project): the wiki application of a
 * project, whose pages live in its application folder.
 */
package com.vasoftware.sf.server.types;

public class WikiApplication {
    public static final String APPLICATION_FOLDER_NAME = "wiki";

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, APPLICATION_FOLDER_NAME);
    }
}
