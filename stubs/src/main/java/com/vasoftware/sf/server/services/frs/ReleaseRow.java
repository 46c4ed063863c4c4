/*
 * Stand-in for the core server (not part of this project): one release in a release list.
 */
package com.vasoftware.sf.server.services.frs;

import com.vasoftware.sf.server.services.core.FolderRow;

public class ReleaseRow extends FolderRow {
    private ReleaseDO mRelease;

    public ReleaseRow(ReleaseDO release) {
        super(release);
        mRelease = release;
    }

    public String getStatus() {
        return mRelease.getStatus();
    }

    public String getMaturity() {
        return mRelease.getMaturity();
    }
}
