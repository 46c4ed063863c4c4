package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.FilterOrCombiner;
import com.vasoftware.sf.common.filter.NumericFilter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.server.services.taskmgr.TaskListFilter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TaskFilterUtils
{
    // This function takes a user provided list of SOAP filters and creates a
    // new filter as follows:
    //
    // (A OR B OR C) AND (P OR Q OR R) AND (M)
    //
    // This scheme allows multiple conditions to be expressed for a given
    // filter while combining the resulting filter with other filters
    // using a logical AND.
    public static Filter marshalFilters(SoapFilter[] filters)
        throws InvalidFilterFault
    {
        // A null or empty array means no filtering at all, so callers get null rather than an
        // empty AND combiner.
        if ((filters == null) || (filters.length == 0))
        {
            return null;
        }

        // Add each filter expression to a Map, and keep all unique instances
        // of each expression in a Set. This gives us the status => (A OR B OR C)
        // clauses from the filter example above.
        Map combinedFilters = new HashMap();
        for (int i = 0; i < filters.length; i++)
        {
            SoapFilter filter = filters[i];
            String filterName = filter.getName();
            if (filterName == null)
            {
                // A missing name cannot be routed to any field, so the whole request is rejected
                // rather than skipping that entry.
                throw new InvalidFilterFault(
                    "Invalid filter specification: null");
            }
            String filterValue = filter.getValue();
            if (filterValue == null)
            {
                // A null value is treated as the empty string, so it still adds an equals clause
                // instead of being dropped.
                filterValue = "";
            }

            // Add each filter value to a set. In this way, we will get all
            // of the OR style clauses.
            if (!combinedFilters.containsKey(filterName))
            {
                // Create the set and put the first value into it.
                Set set = new HashSet();
                // Values go into a Set, so repeating the same name and value twice yields one OR
                // branch, not two.
                set.add(filterValue);
                combinedFilters.put(filterName, set);
            }
            else
            {
                // Get the set and add another value.
                Set set = (Set) combinedFilters.get(filterName);
                set.add(filterValue);
                // The put is redundant for the existing set but harmless; the set is already
                // stored under this name.
                combinedFilters.put(filterName, set);
            }
        }

        // Iterate through the set of distinct filter names. These names will be
        // combined with a logical AND using a FilterAndCombiner.
        FilterAndCombiner artifactFilterAnd = new FilterAndCombiner();

        // Process each of the filter names one at a time.
        Iterator filterNamesIterator = combinedFilters.keySet().iterator();
        // HashMap key order is unspecified, so the order of the AND clauses can vary between
        // calls; only the logical result is fixed.
        while (filterNamesIterator.hasNext())
        {
            String filterName = (String) filterNamesIterator.next();
            FilterOrCombiner artifactFilter = new FilterOrCombiner();

            // This iterator will iterate through all of the unique (status)
            // filters and apply the matching TaskListFilter semantics for each
            // clause. This will create the inner OR part of the filter.
            Iterator filtersIterator = ((Set) combinedFilters.get(filterName)).iterator();
            while (filtersIterator.hasNext())
            {
                String filterValue = (String) filtersIterator.next();
                // Name matching is exact and case-sensitive against the TaskSoapDO filter
                // constants.
                if (TaskSoapDO.FILTER_STATUS.equals(filterName))
                {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                                           TaskListFilter.STATUS, filterValue));
                }
                else if (TaskSoapDO.FILTER_ASSIGNED_TO.equals(filterName))
                {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                                           TaskListFilter.ASSIGNED_TO_USERNAME, filterValue));
                }
                else if (TaskSoapDO.FILTER_CREATED_BY.equals(filterName))
                {
                    artifactFilter.add(StringFilter.newEqualsFilter(
                                           TaskListFilter.CREATED_BY_USERNAME, filterValue));
                }
                else if (TaskSoapDO.FILTER_PRIORITY.equals(filterName))
                {
                    // Integer.valueOf throws NumberFormatException for a non-numeric or empty
                    // value, so a priority filter with a null value fails here rather than as an
                    // InvalidFilterFault.
                    Integer priority = Integer.valueOf(filterValue);
                    artifactFilter.add(NumericFilter.newEqualFilter(
                                           TaskListFilter.PRIORITY, priority));
                }
                else
                {
                    // An unknown name is only detected once its values are iterated, so the fault
                    // may come after other clauses were already built.
                    throw new InvalidFilterFault(
                        "Invalid filter specification: " + filterName);
                }
            }

            // Add the clause to the AND filter.
            artifactFilterAnd.add(artifactFilter);
        }

        // Return the combined filter.
        return artifactFilterAnd;
    }
}
