/*
 * Stand-in for the core server (not part of this project): the key of a document.
 */
package com.vasoftware.sf.server.types;

public class DocumentKey extends ItemKey {
    public DocumentKey(String guid) {
        super(guid);
    }
}
