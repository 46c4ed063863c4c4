/*
 * Stand-in for the core server (not part of this project): the type of attachments.
 */
package com.vasoftware.sf.server.types;

public class AttachmentType extends ObjectType {
    private static final AttachmentType TYPE = new AttachmentType();

    private AttachmentType() {
        super("attachment", "atch", AttachmentKey.class, "attachment");
    }

    public static AttachmentType getType() {
        return TYPE;
    }
}
