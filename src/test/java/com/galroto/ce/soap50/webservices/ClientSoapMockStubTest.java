package com.galroto.ce.soap50.webservices;

import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoapMockStub;
import com.galroto.ce.soap50.webservices.cemain.IGalroToSoap;
import com.galroto.ce.soap50.webservices.filestorage.SimpleFileStorageAppSoapMockStub;

import java.rmi.StubNotFoundException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class ClientSoapMockStubTest extends TestCase {
    /**
     * Whether a call with the actual argument replays what was prepared for the expected one.
     */
    private static boolean matches(Object expected, Object actual) throws Exception {
        // A new stub for every check, so preparations from earlier checks cannot match.
        ClientSoapMockStub stub = new GalroToSoapMockStub("http://mock");
        stub.addSimulatedResult("m", new Object[] {expected}, "hit");
        try {
            return "hit".equals(stub.simulateCall("m", new Object[] {actual}));
        }
        catch (StubNotFoundException e) {
            // A mismatch surfaces as StubNotFoundException, which counts here as no match.
            return false;
        }
    }

    private static Map map(Object key, Object value) {
        Map map = new HashMap();
        map.put(key, value);
        return map;
    }

    public void testGalroToMockStub() throws Exception {
        IGalroToSoap soap = (IGalroToSoap) ClientSoapMockStubFactory.getSoapStub(IGalroToSoap.class,
                "http://mock");
        GalroToSoapMockStub mock = (GalroToSoapMockStub) soap;
        // Prepared results for one method are replayed in the order they were prepared.
        mock.prepareGetApiVersion("5.3.0.0");
        mock.prepareGetApiVersion("5.4.0.0");
        // The wildcard password matches any string passed for it.
        mock.prepareLogin("alice", ClientSoapMockStub.STRING_WILDCARD, "s1");
        mock.prepareKeepAlive("s1");
        // A prepared fault is thrown in place of a result.
        mock.prepareKeepAlive("s2", new InvalidSessionFault("s2"));
        assertEquals("5.3.0.0", soap.getApiVersion());
        assertEquals("5.4.0.0", soap.getApiVersion());
        assertEquals("s1", soap.login("alice", "any password"));
        soap.keepAlive("s1");
        try {
            soap.keepAlive("s2");
            fail("prepared fault not thrown");
        }
        catch (InvalidSessionFault expected) {
            assertEquals("Session is invalid or timed out: s2", expected.getFaultString());
        }
        try {
            soap.getVersion("s1");
            fail("call not prepared answered");
        }
        catch (StubNotFoundException expected) {
            // A method with nothing prepared fails on its first invocation, and invocations are
            // counted from 1.
            assertTrue(expected.getMessage().startsWith("No expected result for invocation #1 of method getVersion"));
        }
        // Every prepared call was consumed, the one that threw the fault included.
        assertTrue(mock.getUnusedCalls().isEmpty());
    }

    public void testArraysAndMapsMatchByContent() throws Exception {
        assertTrue(matches(new String[] {"a", "b"}, new String[] {"a", "b"}));
        // Arrays match element by element, so both order and length count.
        assertFalse(matches(new String[] {"a", "b"}, new String[] {"b", "a"}));
        assertTrue(matches(new int[] {1, 2}, new int[] {1, 2}));
        assertFalse(matches(new int[] {1, 2}, new int[] {1}));
        // Equal contents still fail to match when the array types differ.
        assertFalse(matches(new Long[] {Long.valueOf(1)}, new Object[] {Long.valueOf(1)}));

        assertTrue(matches(map("k", new int[] {1}), map("k", new int[] {1})));
        // A wildcard inside a map value matches any string, but the keys must still be equal.
        assertTrue(matches(map("k", ClientSoapMockStub.STRING_WILDCARD), map("k", "v")));
        assertFalse(matches(map("k", "v"), map("k", "w")));
        assertFalse(matches(map("k", "v"), map("j", "v")));
    }

    public void testBytesAndIntegerWildcard() throws Exception {
        SimpleFileStorageAppSoapMockStub files = new SimpleFileStorageAppSoapMockStub("http://mock");
        files.prepareWrite("s1", "f1", new byte[] {1, 2});
        // Two identical writes are prepared: the first is replayed and the second is used up by
        // the mismatch below.
        files.prepareWrite("s1", "f1", new byte[] {1, 2});
        files.write("s1", "f1", new byte[] {1, 2});
        try {
            files.write("s1", "f1", new byte[] {1, 3});
            fail("other bytes replayed");
        }
        catch (StubNotFoundException expected) {
            assertTrue(expected.getMessage().startsWith("Parameter mismatch"));
        }

        GalroToSoapMockStub mock = new GalroToSoapMockStub("http://mock");
        // The integer wildcard, passed through the int parameter, still matches any value, here 3.
        mock.prepareSetProjectAccessLevel("s1", "p1", ClientSoapMockStub.INTEGER_WILDCARD.intValue());
        mock.setProjectAccessLevel("s1", "p1", 3);
        assertTrue(mock.getUnusedCalls().isEmpty());
    }

    public void testMismatchAndUnusedCalls() throws Exception {
        GalroToSoapMockStub mock = new GalroToSoapMockStub("http://mock");
        mock.prepareLogin("alice", "one", "s1");
        mock.prepareLogin("bob", "two", "s2");
        mock.prepareGetApiVersion("5.3.0.0");
        try {
            mock.login("alice", "wrong");
            fail("mismatched call answered");
        }
        catch (StubNotFoundException expected) {
            String message = expected.getMessage();
            // The message names the invocation and lists every parameter, expected against actual.
            assertTrue(message, message.startsWith("Parameter mismatch for invocation #1 of method login"));
            assertTrue(message, message.contains("Param #0 Expected: 'alice' Actual: 'alice'\n"
                    + "Param #1 Expected: 'one' Actual: 'wrong'\n"));
        }
        // the mismatch used up the first prepared login
        assertEquals("s2", mock.login("bob", "two"));
        // Leftover preparations are keyed by method name, with one list entry for each unused
        // preparation.
        Map unused = mock.getUnusedCalls();
        assertEquals(Collections.singleton("getApiVersion"), unused.keySet());
        assertEquals(1, ((List) unused.get("getApiVersion")).size());
    }
}
