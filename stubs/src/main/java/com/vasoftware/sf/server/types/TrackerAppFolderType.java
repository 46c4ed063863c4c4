/*
 * Stand-in for the core server (not part of this project): the type of the application
 * folder that holds the trackers of a project.
 */
package com.vasoftware.sf.server.types;

public class TrackerAppFolderType extends FolderType {
    private static final TrackerAppFolderType TYPE = new TrackerAppFolderType();

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    private TrackerAppFolderType() {
        super("trackerApplication", "trkapp", "tracker");
    }

    public static TrackerAppFolderType getType() {
        return TYPE;
    }
}
