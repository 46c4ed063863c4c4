/*
 * Stand-in for the core server (not part of this project): the tracker application of a
 * project, whose trackers live under its application folder.
 */
package com.vasoftware.sf.server.types;

public class TrackerApplication {
    public static final String APPLICATION_FOLDER_NAME = "tracker";

    public static FolderPath getApplicationFolder(ProjectPath projectPath) {
        return new FolderPath(projectPath, APPLICATION_FOLDER_NAME);
    }
}
