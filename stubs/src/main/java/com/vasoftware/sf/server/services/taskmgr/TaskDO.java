/*
 * Stand-in for the core server (not part of this project): the data of a task, an item of
 * a task group. A task with pending changes has changes that wait for approval; nothing in
 * the stand-in approves them.
 */
package com.vasoftware.sf.server.services.taskmgr;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.TaskKey;
import com.vasoftware.sf.server.types.TaskType;

import java.util.Date;

public class TaskDO extends ItemDO {
    private String mDescription;

    private int mEstimatedHours;

    private Date mEstimationStart;

    private Date mStartDate;

    private Date mEndDate;

    private int mPriority;

    private String mStatus;

    private String mAccomplishments;

    private String mPlanned;

    private String mIssues;

    private int mRequiredHours;

    private String mAssignedTo;

    private boolean mIncludeWeekends;

    private boolean mPendingChanges;

    public TaskDO() {
        super(TaskType.getType());
    }

    public TaskKey key() {
        return new TaskKey(getId().getGuid());
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public int getEstimatedHours() {
        return mEstimatedHours;
    }

    public void setEstimatedHours(int estimatedHours) {
        mEstimatedHours = estimatedHours;
    }

    public Date getEstimationStart() {
        return mEstimationStart;
    }

    public void setEstimationStart(Date estimationStart) {
        mEstimationStart = estimationStart;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getAccomplishments() {
        return mAccomplishments;
    }

    public void setAccomplishments(String accomplishments) {
        mAccomplishments = accomplishments;
    }

    public String getPlanned() {
        return mPlanned;
    }

    public void setPlanned(String planned) {
        mPlanned = planned;
    }

    public String getIssues() {
        return mIssues;
    }

    public void setIssues(String issues) {
        mIssues = issues;
    }

    public int getRequiredHours() {
        return mRequiredHours;
    }

    public void setRequiredHours(int requiredHours) {
        mRequiredHours = requiredHours;
    }

    public String getAssignedTo() {
        return mAssignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        mAssignedTo = assignedTo;
    }

    public boolean getIncludeWeekends() {
        return mIncludeWeekends;
    }

    public void setIncludeWeekends(boolean includeWeekends) {
        mIncludeWeekends = includeWeekends;
    }

    public boolean getPendingChanges() {
        return mPendingChanges;
    }

    public void setPendingChanges(boolean pendingChanges) {
        mPendingChanges = pendingChanges;
    }
}
