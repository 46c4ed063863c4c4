/*
 * Stand-in for the core server (not part of this project): the data of a release file,
 * an item of a release whose content is a stored file.
 */
package com.vasoftware.sf.server.services.frs;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.FrsFileType;
import com.vasoftware.sf.server.types.GuidKey;

public class FrsFileDO extends ItemDO {
    private String mDescription;

    private String mFilename;

    private String mMimeType;

    private long mFileSize;

    private GuidKey mContentKey;

    public FrsFileDO() {
        super(FrsFileType.getType());
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getFilename() {
        return mFilename;
    }

    public void setFilename(String filename) {
        mFilename = filename;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    public GuidKey getContentKey() {
        return mContentKey;
    }

    public void setContentKey(GuidKey contentKey) {
        mContentKey = contentKey;
    }
}
