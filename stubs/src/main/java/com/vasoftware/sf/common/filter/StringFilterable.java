/*
 * Stand-in for the core server (not part of this project): a text column of a
 * list's rows that string filters compare.
 */
package com.vasoftware.sf.common.filter;

import java.io.Serializable;

public class StringFilterable implements Serializable {
    private String mName;

    public StringFilterable(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
