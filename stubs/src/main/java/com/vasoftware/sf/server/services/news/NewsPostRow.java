/*
 * Stand-in for the core server (not part of this project): one news post in a news post
 * list, with its project and the full name of its author.
 */
package com.vasoftware.sf.server.services.news;

import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

public class NewsPostRow implements Serializable {
    private NewsPostDO mPost;

    private ProjectDO mProject;

    private String mCreatedByFullName;

    public NewsPostRow(NewsPostDO post, ProjectDO project, String createdByFullName) {
        mPost = post;
        mProject = project;
        mCreatedByFullName = createdByFullName;
    }

    public ObjectKey getId() {
        return mPost.getId();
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
        return mPost.getPath().getFolderPath().getPathString();
    }

    public String getTitle() {
        return mPost.getTitle();
    }

    public String getBody() {
        return mPost.getBody();
    }

    public Date getDateCreated() {
        return mPost.getCreatedDate();
    }

    public String getCreatedByUsername() {
        return mPost.getCreatedBy();
    }

    public String getCreatedByFullName() {
        return mCreatedByFullName;
    }
}
