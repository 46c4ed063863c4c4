/*
 * Stand-in for the core server (not part of this project): one commit in a commit list,
 * with the title of its project.
 */
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

public class CommitRow implements Serializable {
    private CommitDO mCommit;

    private String mProjectTitle;

    public CommitRow(CommitDO commit, String projectTitle) {
        mCommit = commit;
        mProjectTitle = projectTitle;
    }

    public ItemKey getId() {
        return (ItemKey) mCommit.getId();
    }

    public String getProjectPathString() {
        return mCommit.getPath().getProjectPathString();
    }

    public String getProjectTitle() {
        return mProjectTitle;
    }

    public ProjectKey getProjectId() {
        return mCommit.getProjectId();
    }

    /**
     * Returns the path string of the repository that holds the commit.
     */
    public String getFolderPathString() {
        return mCommit.getPath().getFolderPath().getPathString();
    }

    public String getTitle() {
        return mCommit.getTitle();
    }

    public String getCreatedBy() {
        return mCommit.getCreatedBy();
    }

    public String getCreatedByFullname() {
        return mCommit.getCreatedByFullname();
    }

    public Date getDateCreated() {
        return mCommit.getCreatedDate();
    }

    public String getCommitMessage() {
        return mCommit.getCommitMessage();
    }
}
