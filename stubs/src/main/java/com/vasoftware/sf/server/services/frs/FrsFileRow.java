/*
 * Stand-in for the core server (not part of this project): one release file in a file
 * list, with its project, package and release.
 */
package com.vasoftware.sf.server.services.frs;

import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

public class FrsFileRow implements Serializable {
    private FrsFileDO mFile;

    private ProjectDO mProject;

    private PackageDO mPackage;

    private ReleaseDO mRelease;

    public FrsFileRow(FrsFileDO file, ProjectDO project, PackageDO packageData, ReleaseDO release) {
        mFile = file;
        mProject = project;
        mPackage = packageData;
        mRelease = release;
    }

    public ObjectKey getId() {
        return mFile.getId();
    }

    public ProjectKey getProjectId() {
        return (ProjectKey) mProject.getId();
    }

    public String getProjectTitle() {
        return mProject.getTitle();
    }

    public String getProjectPathString() {
        return mProject.getPath().getPathString();
    }

    public String getFolderPathString() {
        return mFile.getPath().getFolderPath().getPathString();
    }

    public FolderKey getPackageId() {
        return (FolderKey) mPackage.getId();
    }

    public String getPackageTitle() {
        return mPackage.getTitle();
    }

    public FolderKey getReleaseId() {
        return (FolderKey) mRelease.getId();
    }

    public String getReleaseTitle() {
        return mRelease.getTitle();
    }

    public String getTitle() {
        return mFile.getTitle();
    }

    public String getDescription() {
        return mFile.getDescription();
    }

    public String getFilename() {
        return mFile.getFilename();
    }

    public String getMimeType() {
        return mFile.getMimeType();
    }

    public long getFileSize() {
        return mFile.getFileSize();
    }

    public GuidKey getContentId() {
        return mFile.getContentKey();
    }

    public Date getDateCreated() {
        return mFile.getCreatedDate();
    }
}
