/*
 * Stand-in for the core server (not part of this project): turns a time zone into its id
 * (for example "Europe/Berlin") and back.
 */
package com.vasoftware.sf.server.types;

import java.util.TimeZone;

public class TimeZoneHandler {
    /**
     * Returns the TimeZone of the id, or null for a null or empty string. An id that Java
     * does not know gives GMT, as TimeZone.getTimeZone does.
     */
    public Object convertFromString(String value) {
        if (value == null || value.length() == 0) {
            return null;
        }
        return TimeZone.getTimeZone(value);
    }

    /**
     * Returns the id of the TimeZone, or null for null.
     */
    public String convertToString(Object value) {
        return value == null ? null : ((TimeZone) value).getID();
    }
}
