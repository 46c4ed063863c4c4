/*
 * Exercises the base web service's shared helpers: locale parsing, choice validation, turning the
 * minimal SOAP date into null, and spotting folder-like resource types. Each test checks the
 * accepted inputs and the exact fault message for rejected ones.
 */
package com.galroto.ce.soap50.webservices;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import junit.framework.TestCase;

public class WebServiceTest extends TestCase {
    /**
     * The anonymous subclass adds no members, so every instance call below runs the base class's
     * own code.
     */
    private WebService mService = new WebService() {
    };

    public void testGetLocale() throws Exception {
        assertEquals(new Locale("de"), mService.getLocale("de"));
        assertEquals(new Locale("en", "US"), mService.getLocale("en_US"));
        assertEquals(new Locale("en", "US", "POSIX"), mService.getLocale("en_US_POSIX"));
        // Each of these must be refused with the same message: a three-letter code, hyphens
        // instead of underscores, and a trailing empty part.
        String[] wrong = {"eng", "en-US", "en_US-POSIX", "en_US_"};
        for (int i = 0; i < wrong.length; i++) {
            try {
                mService.getLocale(wrong[i]);
                fail(wrong[i]);
            }
            catch (IllegalArgumentFault expected) {
                assertEquals("Invalid 'locale'", expected.getMessage());
            }
        }
    }

    public void testValidateChoice() throws Exception {
        mService.validateChoice("status", new String[] {"Open", "Closed"}, "Closed");
        mService.validateChoice("priority", new int[] {1, 2, 3}, 3);
        try {
            // Matching is case-sensitive, so "open" is refused although "Closed" passes. The
            // message lists the allowed values in array order, joined by ", ".
            mService.validateChoice("status", new String[] {"Open", "Closed"}, "open");
            fail();
        }
        catch (IllegalArgumentFault expected) {
            assertEquals("Invalid 'status'. Possible values are: Open, Closed", expected.getMessage());
        }
        try {
            mService.validateChoice("priority", new int[] {1, 2, 3}, 0);
            fail();
        }
        catch (IllegalArgumentFault expected) {
            assertEquals("Invalid 'priority'. Possible values are: 1, 2, 3", expected.getMessage());
        }
    }

    public void testGetNulledMinSoapDate() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day, so the date is midnight on January 1 of year 1.
        // It must map to null, just as null does.
        c.clear();
        c.set(1, Calendar.JANUARY, 1);
        assertNull(mService.getNulledMinSoapDate(c.getTime()));
        assertNull(mService.getNulledMinSoapDate(null));
        Date now = new Date();
        // Any other date comes back as the very same instance, not a copy.
        assertSame(now, mService.getNulledMinSoapDate(now));
    }

    public void testIsFolderResource() {
        String[] folders = {"folder", "folderExact", "taskGroup", "package", "forum"};
        for (int i = 0; i < folders.length; i++) {
            assertTrue(folders[i], WebService.isFolderResource(folders[i]));
        }
        assertFalse(WebService.isFolderResource("tracker"));
        // The match is case-sensitive, so "Folder" is refused.
        assertFalse(WebService.isFolderResource("Folder"));
    }
}
