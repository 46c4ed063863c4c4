/*
 * Stand-in for the core server (not part of this project): the data of an item, an
 * object that lives in a folder of a project.
 */
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.ProjectKey;

public class ItemDO extends ObjectDO {
    private ItemPath mPath;

    private FolderKey mFolderId;

    private ProjectKey mProjectId;

    private String mTitle;

    public ItemDO() {
        this(ItemType.getType());
    }

    public ItemDO(ObjectType type) {
        super(type);
    }

    public ItemPath getPath() {
        return mPath;
    }

    public void setPath(ItemPath path) {
        mPath = path;
    }

    public FolderKey getFolderId() {
        return mFolderId;
    }

    public void setFolderId(FolderKey folderId) {
        mFolderId = folderId;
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
}
