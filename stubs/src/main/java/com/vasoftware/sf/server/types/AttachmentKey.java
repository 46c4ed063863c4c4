/*
 * Stand-in for the core server (not part of this project): the key of an attachment.
 */
package com.vasoftware.sf.server.types;

public class AttachmentKey extends ObjectKey {
    public AttachmentKey(String guid) {
        super(guid);
    }
}
