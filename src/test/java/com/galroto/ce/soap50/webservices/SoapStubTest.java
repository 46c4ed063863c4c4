/*
 * Checks that ClientSoapStubFactory finds an interface's stub class by its name and that timeouts
 * reach the stub. The cached two-argument stub reports the default timeout, and the three-argument
 * call builds a new stub with its own timeout.
 */
package com.galroto.ce.soap50.webservices;

import com.galroto.ce.soap50.webservices.cemain.GalroToSoapStub;
import com.galroto.ce.soap50.webservices.cemain.IGalroToSoap;

import junit.framework.TestCase;

public class SoapStubTest extends TestCase {
    @Override
    protected void setUp() throws Exception {
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * Test to make sure the stubs are loading correctly
     * 
     * @throws Exception
     */
    public void testRegularStubs() throws Exception {
        // The factory derives GalroToSoapStub from IGalroToSoap by dropping the leading letter
        // and adding "Stub".
        ClientSoapStub soapStub = ClientSoapStubFactory.getSoapStub(
                IGalroToSoap.class, "http://localhost:8080");
        if (!(soapStub instanceof GalroToSoapStub)) {
            fail("Expected SourceForgeSoapStub, received "
                    + soapStub.getClass().getName());
        }
    }

    public void testHttpConnectionTimeoutStubs() throws Exception {
        // This returns the stub cached under the interface name when the URL matches, so it
        // reports 60000 only while nothing has called setTimeout on that shared instance.
        ClientSoapStub soapStub = ClientSoapStubFactory.getSoapStub(
                IGalroToSoap.class, "http://localhost:8080");
        assertEquals("Default http connection timeout incorrect",
                ClientSoapStub.DEFAULT_CLIENT_TIME_OUT.intValue(), soapStub
                        .getTimeout());

        Integer newTimeout = new Integer(120000);
        // The three-argument overload always creates a new, uncached stub, so setting 120000 on it
        // leaves the cached stub's timeout unchanged.
        ClientSoapStub soapStub2 = ClientSoapStubFactory.getSoapStub(
                IGalroToSoap.class, "http://localhost:8080", newTimeout
                        .intValue());
        assertEquals("New http connection timeout incorrect", newTimeout
                .intValue(), soapStub2.getTimeout());
    }

}
