/*
 * Stand-in for the core server (not part of this project): one comment in a comment list.
 */
package com.vasoftware.sf.server.services.comment;

import com.vasoftware.sf.server.types.ObjectKey;

import java.io.Serializable;

public class CommentRow implements Serializable {
    private ObjectKey mId;

    public CommentRow(ObjectKey id) {
        mId = id;
    }

    public ObjectKey getId() {
        return mId;
    }
}
