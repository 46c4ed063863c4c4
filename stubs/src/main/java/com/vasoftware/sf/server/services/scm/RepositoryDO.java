/*
 * Stand-in for the core server (not part of this project): the data of a source code
 * repository, a folder of the SCM application kept with the SCM server (its system) and
 * its path on that server.
 */
package com.vasoftware.sf.server.services.scm;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.RepositoryKey;
import com.vasoftware.sf.server.types.RepositoryType;

public class RepositoryDO extends FolderDO {
    private ExternalSystemKey mSystemId;

    private String mSystemTitle;

    private String mRepositoryPath;

    private String mScmViewerUrl;

    private String mScmAdapterName;

    private boolean mIdRequiredOnCommit;

    private boolean mIsOnManagedScmServer;

    private boolean mHideMonitoringDetails;

    public RepositoryDO() {
        super(RepositoryType.getType());
    }

    public RepositoryKey key() {
        return new RepositoryKey(getId().getGuid());
    }

    public ExternalSystemKey getSystemId() {
        return mSystemId;
    }

    public void setSystemId(ExternalSystemKey systemId) {
        mSystemId = systemId;
    }

    public String getSystemTitle() {
        return mSystemTitle;
    }

    public void setSystemTitle(String systemTitle) {
        mSystemTitle = systemTitle;
    }

    /**
     * Returns the path of the repository on its SCM server.
     */
    public String getRepositoryPath() {
        return mRepositoryPath;
    }

    public void setRepositoryPath(String repositoryPath) {
        mRepositoryPath = repositoryPath;
    }

    public String getScmViewerUrl() {
        return mScmViewerUrl;
    }

    public void setScmViewerUrl(String scmViewerUrl) {
        mScmViewerUrl = scmViewerUrl;
    }

    public String getScmAdapterName() {
        return mScmAdapterName;
    }

    public void setScmAdapterName(String scmAdapterName) {
        mScmAdapterName = scmAdapterName;
    }

    public boolean getIdRequiredOnCommit() {
        return mIdRequiredOnCommit;
    }

    public void setIdRequiredOnCommit(boolean idRequiredOnCommit) {
        mIdRequiredOnCommit = idRequiredOnCommit;
    }

    public boolean getIsOnManagedScmServer() {
        return mIsOnManagedScmServer;
    }

    public void setIsOnManagedScmServer(boolean isOnManagedScmServer) {
        mIsOnManagedScmServer = isOnManagedScmServer;
    }

    public boolean getHideMonitoringDetails() {
        return mHideMonitoringDetails;
    }

    public void setHideMonitoringDetails(boolean hideMonitoringDetails) {
        mHideMonitoringDetails = hideMonitoringDetails;
    }
}
