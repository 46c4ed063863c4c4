/*
 * Stand-in for the core server (not part of this project): string helpers.
 */
package com.vasoftware.sf.common.util;

public class StringUtil {
    /**
     * Joins the strings with the separator between them; null gives "".
     */
    public static String join(String[] strings, String separator) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; strings != null && i < strings.length; i++) {
            if (i != 0) {
                sb.append(separator);
            }
            sb.append(strings[i]);
        }
        return sb.toString();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
