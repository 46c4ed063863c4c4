/*
 * Stand-in for the core server (not part of this project): a filter that a row passes
 * when it passes one of the filters added to it (and always when none was added).
 */
package com.vasoftware.sf.common.filter;

import java.util.ArrayList;
import java.util.List;

public class FilterOrCombiner extends Filter {
    private List mFilters = new ArrayList();

    public void add(Filter filter) {
        mFilters.add(filter);
    }

    /**
     * Returns the filters added, in the order they were added.
     */
    public List getFilters() {
        return mFilters;
    }
}
