/*
 * Stand-in for the core server (not part of this project): one repository in a
 * repository list, with the number of its commits of the last seven days.
 */
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.services.core.FolderRow;

public class RepositoryRow extends FolderRow {
    private String mRepositoryPath;

    private int mCommitsThisWeek;

    public RepositoryRow(RepositoryDO repository, int commitsThisWeek) {
        super(repository);
        mRepositoryPath = repository.getRepositoryPath();
        mCommitsThisWeek = commitsThisWeek;
    }

    public String getRepositoryPath() {
        return mRepositoryPath;
    }

    public int getCommitsThisWeek() {
        return mCommitsThisWeek;
    }
}
