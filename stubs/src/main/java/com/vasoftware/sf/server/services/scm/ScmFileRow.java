/*
 * Stand-in for the core server (not part of this project): one file of a commit, as the
 * SCM server reports it.
 */
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.types.ObjectKey;

import java.io.Serializable;

public class ScmFileRow implements Serializable {
    private ObjectKey mId;

    private String mFilename;

    private String mVersion;

    private String mStatus;

    private String mRefFilename;

    private String mCommitMessage;

    public ScmFileRow(ObjectKey id, String filename, String version, String status,
                      String refFilename, String commitMessage) {
        mId = id;
        mFilename = filename;
        mVersion = version;
        mStatus = status;
        mRefFilename = refFilename;
        mCommitMessage = commitMessage;
    }

    public ObjectKey getId() {
        return mId;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * Returns the name the file had before, where the commit copied or moved it.
     */
    public String getRefFilename() {
        return mRefFilename;
    }

    public String getCommitMessage() {
        return mCommitMessage;
    }
}
