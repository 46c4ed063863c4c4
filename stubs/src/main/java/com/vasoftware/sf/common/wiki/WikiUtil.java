/*
 * Stand-in for the core server (not part of this project): wiki page names.
 */
package com.vasoftware.sf.common.wiki;

public class WikiUtil {
    /**
     * Returns the link with every character that may not stand in a wiki page name
     * (anything but letters and digits) taken out.
     */
    public static String cleanLink(String link) {
        return link.replaceAll("[^A-Za-z0-9]", "");
    }
}
