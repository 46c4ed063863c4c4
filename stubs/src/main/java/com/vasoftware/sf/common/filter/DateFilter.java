/*
 * Stand-in for the core server (not part of this project): a filter that a row passes
 * when its date column lies before, or after, the date.
 */
package com.vasoftware.sf.common.filter;

import java.util.Date;

public class DateFilter extends Filter {
    /** Operator: the column's date lies before the date. */
    public static final String BEFORE = "before";

    /** Operator: the column's date lies after the date. */
    public static final String AFTER = "after";

    private String mName;

    private String mOperator;

    private Date mValue;

    private DateFilter(String name, String operator, Date value) {
        mName = name;
        mOperator = operator;
        mValue = value;
    }

    public static DateFilter newBeforeFilter(String name, Date value) {
        return new DateFilter(name, BEFORE, value);
    }

    public static DateFilter newAfterFilter(String name, Date value) {
        return new DateFilter(name, AFTER, value);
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
