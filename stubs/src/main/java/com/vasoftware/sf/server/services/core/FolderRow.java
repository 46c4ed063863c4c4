/*
 * Stand-in for the core server (not part of this project): one folder in a folder list.
 */
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ProjectKey;

import java.io.Serializable;

public class FolderRow implements Serializable {
    private FolderDO mFolder;

    public FolderRow(FolderDO folder) {
        mFolder = folder;
    }

    public FolderKey getId() {
        return (FolderKey) mFolder.getId();
    }

    public FolderKey getParentFolderId() {
        return mFolder.getParentFolderId();
    }

    public FolderPath getPath() {
        return mFolder.getPath();
    }

    public ProjectKey getProjectId() {
        return mFolder.getProjectId();
    }

    public String getTitle() {
        return mFolder.getTitle();
    }

    public String getDescription() {
        return mFolder.getDescription();
    }
}
