/*
 * Stand-in for the core server (not part of this project): the data of a task group. Its
 * status is the most pressing status of its own tasks, its status rollup that of the tasks
 * in it and in the groups below it; TaskMgr sets both, and the overdue flag, as it reads
 * the group. The display order places it among the groups of its parent.
 */
package com.vasoftware.sf.server.services.taskmgr;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.TaskGroupType;

public class TaskGroupDO extends FolderDO {
    private String mStatus;

    private boolean mOverdueTasks;

    private String mStatusRollup;

    private int mDisplayOrder;

    public TaskGroupDO() {
        super(TaskGroupType.getType());
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public boolean getOverdueTasks() {
        return mOverdueTasks;
    }

    public void setOverdueTasks(boolean overdueTasks) {
        mOverdueTasks = overdueTasks;
    }

    public String getStatusRollup() {
        return mStatusRollup;
    }

    public void setStatusRollup(String statusRollup) {
        mStatusRollup = statusRollup;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }
}
