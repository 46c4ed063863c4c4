/*
 * Stand-in for the core server (not part of this project): the key of a folder.
 */
package com.vasoftware.sf.server.types;

public class FolderKey extends ObjectKey {
    public FolderKey(String guid) {
        super(guid);
    }
}
