/*
 * Stand-in for the core server (not part of this project): a select field column of a
 * list's rows, whose value is the text of one value of the field.
 */
package com.vasoftware.sf.common.filter;

import java.io.Serializable;

public class FieldValueFilterable implements Serializable {
    private String mName;

    public FieldValueFilterable(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the same column, compared as text.
     */
    public StringFilterable getStringFilterable() {
        return new StringFilterable(mName);
    }
}
