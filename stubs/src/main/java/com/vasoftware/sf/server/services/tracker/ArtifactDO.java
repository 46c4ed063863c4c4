/*
 * Stand-in for the core server (not part of this project): the data of an artifact, an
 * item of a tracker, with the values of its flex fields by field name.
 */
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.Date;

public class ArtifactDO extends ItemDO {
    private String mDescription;

    private String mCategory;

    private String mGroup;

    private String mStatus;

    private String mStatusClass;

    private String mCustomer;

    private int mPriority;

    private int mEstimatedEffort;

    private int mActualEffort;

    private int mRemainingEffort;

    private Date mCloseDate;

    private String mAssignedTo;

    private boolean mAutosumming;

    private ReleaseKey mReleaseId;

    private FolderPath mReleasePath;

    private ReleaseKey mResolvedReleaseId;

    private FolderPath mResolvedReleasePath;

    private PlanningFolderKey mPlanningFolderId;

    private ValueMap mFlexFields;

    public ArtifactDO() {
        super(ArtifactType.getType());
    }

    public ArtifactKey key() {
        return (ArtifactKey) getId();
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getGroup() {
        return mGroup;
    }

    public void setGroup(String group) {
        mGroup = group;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStatusClass() {
        return mStatusClass;
    }

    public void setStatusClass(String statusClass) {
        mStatusClass = statusClass;
    }

    public String getCustomer() {
        return mCustomer;
    }

    public void setCustomer(String customer) {
        mCustomer = customer;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public int getEstimatedEffort() {
        return mEstimatedEffort;
    }

    public void setEstimatedEffort(int estimatedEffort) {
        mEstimatedEffort = estimatedEffort;
    }

    public int getActualEffort() {
        return mActualEffort;
    }

    public void setActualEffort(int actualEffort) {
        mActualEffort = actualEffort;
    }

    public int getRemainingEffort() {
        return mRemainingEffort;
    }

    public void setRemainingEffort(int remainingEffort) {
        mRemainingEffort = remainingEffort;
    }

    public Date getCloseDate() {
        return mCloseDate;
    }

    public void setCloseDate(Date closeDate) {
        mCloseDate = closeDate;
    }

    public String getAssignedTo() {
        return mAssignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        mAssignedTo = assignedTo;
    }

    public boolean getAutosumming() {
        return mAutosumming;
    }

    public void setAutosumming(boolean autosumming) {
        mAutosumming = autosumming;
    }

    public ReleaseKey getReleaseId() {
        return mReleaseId;
    }

    public void setReleaseId(ReleaseKey releaseId) {
        mReleaseId = releaseId;
    }

    public FolderPath getReleasePath() {
        return mReleasePath;
    }

    public void setReleasePath(FolderPath releasePath) {
        mReleasePath = releasePath;
    }

    public ReleaseKey getResolvedReleaseId() {
        return mResolvedReleaseId;
    }

    public void setResolvedReleaseId(ReleaseKey resolvedReleaseId) {
        mResolvedReleaseId = resolvedReleaseId;
    }

    public FolderPath getResolvedReleasePath() {
        return mResolvedReleasePath;
    }

    public void setResolvedReleasePath(FolderPath resolvedReleasePath) {
        mResolvedReleasePath = resolvedReleasePath;
    }

    public PlanningFolderKey getPlanningFolderId() {
        return mPlanningFolderId;
    }

    public void setPlanningFolderId(PlanningFolderKey planningFolderId) {
        mPlanningFolderId = planningFolderId;
    }

    public ValueMap getFlexFields() {
        return mFlexFields;
    }

    public void setFlexFields(ValueMap flexFields) {
        mFlexFields = flexFields;
    }
}
