/*
 * Stand-in for the core server (not part of this project): the data of a package, a
 * folder of the file release application, with its status, whether it is published and
 * how often files of its releases were downloaded.
 */
package com.vasoftware.sf.server.services.frs;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.PackageType;

public class PackageDO extends FolderDO {
    private String mStatus;

    private boolean mIsPublished;

    private int mDownloaded;

    public PackageDO() {
        super(PackageType.getType());
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public boolean getIsPublished() {
        return mIsPublished;
    }

    public void setIsPublished(boolean isPublished) {
        mIsPublished = isPublished;
    }

    public int getDownloaded() {
        return mDownloaded;
    }

    public void setDownloaded(int downloaded) {
        mDownloaded = downloaded;
    }
}
