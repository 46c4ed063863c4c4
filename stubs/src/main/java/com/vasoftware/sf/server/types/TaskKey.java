/*
 * Stand-in for the core server (not part of this project): the key of a task.
 */
package com.vasoftware.sf.server.types;

public class TaskKey extends ItemKey {
    public TaskKey(String guid) {
        super(guid);
    }
}
