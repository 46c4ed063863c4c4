/*
 * Stand-in for the core server (not part of this project): the data of a release, a
 * folder of a package, with its status, its maturity and how often its files were
 * downloaded.
 */
package com.vasoftware.sf.server.services.frs;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.ReleaseType;

public class ReleaseDO extends FolderDO {
    private String mStatus;

    private String mMaturity;

    private int mDownloaded;

    public ReleaseDO() {
        super(ReleaseType.getType());
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getMaturity() {
        return mMaturity;
    }

    public void setMaturity(String maturity) {
        mMaturity = maturity;
    }

    public int getDownloaded() {
        return mDownloaded;
    }

    public void setDownloaded(int downloaded) {
        mDownloaded = downloaded;
    }
}
