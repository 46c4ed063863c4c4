/*
 * Stand-in for the core server (not part of this project): a file kept in file storage,
 * with the name and type it is shown under.
 */
package com.vasoftware.sf.server.services.filestorage;

import com.vasoftware.sf.server.types.GuidKey;

import java.io.Serializable;

public class StoredFileDO implements Serializable {
    private GuidKey mRawFileId;

    private String mFileName;

    private String mMimeType;

    private long mFileSize;

    public GuidKey getRawFileId() {
        return mRawFileId;
    }

    public void setRawFileId(GuidKey rawFileId) {
        mRawFileId = rawFileId;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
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
}
