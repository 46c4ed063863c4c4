/*
 * Stand-in for the core server (not part of this project): path helpers.
 */
package com.vasoftware.sf.server.types;

public class PathHelper {
    /**
     * Returns the path of the project that holds the object at the path.
     */
    public static ProjectPath getProjectPath(Path path) {
        return path.getProjectPath();
    }
}
