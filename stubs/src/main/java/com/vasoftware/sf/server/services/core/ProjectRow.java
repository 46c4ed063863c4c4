/*
 * Stand-in for the core server (not part of this project): one project in a project list.
 */
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;

import java.io.Serializable;
import java.util.Date;

public class ProjectRow implements Serializable {
    private ProjectDO mProject;

    public ProjectRow(ProjectDO project) {
        mProject = project;
    }

    public ProjectKey getId() {
        return (ProjectKey) mProject.getId();
    }

    public ProjectPath getPath() {
        return mProject.getPath();
    }

    public String getProjectPathString() {
        return mProject.getPath() == null ? null : mProject.getPath().getPathString();
    }

    public String getTitle() {
        return mProject.getTitle();
    }

    public String getDescription() {
        return mProject.getDescription();
    }

    public Date getDateCreated() {
        return mProject.getCreatedDate();
    }
}
