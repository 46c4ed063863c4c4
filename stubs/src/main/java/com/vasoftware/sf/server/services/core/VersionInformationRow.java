/*
 * Stand-in for the core server (not part of this project): one version of an object in a
 * version information list.
 */
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Date;

public class VersionInformationRow implements Serializable {
    private ObjectKey mId;

    private int mVersion;

    private Date mLastModifiedDate;

    private boolean mIsFolder;

    public VersionInformationRow(ObjectKey id, int version, Date lastModifiedDate, boolean isFolder) {
        mId = id;
        mVersion = version;
        mLastModifiedDate = lastModifiedDate;
        mIsFolder = isFolder;
    }

    public ObjectKey getId() {
        return mId;
    }

    public int getVersion() {
        return mVersion;
    }

    public Date getLastModifiedDate() {
        return mLastModifiedDate;
    }

    public boolean getIsFolder() {
        return mIsFolder;
    }
}
