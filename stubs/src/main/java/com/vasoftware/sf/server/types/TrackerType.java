/*
 * Stand-in for the core server (not part of this project): the type of trackers, the
 * folders that hold artifacts.
 */
package com.vasoftware.sf.server.types;

public class TrackerType extends FolderType {
    private static final TrackerType TYPE = new TrackerType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    public static final OperationCategory CATEGORY_ADMIN = new OperationCategory(TYPE, "admin");

    private TrackerType() {
        super("tracker", "tracker", TrackerKey.class, "tracker");
    }

    public static TrackerType getType() {
        return TYPE;
    }
}
