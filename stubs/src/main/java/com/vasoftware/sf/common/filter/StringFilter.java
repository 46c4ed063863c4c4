/*
 * Stand-in for the core server (not part of this project): a filter that compares a
 * text field of a row, named by one of the XxxListFilter names, with a value.
 */
package com.vasoftware.sf.common.filter;

public class StringFilter extends Filter {
    /** Operator: the field equals the value. */
    public static final String EQUALS = "equals";

    /** Operator: the field holds the value. */
    public static final String CONTAINS = "contains";

    private String mName;

    private String mOperator;

    private String mValue;

    private StringFilter(String name, String operator, String value) {
        mName = name;
        mOperator = operator;
        mValue = value;
    }

    public static StringFilter newEqualsFilter(String name, String value) {
        return new StringFilter(name, EQUALS, value);
    }

    public static StringFilter newEqualsFilter(StringFilterable filterable, String value) {
        return new StringFilter(filterable.getName(), EQUALS, value);
    }

    public static StringFilter newContainsFilter(String name, String value) {
        return new StringFilter(name, CONTAINS, value);
    }

    /**
     * Returns a filter that a row passes when the field equals one of the values: the
     * equals filters of the values, combined by or.
     */
    public static Filter newInFilter(String name, String[] values) {
        FilterOrCombiner filter = new FilterOrCombiner();
        for (int i = 0; i < values.length; i++) {
            filter.add(newEqualsFilter(name, values[i]));
        }
        return filter;
    }

    public String getName() {
        return mName;
    }

    public String getOperator() {
        return mOperator;
    }

    public String getValue() {
        return mValue;
    }
}
