/*
 * Stand-in for the core server (not part of this project): the key of a tracker, a folder of the tracker application.
 */
package com.vasoftware.sf.server.types;

public class TrackerKey extends FolderKey {
    public TrackerKey(String guid) {
        super(guid);
    }
}
