/*
 * Stand-in for the core server (not part of this project): the multi-select field
 * columns of a list's rows, which multi-select filters search by the ids of field values.
 */
package com.vasoftware.sf.common.filter;

import java.io.Serializable;

public class MultiselectFilterable implements Serializable {
    private String mName;

    public MultiselectFilterable(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
