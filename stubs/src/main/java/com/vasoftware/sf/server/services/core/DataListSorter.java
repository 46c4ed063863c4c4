/*
 * Stand-in for the core server (not part of this project): sorts the rows of a data list
 * in place by its comparators, the first added first; later ones break ties.
 */
package com.vasoftware.sf.server.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataListSorter {
    private List mComparators = new ArrayList();

    public void addComparator(DataListComparator comparator) {
        mComparators.add(comparator);
    }

    public void sort(List rows) {
        Collections.sort(rows, new Comparator() {
            public int compare(Object row1, Object row2) {
                for (Iterator it = mComparators.iterator(); it.hasNext();) {
                    int order = ((Comparator) it.next()).compare(row1, row2);
                    if (order != 0) {
                        return order;
                    }
                }
                return 0;
            }
        });
    }
}
