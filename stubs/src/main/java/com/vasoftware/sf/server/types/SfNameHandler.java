/*
 * Stand-in for the core server (not part of this project): turns titles into names that
 * may stand in a path.
 */
package com.vasoftware.sf.server.types;

public class SfNameHandler {
    /**
     * Lower-cases the title and puts "_" for each run of characters other than letters and
     * digits; returns null where nothing is left.
     */
    public static String convertToValidSfName(String title) {
        if (title == null) {
            return null;
        }
        String name = title.toLowerCase().replaceAll("[^a-z0-9]+", "_").replaceAll("^_+|_+$", "");
        return name.length() == 0 ? null : name;
    }
}
