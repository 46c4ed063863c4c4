/*
 * Stand-in for the core server (not part of this project): a filter that compares a date
 * field of a row, named by one of the XxxListFilter names, with a date.
 */
package com.vasoftware.sf.common.filter;

import java.util.Date;

public class DateFilter extends Filter {
    /** Operator: the field's date is later than the value. */
    public static final String AFTER = "after";

    /** Operator: the field's date is earlier than the value. */
    public static final String BEFORE = "before";

    private String mName;

    private String mOperator;

    private Date mValue;

    private DateFilter(String name, String operator, Date value) {
        mName = name;
        mOperator = operator;
        mValue = value;
    }

    public static DateFilter newAfterFilter(String name, Date value) {
        return new DateFilter(name, AFTER, value);
    }

    public static DateFilter newBeforeFilter(String name, Date value) {
        return new DateFilter(name, BEFORE, value);
    }

    public String getName() {
        return mName;
    }

    public String getOperator() {
        return mOperator;
    }

    public Date getValue() {
        return mValue;
    }
}
