/*
 * Stand-in for the core server (not part of this project): a filter that a row passes
 * when its true-or-false column equals the value.
 */
package com.vasoftware.sf.common.filter;

public class BooleanFilter extends Filter {
    private String mName;

    private boolean mValue;

    private BooleanFilter(String name, boolean value) {
        mName = name;
        mValue = value;
    }

    public static BooleanFilter newEqualsFilter(BooleanFilterable filterable, Boolean value) {
        return new BooleanFilter(filterable.getName(), value.booleanValue());
    }

    public String getName() {
        return mName;
    }

    public boolean getValue() {
        return mValue;
    }
}
