/*
 * Stand-in for the core server (not part of this project): the SCM application of a
 * project, whose repositories live under its application folder.
 */
package com.vasoftware.sf.server.types;

public class ScmApplication {
    public static final String APPLICATION_FOLDER_NAME = "scm";

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, APPLICATION_FOLDER_NAME);
    }
}
