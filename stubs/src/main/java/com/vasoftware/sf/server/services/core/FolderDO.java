/*
 * Stand-in for the core server (not part of this project): the data of a folder of a
 * project.
 */
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FolderType;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.ProjectKey;

public class FolderDO extends ObjectDO {
    private FolderKey mParentFolderId;

    private FolderPath mPath;

    private ProjectKey mProjectId;

    private String mTitle;

    private String mDescription;

    public FolderDO() {
        this(FolderType.getType());
    }

    public FolderDO(ObjectType type) {
        super(type);
    }

    public FolderKey getParentFolderId() {
        return mParentFolderId;
    }

    public void setParentFolderId(FolderKey parentFolderId) {
        mParentFolderId = parentFolderId;
    }

    public FolderPath getPath() {
        return mPath;
    }

    public void setPath(FolderPath path) {
        mPath = path;
    }

    public ProjectKey getProjectId() {
        return mProjectId;
    }

    public void setProjectId(ProjectKey projectId) {
        mProjectId = projectId;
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
}
