/*
 * Stand-in for the core server (not part of this project): what an operation cluster of a
 * role is restricted to, a kind of resource (for example "folder", or "*" for any) and its
 * value (a folder path within the project, or "*" for all).
 */
package com.vasoftware.sf.server.services.access.rbac;

import java.io.Serializable;

public class Resource implements Serializable {
    private String mName;

    private String mValue;

    public Resource(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    public boolean equals(Object obj) {
        return obj instanceof Resource && String.valueOf(mName).equals(String.valueOf(((Resource) obj).mName))
                && String.valueOf(mValue).equals(String.valueOf(((Resource) obj).mValue));
    }

    public int hashCode() {
        return String.valueOf(mName).hashCode() + String.valueOf(mValue).hashCode();
    }

    public String toString() {
        return mName + ":" + mValue;
    }
}
