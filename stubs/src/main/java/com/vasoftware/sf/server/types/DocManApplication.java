/*
 * Stand-in for the core server (not part of this project): the documents application of
 * a project, whose folders live under its application folder.
 */
package com.vasoftware.sf.server.types;

public class DocManApplication {
    public static final String APPLICATION_FOLDER_NAME = "docman";

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, APPLICATION_FOLDER_NAME);
    }
}
