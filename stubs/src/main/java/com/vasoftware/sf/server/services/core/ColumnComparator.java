/*
 * Stand-in for the core server (not part of this project): orders rows that hold their
 * columns by name (maps) by the values of one column, ascending or descending; a row
 * without a value comes first when ascending. Values that are not comparable are
 * compared as text.
 */
package com.vasoftware.sf.server.services.core;

import java.util.Map;

public class ColumnComparator implements DataListComparator {
    private String mColumn;

    private boolean mAscending;

    public ColumnComparator(String column, boolean ascending) {
        mColumn = column;
        mAscending = ascending;
    }

    public int compare(Object row1, Object row2) {
        Object value1 = ((Map) row1).get(mColumn);
        Object value2 = ((Map) row2).get(mColumn);
        int order;
        if (value1 == null || value2 == null) {
            order = value1 == null ? (value2 == null ? 0 : -1) : 1;
        }
        else if (value1 instanceof Comparable) {
            order = ((Comparable) value1).compareTo(value2);
        }
        else {
            order = value1.toString().compareTo(value2.toString());
        }
        return mAscending ? order : -order;
    }
}
