/*
 * Stand-in for the core server (not part of this project): the key of a planning folder.
 */
package com.vasoftware.sf.server.types;

public class PlanningFolderKey extends FolderKey {
    public PlanningFolderKey(String guid) {
        super(guid);
    }
}
