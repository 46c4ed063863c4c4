/*
 * Stand-in for the core server (not part of this project): the key of a project.
 */
package com.vasoftware.sf.server.types;

public class ProjectKey extends ObjectKey {
    public ProjectKey(String guid) {
        super(guid);
    }
}
