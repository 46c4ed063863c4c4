/*
 * Stand-in for the core server (not part of this project): a filter that a row passes
 * when the value of its select field column is one of the values.
 */
package com.vasoftware.sf.common.filter;

public class FieldValueFilter extends Filter {
    private String mName;

    private String[] mValues;

    private FieldValueFilter(String name, String[] values) {
        mName = name;
        mValues = values;
    }

    public static FieldValueFilter newInFilter(FieldValueFilterable filterable, String[] values) {
        return new FieldValueFilter(filterable.getName(), values);
    }

    public String getName() {
        return mName;
    }

    public String[] getValues() {
        return mValues;
    }
}
