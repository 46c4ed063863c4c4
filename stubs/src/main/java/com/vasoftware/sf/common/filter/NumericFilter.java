/*
 * Stand-in for the core server (not part of this project): a filter that compares a
 * numeric field of a row, named by one of the XxxListFilter names, with a value.
 */
package com.vasoftware.sf.common.filter;

public class NumericFilter extends Filter {
    /** Operator: the field equals the value. */
    public static final String EQUAL = "equal";

    /** Operator: the field does not equal the value. */
    public static final String NOT_EQUAL = "notEqual";

    private String mName;

    private String mOperator;

    private int mValue;

    private NumericFilter(String name, String operator, int value) {
        mName = name;
        mOperator = operator;
        mValue = value;
    }

    public static NumericFilter newEqualFilter(String name, int value) {
        return new NumericFilter(name, EQUAL, value);
    }

    public static NumericFilter newNotEqualFilter(String name, int value) {
        return new NumericFilter(name, NOT_EQUAL, value);
    }

    public String getName() {
        return mName;
    }

    public String getOperator() {
        return mOperator;
    }

    public int getValue() {
        return mValue;
    }
}
