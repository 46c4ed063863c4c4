/*
 * Stand-in for the core server (not part of this project): one task in a task list, with
 * the titles of its project and task group and the full names of its creator and assignee
 * as the store holds them.
 */
package com.vasoftware.sf.server.services.taskmgr;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

public class TaskRow implements Serializable {
    private TaskDO mTask;

    private ProjectDO mProject;

    private FolderDO mFolder;

    private String mCreatedByFullName;

    private String mAssignedToFullName;

    public TaskRow(TaskDO task) {
        mTask = task;
        ObjectStore store = ObjectStore.getStore();
        try {
            mProject = (ProjectDO) store.get(task.getProjectId(), ProjectDO.class);
            mFolder = (FolderDO) store.get(task.getFolderId(), FolderDO.class);
        }
        catch (NoSuchObjectException e) {
            throw new IllegalStateException(e);
        }
        mCreatedByFullName = getFullName(task.getCreatedBy());
        mAssignedToFullName = getFullName(task.getAssignedTo());
    }

    private static String getFullName(String username) {
        try {
            return ObjectStore.getStore().getUser(username).getFullName();
        }
        catch (InvalidUsernameException e) {
            return null;
        }
    }

    public ItemKey getId() {
        return (ItemKey) mTask.getId();
    }

    public String getProjectPath() {
        return mProject.getPath().getPathString();
    }

    public String getProjectTitle() {
        return mProject.getTitle();
    }

    public ProjectKey getProjectId() {
        return mTask.getProjectId();
    }

    public FolderKey getFolderId() {
        return mTask.getFolderId();
    }

    public String getFolderPath() {
        return mFolder.getPath().getPathString();
    }

    public String getFolderTitle() {
        return mFolder.getTitle();
    }

    public FolderKey getParentFolderId() {
        return mFolder.getParentFolderId();
    }

    public String getCreatedByUsername() {
        return mTask.getCreatedBy();
    }

    public String getCreatedByFullName() {
        return mCreatedByFullName;
    }

    public String getTitle() {
        return mTask.getTitle();
    }

    public String getDescription() {
        return mTask.getDescription();
    }

    public String getStatus() {
        return mTask.getStatus();
    }

    public int getPriority() {
        return mTask.getPriority();
    }

    public int getEstimatedHours() {
        return mTask.getEstimatedHours();
    }

    public int getRequiredHours() {
        return mTask.getRequiredHours();
    }

    public Date getStartDate() {
        return mTask.getStartDate();
    }

    public Date getEndDate() {
        return mTask.getEndDate();
    }

    public String getAssignedToUsername() {
        return mTask.getAssignedTo();
    }

    public String getAssignedToFullName() {
        return mAssignedToFullName;
    }

    public String getAccomplished() {
        return mTask.getAccomplishments();
    }

    public String getPlanned() {
        return mTask.getPlanned();
    }

    public String getIssues() {
        return mTask.getIssues();
    }

    public boolean getIncludeWeekends() {
        return mTask.getIncludeWeekends();
    }
}
