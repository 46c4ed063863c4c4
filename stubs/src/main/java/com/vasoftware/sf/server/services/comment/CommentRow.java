/*
 * Stand-in for the core server (not part of this project): one comment in a comment list.
 */
package com.vasoftware.sf.server.services.comment;

import com.vasoftware.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Date;

public class CommentRow implements Serializable {
    private CommentDO mComment;

    public CommentRow(CommentDO comment) {
        mComment = comment;
    }

    public ObjectKey getId() {
        return mComment.getId();
    }

    public String getDescription() {
        return mComment.getDescription();
    }

    public String getCreatedBy() {
        return mComment.getCreatedBy();
    }

    public Date getCreatedDate() {
        return mComment.getCreatedDate();
    }
}
