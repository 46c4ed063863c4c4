/*
 * Stand-in for the core server (not part of this project): the field by whose value new
 * artifacts of a tracker are assigned, or none.
 */
package com.vasoftware.sf.server.services.tracker;

import java.io.Serializable;

public class AutoAssignField implements Serializable {
    public static final AutoAssignField CATEGORY = new AutoAssignField("category");

    public static final AutoAssignField RELEASE = new AutoAssignField("release");

    public static final AutoAssignField NONE = new AutoAssignField("none");

    private String mName;

    private AutoAssignField(String name) {
        mName = name;
    }

    public boolean equals(Object obj) {
        return obj instanceof AutoAssignField && mName.equals(((AutoAssignField) obj).mName);
    }

    public int hashCode() {
        return mName.hashCode();
    }

    public String toString() {
        return mName;
    }
}
