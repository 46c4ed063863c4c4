/*
 * Stand-in for the core server (not part of this project): the key of a release, a folder of the file release application.
 */
package com.vasoftware.sf.server.types;

public class ReleaseKey extends FolderKey {
    public ReleaseKey(String guid) {
        super(guid);
    }
}
