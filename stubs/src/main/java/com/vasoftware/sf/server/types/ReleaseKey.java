/*
 * Stand-in for the core server (not part of this project): the key of a release, the
 * folder of release files.
 */
package com.vasoftware.sf.server.types;

public class ReleaseKey extends FolderKey {
    public ReleaseKey(String guid) {
        super(guid);
    }
}
