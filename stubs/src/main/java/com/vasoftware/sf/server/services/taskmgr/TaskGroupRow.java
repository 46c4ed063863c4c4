/*
 * Stand-in for the core server (not part of this project): one task group in a task group
 * list.
 */
package com.vasoftware.sf.server.services.taskmgr;

import com.vasoftware.sf.server.services.core.FolderRow;

public class TaskGroupRow extends FolderRow {
    private TaskGroupDO mTaskGroup;

    public TaskGroupRow(TaskGroupDO taskGroup) {
        super(taskGroup);
        mTaskGroup = taskGroup;
    }

    public String getStatus() {
        return mTaskGroup.getStatus();
    }

    public String getStatusRollup() {
        return mTaskGroup.getStatusRollup();
    }

    public boolean getOverdueTasks() {
        return mTaskGroup.getOverdueTasks();
    }
}
