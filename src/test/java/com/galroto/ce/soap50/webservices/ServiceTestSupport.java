package com.galroto.ce.soap50.webservices;

import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap50.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap50.webservices.cemain.WebServiceSessionManager;
import com.galroto.ce.soap50.webservices.tracker.TrackerAppSoap;
import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.session.ServerSession;
import com.vasoftware.sf.server.api.sfmain.SfMain;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Begins service tests behind the licence check, which refuses every session: logs a user
 * in at the core server, builds the web service session and hands out services that take
 * that session for its id. Any other id still goes through the check.
 */
public class ServiceTestSupport {
    private WebServiceSession mSession;

    public ServiceTestSupport(String username, String password) throws Exception {
        WebServiceSessionManager manager = WebServiceSessionManager.getInstance();
        ServerSession serverSession =
                (ServerSession) ClientSideApiStubFactory.getClientSideApiStub(ServerSession.class);
        SfMain sfMain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
        mSession = new WebServiceSession();
        mSession.setSessionKey(serverSession.createUserSession(manager.getSoapServerKey(),
                mSession.getSessionId(), username.toCharArray(), password.toCharArray(),
                new String[] {"SOAP"}, false, true));
        mSession.setUserData(sfMain.getUserData(mSession.getSessionKey(), username));
        // logoff looks its session up in the manager's cache
        ((Map) field(WebServiceSessionManager.class, "mSessions").get(manager))
                .put(mSession.getSessionId(), mSession);
    }

    /**
     * Logs in the first super user of the core server's settings.
     */
    public static ServiceTestSupport asAdmin() throws Exception {
        SfConfiguration settings = SfConfiguration.getConfiguration();
        return new ServiceTestSupport(settings.getProperty("admin.username"),
                settings.getProperty("admin.password"));
    }

    public String getSessionId() {
        return mSession.getSessionId();
    }

    private static Field field(Class type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Puts the session into the service when the id is its own.
     * 
     * @return false for another id, which the service then checks as usual
     */
    boolean enter(WebService service, String sessionId) {
        if (!mSession.getSessionId().equals(sessionId)) {
            return false;
        }
        try {
            field(WebService.class, "mWebServiceSession").set(service, mSession);
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
        mSession.notifyActivity();
        return true;
    }

    public GalroToSoap galroTo() {
        return new GalroToSoap() {
            protected void checkAndSaveSessionId(String sessionId) throws InvalidSessionFault {
                if (!enter(this, sessionId)) {
                    super.checkAndSaveSessionId(sessionId);
                }
            }
        };
    }

    public TrackerAppSoap trackerApp() {
        return new TrackerAppSoap() {
            protected void checkAndSaveSessionId(String sessionId) throws InvalidSessionFault {
                if (!enter(this, sessionId)) {
                    super.checkAndSaveSessionId(sessionId);
                }
            }
        };
    }
}
