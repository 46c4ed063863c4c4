/*
 * Stand-in for the core server (not part of this project): a name with one value.
 */
package com.vasoftware.sf.server.types;

import java.io.Serializable;

public class NamedValue implements Serializable {
    private String mName;

    private String mValue;

    public NamedValue(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
