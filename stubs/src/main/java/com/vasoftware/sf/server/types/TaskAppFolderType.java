/*
 * Stand-in for the core server (not part of this project): the type of the application
 * folder of the task application of a project.
 */
package com.vasoftware.sf.server.types;

public class TaskAppFolderType extends FolderType {
    private static final TaskAppFolderType TYPE = new TaskAppFolderType();

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    public static final OperationCategory CATEGORY_ADMIN = new OperationCategory(TYPE, "admin");

    private TaskAppFolderType() {
        super("taskAppFolder", "tapp", "taskmgr");
    }

    public static TaskAppFolderType getType() {
        return TYPE;
    }
}
