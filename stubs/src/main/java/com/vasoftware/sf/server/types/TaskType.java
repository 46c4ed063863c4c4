/*
 * Stand-in for the core server (not part of this project): the type of tasks, the items
 * of task groups.
 */
package com.vasoftware.sf.server.types;

public class TaskType extends ItemType {
    private static final TaskType TYPE = new TaskType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    private TaskType() {
        super("task", "task", TaskKey.class, "taskmgr");
    }

    public static TaskType getType() {
        return TYPE;
    }
}
