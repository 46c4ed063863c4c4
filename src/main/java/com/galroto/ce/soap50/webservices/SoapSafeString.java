package com.galroto.ce.soap50.webservices;

/**
 * Utility class that performs a cleanup of a string so that it does not cause
 * problems in a SOAP message based on the XML standard. Characters below #x20
 * are not valid XML characters, except tab (#x9), line-feed (#xA) and
 * carriage-return (#xD), so every other character below #x20 is replaced with
 * a space before performing any SOAP processing.
 */
public class SoapSafeString {
    /**
     * Replaces one for one, so length and positions are kept; characters at or above 0x20 pass
     * through unchanged.
     */
    public static String makeSafe(String s) {
        // null and empty input are returned as given.
        if (s == null || s.length() == 0) {
            return s;
        }
        char[] b = s.toCharArray();
        boolean replaced = false;
        for (int i = 0; i < b.length; i++) {
            int bt = b[i];
            if (bt < 0x20) {
                // invalid character, except tab (#9), carriage-return (#D) and
                // line-feed (#A), that we replace with a space
                if (bt != 0x9 && bt != 0xA && bt != 0xD) {
                    b[i] = ' ';
                    replaced = true;
                }
            }

        }
        // Returns the same instance when nothing was replaced, so no copy is made.
        if (replaced) {
            return new String(b);
        } else {
            return s;
        }
    }

    /**
     * Alternative implementation of the above method using a regular
     * expression.
     * 
     * @param s
     *            string to be cleaned of invalid characters
     * @return a "clean" in that it should not cause a SAX parsing error.
     */
    public static String makeSafe2(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }

        // The class covers 0x00-0x08, 0x0B-0x0C and 0x0E-0x1F, the same set makeSafe replaces.
        return s.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ");
    }
}
