/*
 * Stand-in for the core server (not part of this project): the columns of a list that
 * filters may name; each list's XxxListFilter adds its column names.
 */
package com.vasoftware.sf.common.filter;

import java.util.HashSet;
import java.util.Set;

public class FilterableCollection {
    private Set mNames = new HashSet();

    protected void addName(String name) {
        mNames.add(name);
    }

    private String check(String name) throws NoSuchFilterException {
        if (!mNames.contains(name)) {
            throw new NoSuchFilterException(name);
        }
        return name;
    }

    public StringFilterable getStringFilterable(String name) throws NoSuchFilterException {
        return new StringFilterable(check(name));
    }

    public FieldValueFilterable getFieldValueFilterable(String name) throws NoSuchFilterException {
        return new FieldValueFilterable(check(name));
    }

    public MultiselectFilterable getMultiselectFilterable(String name) throws NoSuchFilterException {
        return new MultiselectFilterable(check(name));
    }
}
