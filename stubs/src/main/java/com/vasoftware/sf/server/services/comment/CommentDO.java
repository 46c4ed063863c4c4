/*
 * Stand-in for the core server (not part of this project): a comment on an object.
 */
package com.vasoftware.sf.server.services.comment;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.CommentType;
import com.vasoftware.sf.server.types.ObjectKey;

public class CommentDO extends ObjectDO {
    private ObjectKey mObjectId;

    private String mDescription;

    public CommentDO() {
        super(CommentType.getType());
    }

    /**
     * Returns the key of the object that the comment is on.
     */
    public ObjectKey getObjectId() {
        return mObjectId;
    }

    public void setObjectId(ObjectKey objectId) {
        mObjectId = objectId;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
