/*
 * Stand-in for the core server (not part of this project): the data of a project.
 */
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;

public class ProjectDO extends ObjectDO {
    /** Access levels of a project. */
    public static final int PUBLIC = 1;

    public static final int GATED_COMMUNITY = 3;

    public static final int PRIVATE = 4;

    private int mAccessLevel = PUBLIC;

    /** Disk quota in bytes; 0 means none. */
    private long mQuota;

    private ProjectPath mPath;

    private String mTitle;

    private String mDescription;

    /** One of the ProjectStatus values. */
    private String mStatus;

    public ProjectDO() {
        super(ProjectType.getType());
    }

    public ProjectPath getPath() {
        return mPath;
    }

    public void setPath(ProjectPath path) {
        mPath = path;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public int getAccessLevel() {
        return mAccessLevel;
    }

    public void setAccessLevel(int accessLevel) {
        mAccessLevel = accessLevel;
    }

    public long getQuota() {
        return mQuota;
    }

    public void setQuota(long quota) {
        mQuota = quota;
    }
}
