/*
 * Stand-in for the core server (not part of this project): the data of an attachment, a
 * stored file attached to an object.
 */
package com.vasoftware.sf.server.services.attachment;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.AttachmentKey;
import com.vasoftware.sf.server.types.AttachmentType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ObjectKey;

public class AttachmentDO extends ObjectDO {
    private ObjectKey mObjectId;

    private GuidKey mRawFileId;

    private String mFileName;

    private String mMimeType;

    public AttachmentDO() {
        super(AttachmentType.getType());
    }

    public AttachmentKey getId() {
        return (AttachmentKey) super.getId();
    }

    /**
     * Returns the key of the object that the file is attached to.
     */
    public ObjectKey getObjectId() {
        return mObjectId;
    }

    public void setObjectId(ObjectKey objectId) {
        mObjectId = objectId;
    }

    public GuidKey getRawFileId() {
        return mRawFileId;
    }

    public void setRawFileId(GuidKey rawFileId) {
        mRawFileId = rawFileId;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }
}
