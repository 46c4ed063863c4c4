/*
 * Stand-in for the core server (not part of this project): the path of a stored object.
 * A path string is the project's path, then the folder names and the item name, each
 * after a "/".
 */
package com.vasoftware.sf.server.types;

import java.io.Serializable;

public abstract class Path implements Serializable {
    public static final String SEPARATOR = "/";

    public abstract String getPathString();

    public abstract ProjectPath getProjectPath();

    /**
     * Returns the path string of the project that holds the object.
     */
    public String getProjectPathString() {
        return getProjectPath().getPathString();
    }

    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass()
                && getPathString().equals(((Path) obj).getPathString());
    }

    public int hashCode() {
        return getPathString().hashCode();
    }

    public String toString() {
        return getPathString();
    }
}
