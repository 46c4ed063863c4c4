/*
 * Stand-in for the core server (not part of this project): one attachment in an
 * attachment list.
 */
package com.vasoftware.sf.server.services.attachment;

import com.vasoftware.sf.server.types.AttachmentKey;
import com.vasoftware.sf.server.types.GuidKey;

import java.io.Serializable;

public class AttachmentRow implements Serializable {
    private AttachmentDO mAttachment;

    public AttachmentRow(AttachmentDO attachment) {
        mAttachment = attachment;
    }

    public AttachmentKey getId() {
        return mAttachment.getId();
    }

    public GuidKey getRawFileId() {
        return mAttachment.getRawFileId();
    }

    public String getFileName() {
        return mAttachment.getFileName();
    }

    public String getMimeType() {
        return mAttachment.getMimeType();
    }
}
