/*
 * Stand-in for the core server (not part of this project): one post in a post list,
 * with the titles of its project and its topic as the store holds them.
 */
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.PostKey;
import com.vasoftware.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

public class PostRow implements Serializable {
    private PostDO mPost;

    private String mProjectTitle;

    private String mFolderTitle;

    public PostRow(PostDO post) {
        mPost = post;
        try {
            mProjectTitle = ((ProjectDO) ObjectStore.getStore().get(post.getProjectId(), ProjectDO.class)).getTitle();
            mFolderTitle = ((FolderDO) ObjectStore.getStore().get(post.getFolderId(), FolderDO.class)).getTitle();
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public PostKey getId() {
        return (PostKey) mPost.getId();
    }

    public ProjectKey getProjectId() {
        return mPost.getProjectId();
    }

    public String getProjectTitle() {
        return mProjectTitle;
    }

    public String getProjectPathString() {
        return mPost.getPath().getProjectPathString();
    }

    public FolderKey getFolderId() {
        return mPost.getFolderId();
    }

    public String getFolderTitle() {
        return mFolderTitle;
    }

    public String getFolderPathString() {
        return mPost.getPath().getFolderPath().getPathString();
    }

    public String getTitle() {
        return mPost.getTitle();
    }

    public String getContent() {
        return mPost.getContent();
    }

    public PostKey getReplyToId() {
        return mPost.getReplyToId();
    }

    public String getStatus() {
        return mPost.getStatus();
    }

    public String getCreatedBy() {
        return mPost.getCreatedBy();
    }

    public Date getDateCreated() {
        return mPost.getCreatedDate();
    }
}
