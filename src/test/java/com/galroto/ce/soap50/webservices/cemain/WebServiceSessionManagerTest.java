/*
 * Checks that the SOAP session manager refuses two ids: one the core server created for the admin
 * through its client-side API stub, and one that names no session. Each fault message must contain
 * the refused id.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.session.ServerSession;
import com.vasoftware.sf.server.types.UserSessionKey;

import junit.framework.TestCase;

public class WebServiceSessionManagerTest extends TestCase {

    /**
     * A session that the core server made for a real user is still refused, because the
     * licence check refuses it; so is an id that names no session.
     */
    public void testGetSessionIsRefusedBehindTheLicenceCheck() throws Exception {
        WebServiceSessionManager manager = WebServiceSessionManager.getInstance();
        // A client-side stub of the core server's session API, used to make a real user session.
        ServerSession serverSession = (ServerSession) ClientSideApiStubFactory
                .getClientSideApiStub(ServerSession.class);
        // The session is created under the manager's own SOAP server key with the admin
        // credentials.
        UserSessionKey key = serverSession.createUserSession(manager.getSoapServerKey(), "soap1",
                "admin".toCharArray(), "admin".toCharArray(), new String[] {"SOAP"}, false, true);
        try {
            manager.getSession(key.getGuid());
            fail("licence check passed");
        }
        catch (InvalidSessionFault expected) {
            // The fault message carries the refused session id.
            assertTrue(expected.getMessage().indexOf(key.getGuid()) >= 0);
        }
        try {
            manager.getSession("no-such-session");
            fail("unknown session accepted");
        }
        catch (InvalidSessionFault expected) {
            assertTrue(expected.getMessage().indexOf("no-such-session") >= 0);
        }
    }
}
