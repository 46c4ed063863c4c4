/*
 * Stand-in for the core server (not part of this project): how a field of a tracker is
 * shown and what it holds.
 */
package com.vasoftware.sf.server.services.field;

import java.io.Serializable;

public class FieldDisplayType implements Serializable {
    public static final FieldDisplayType TEXT = new FieldDisplayType("text");

    public static final FieldDisplayType DROPDOWN = new FieldDisplayType("dropdown");

    public static final FieldDisplayType MULTISELECT = new FieldDisplayType("multiselect");

    public static final FieldDisplayType DATE = new FieldDisplayType("date");

    public static final FieldDisplayType USER = new FieldDisplayType("user");

    public static final FieldDisplayType FOLDER = new FieldDisplayType("folder");

    private String mName;

    private FieldDisplayType(String name) {
        mName = name;
    }

    public boolean equals(Object obj) {
        return obj instanceof FieldDisplayType && mName.equals(((FieldDisplayType) obj).mName);
    }

    public int hashCode() {
        return mName.hashCode();
    }

    public String toString() {
        return mName;
    }
}
