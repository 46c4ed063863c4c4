/*
 * Checks that both control-character cleaners in SoapSafeString turn each character below 0x20
 * other than tab, line feed and carriage return into a space, and that the two give the same
 * result. It then times them, and checks that an artifact data object returns its description
 * already cleaned.
 */
package com.galroto.ce.soap50.webservices;

import com.galroto.ce.soap50.webservices.tracker.ArtifactSoapDO;

import junit.framework.TestCase;

public class SoapSafeStringTest extends TestCase {
    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    public void testMakeSafe() throws Exception {
        // The input strings are built from byte arrays through the platform default charset, while
        // each expected result is a literal, so each case shows which control characters become
        // spaces and which are kept.
        byte[] b1 = new byte[] {
            84, 104, 105, 115, 0, 105, 115, 3, 97, 25, 116, 101, 115, 116
        };
        String s1 = "This is a test";
        assertEquals("Test 1", s1, SoapSafeString.makeSafe(new String(b1)));
        assertEquals("Test 1", s1, SoapSafeString.makeSafe2(new String(b1)));
        byte[] b2 = new byte[] {
            84, 104, 105, 115, 9, 105, 115, 13, 97, 10, 116, 101, 115, 116
        };
        String s2 = "This\tis\ra\ntest";
        assertEquals("Test 2", s2, SoapSafeString.makeSafe(new String(b2)));
        assertEquals("Test 2", s2, SoapSafeString.makeSafe2(new String(b2)));

        // All 256 byte values are used; the expected copy applies makeSafe's rule byte by byte,
        // and because both arrays are decoded with the same charset, bytes 0x80 to 0xFF come out
        // identical on both sides.
        byte[] b3 = new byte[256];
        byte[] b3Safe = new byte[256];
        for (int i = 0; i < b3.length; i++) {
            b3[i] = (byte) i;
            b3Safe[i] = (i < 0x20 && i != 0x9 && i != 0xA && i != 0xD) ? (byte) ' '
                    : (byte) i;
        }
        String allCharString = new String(b3);
        String allCharSafeString = new String(b3Safe);
        assertEquals("Full Test", allCharSafeString, SoapSafeString
                .makeSafe(allCharString));
        assertEquals("Full Test", allCharSafeString, SoapSafeString
                .makeSafe2(allCharString));
        // Each method runs 1000 times on a string that holds replaceable characters, so makeSafe
        // takes its copying path; the assertion compares only the two elapsed totals.
        long startTime = System.nanoTime();
        for (int i = 0; i < 1000; i++) {
            SoapSafeString.makeSafe(allCharString);
        }
        long makeSafeTime = System.nanoTime() - startTime;
        startTime = System.nanoTime();
        for (int i = 0; i < 1000; i++) {
            SoapSafeString.makeSafe2(allCharString);
        }
        long makeSafe2Time = System.nanoTime() - startTime;

        assertTrue("makeSafe faster than makeSafe2", makeSafeTime < makeSafe2Time);
    }

    /**
     * Tests that the Artifact soap data has unsafe data removed
     */
    public void testArtifactSoapData() throws Exception {
        ArtifactSoapDO artifactSoapData = new ArtifactSoapDO();
        byte[] b1 = new byte[] {
            84, 104, 105, 115, 0, 105, 115, 3, 97, 25, 116, 101, 115, 116
        };
        String s1 = "This is a test";
        artifactSoapData.setDescription(new String(b1));
        assertEquals("Artifact description field", s1, artifactSoapData
                .getDescription());
    }

}
