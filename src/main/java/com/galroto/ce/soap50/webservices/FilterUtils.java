package com.galroto.ce.soap50.webservices;

import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.types.SoapFilter;

import java.text.ParseException;
import java.util.Date;

public class FilterUtils {

    /**
     * Extracts the value of the SoapFilter with the name that matches the
     * filterName parameter
     * 
     * @param filters
     * @param filterName
     * @return the filter value, or null if no filter matches
     */
    public static String getFilterValue(SoapFilter[] filters, String filterName) {
        // Returns the first filter whose name matches; later filters with the same name are
        // ignored.
        for (int i = 0; i < filters.length; i++) {
            SoapFilter filter = filters[i];
            if (filter.getName().equals(filterName)) {
                return filter.getValue();
            }
        }

        return null;
    }

    /**
     * Tries to parse a string passed in as a filter into a date parameter. Two
     * formats are supported: number of milliseconds and the long date format
     * used in the SoapFilters.
     * 
     * If neither is able to be parsed then an InvalidFilterFault is thrown.
     * 
     * @param filterValue
     *            filter string
     * @return the Date object corresponding to the string
     */
    public static Date processDateString(String filterValue)
            throws InvalidFilterFault {
        try {
            // need to distinguish between the long date format and the number
            // of milliseconds for Date. The easiest way is to check for a :
            // in the string since it should always be present in the time and
            // never present as just milliseconds.
            if (filterValue.indexOf(':') < 0) {
                // Without ':' the value is read as epoch milliseconds, e.g. "1500" is 1.5 seconds
                // after the epoch; a sign is allowed, other text throws.
                return new Date(Long.valueOf(filterValue).longValue());
            } else {
                // Any value containing ':' must parse with SoapFilter.DATE_FORMAT and is never
                // read as a number.
                return SoapFilter.DATE_FORMAT.parse(filterValue);
            }
        } catch (NumberFormatException e) {
            // Both kinds of failure become the same fault, carrying the raw value.
            throw new InvalidFilterFault("Invalid date string: " + filterValue);
        } catch (ParseException e) {
            throw new InvalidFilterFault("Invalid date string: " + filterValue);
        }
    }
}
