/*
 * Stand-in for the core server (not part of this project): the key of a task group.
 */
package com.vasoftware.sf.server.types;

public class TaskGroupKey extends FolderKey {
    public TaskGroupKey(String guid) {
        super(guid);
    }
}
