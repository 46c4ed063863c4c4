/*
 * Caches one artifact detail list for reuse by remembering the sort keys, filters and selected
 * columns it was built with. The constructor sorts the list once. getArtifactDetailArrangedList
 * re-sorts it in place only when the requested keys differ from the stored ones.
 * hasExactTheseFiltersAndSelectedColumns lets a caller decide whether this cached list can answer
 * a new request. The list given to the constructor is the same object that is sorted and returned.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.types.SoapSortKey;
import com.vasoftware.sf.server.services.core.ColumnComparator;
import com.vasoftware.sf.server.services.core.DataListComparator;
import com.vasoftware.sf.server.services.core.DataListSorter;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;

import java.util.Collection;
import java.util.Iterator;

/**
 * Holds an artifact detail list together with the filters and selected
 * columns it was built from, and keeps it sorted by the given sort keys.
 * The list is only re-sorted when different sort keys are requested.
 */
public class SortableArtifactDetailArrangedList {
    /**
     * Sort keys most recently applied. A null value means only the id tie-breaker was used.
     */
    private SoapSortKey[] mSoapKeys;
    private SoapFilter[] mFilters;
    private Collection mSelectedColumns;
    private ArtifactDetailArrangedList mArtifactDetailArrangedList;

    public SortableArtifactDetailArrangedList(SoapSortKey[] sortKeys, SoapFilter[] filters,
            Collection selectedColumns, ArtifactDetailArrangedList detailArrangedList) {
        this.mSoapKeys = sortKeys;
        this.mFilters = filters;
        this.mSelectedColumns = selectedColumns;
        this.mArtifactDetailArrangedList = detailArrangedList;
        // Sorting here means the held list is already ordered before any caller can read it.
        sort();
    }

    public ArtifactDetailArrangedList getArtifactDetailArrangedList(SoapSortKey[] sortKeys) {
        if (!isEqualsToPreviosSortKeys(sortKeys)) {
            mSoapKeys = sortKeys;
            sort();
        }
        return mArtifactDetailArrangedList;
    }

    /**
     * Keys match only when both arrays have the same length and each pair is equal in the same
     * position. Two nulls match, but null and an empty array do not. For example, [title asc]
     * against [title asc, priority desc] differs in length, so the list is re-sorted.
     */
    private boolean isEqualsToPreviosSortKeys(SoapSortKey[] sortKeys) {
        if (mSoapKeys == null) {
            if (sortKeys == null)
                return true;
            else
                return false;
        }

        if (sortKeys == null) {
            return false;
        }

        if (mSoapKeys.length == sortKeys.length) {
            for (int i = 0; i < sortKeys.length; i++) {
                if (!(mSoapKeys[i].equals(sortKeys[i]))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private void sort() {

        // A new sorter is built on every call, so comparators from earlier keys never carry over.
        // Keys are added in order, so the first key decides and later keys only break ties.
        DataListSorter sorter = new DataListSorter();
        if (mSoapKeys != null) {
            for (int i = 0; i < mSoapKeys.length; i++) {
                DataListComparator comparator = new ColumnComparator(mSoapKeys[i].getName(), mSoapKeys[i].isAscending());
                sorter.addComparator(comparator);
            }
        }

        // always add a final comparator on id, descending, as a tie-breaker
        DataListComparator dateDefaultcomparator = new ColumnComparator("id", false);
        // For example, keys [priority ascending] produce the comparators priority ascending, then
        // id descending.
        sorter.addComparator(dateDefaultcomparator);

        sorter.sort(mArtifactDetailArrangedList);
    }

    public boolean hasExactTheseFiltersAndSelectedColumns(SoapFilter[] filters, Collection selectedColumns) {
        return (hasExactTheseFilters(filters) && hasTheseSelectedColumns(selectedColumns));
    }

    /**
     * Filters are compared by position, like sort keys, so [A, B] and [B, A] do not match.
     */
    private boolean hasExactTheseFilters(SoapFilter[] filters) {
        if (mFilters == null) {
            if (filters == null)
                return true;
            else
                return false;
        }

        if (filters == null) {
            return false;
        }

        if (mFilters.length == filters.length) {
            for (int i = 0; i < mFilters.length; i++) {
                if (!(mFilters[i].equals(filters[i]))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike filters, column order does not matter: the sizes must be equal and each requested
     * column must be in the stored collection. For example, requested [a, a] matches stored [a,
     * b], because the sizes are equal and a is contained.
     */
    private boolean hasTheseSelectedColumns(Collection selectedColumns) {
        // no selected columns means all columns, like "SELECT *",
        // so it only matches a list that also has no selected columns
        if (selectedColumns == null || selectedColumns.size() == 0) {
            if (mSelectedColumns == null || mSelectedColumns.size() == 0)
                return true;
            else
                return false;
        }

        // A stored null or empty collection cannot match a non-empty request, and neither can any
        // difference in size.
        if (mSelectedColumns == null || mSelectedColumns.size() != selectedColumns.size()) {
            return false;
        }

        Iterator iter = selectedColumns.iterator();
        while (iter.hasNext()) {
            if (!(mSelectedColumns.contains(iter.next()))) {
                return false;
            }
        }
        return true;
    }
}
