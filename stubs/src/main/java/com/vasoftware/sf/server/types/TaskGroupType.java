/*
 * Stand-in for the core server (not part of this project): the type of task groups, the
 * folders of the task application; they nest in its application folder and in each other.
 */
package com.vasoftware.sf.server.types;

public class TaskGroupType extends FolderType {
    private static final TaskGroupType TYPE = new TaskGroupType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    private TaskGroupType() {
        super("taskGroup", "tskg", "taskmgr");
    }

    public static TaskGroupType getType() {
        return TYPE;
    }
}
