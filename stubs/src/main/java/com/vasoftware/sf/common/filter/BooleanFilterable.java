/*
 * Stand-in for the core server (not part of this project): a true-or-false
 * column of a list's rows that boolean filters compare.
 */
package com.vasoftware.sf.common.filter;

import java.io.Serializable;

public class BooleanFilterable implements Serializable {
    private String mName;

    public BooleanFilterable(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
