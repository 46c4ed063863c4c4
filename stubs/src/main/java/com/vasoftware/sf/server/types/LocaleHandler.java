/*
 * Stand-in for the core server (not part of this project): turns a locale into its string
 * ("language_COUNTRY_variant", as Locale.toString gives it) and back.
 */
package com.vasoftware.sf.server.types;

import java.util.Locale;

public class LocaleHandler {
    /**
     * Returns the Locale of the string, or null for a null or empty string.
     */
    public Object convertFromString(String value) {
        if (value == null || value.length() == 0) {
            return null;
        }
        String[] parts = value.split("_", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /**
     * Returns the string of the Locale, or null for null.
     */
    public String convertToString(Object value) {
        return value == null ? null : ((Locale) value).toString();
    }
}
