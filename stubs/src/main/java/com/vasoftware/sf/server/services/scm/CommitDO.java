/*
 * Stand-in for the core server (not part of this project): the data of a commit, an item
 * of a repository, as the SCM server reports it: who made it, its message and its files.
 */
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.CommitType;

public class CommitDO extends ItemDO {
    private String mCommitMessage;

    private String mCreatedByFullname;

    private ScmFileList mFiles = new ScmFileList();

    public CommitDO() {
        super(CommitType.getType());
    }

    public String getCommitMessage() {
        return mCommitMessage;
    }

    public void setCommitMessage(String commitMessage) {
        mCommitMessage = commitMessage;
    }

    public String getCreatedByFullname() {
        return mCreatedByFullname;
    }

    public void setCreatedByFullname(String createdByFullname) {
        mCreatedByFullname = createdByFullname;
    }

    public ScmFileList getFiles() {
        return mFiles;
    }

    public void setFiles(ScmFileList files) {
        mFiles = files;
    }
}
