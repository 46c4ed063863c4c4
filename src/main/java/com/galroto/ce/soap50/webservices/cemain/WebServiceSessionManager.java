/*
 * Keeps an in-memory registry of SOAP web-service sessions keyed by session id, and runs a
 * background daemon thread that evicts stale ones. getSession looks an id up. On a miss it
 * rebuilds a session from the server's current user data and registers it through addSession,
 * which checks the license first. Cached sessions have their license checked again on each lookup,
 * except during logout, and any session failing isSessionValid is rejected with
 * InvalidSessionFault. The cleanup loop in run shares mSessions with these calls and uses the
 * lazily created key from getSoapServerKey to delete each evicted user session on the server.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.util.SharedSecretUtil;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.session.ServerSession;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.authentication.ServerLoginException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.ServerSessionKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WebServiceSessionManager implements Runnable {
    /**
     * The synchronized wrapper makes single put and get calls atomic, but iteration must hold the
     * map's own lock, which run takes before walking the entries.
     */
    private Map mSessions = Collections.synchronizedMap(new HashMap());

    /**
     * Created on first use by getSoapServerKey and reused for every later server-side session
     * deletion.
     */
    private ServerSessionKey mServerSessionKey;

    /**
     * Declared before the static block so the instance already exists when the cleanup thread is
     * started with it.
     */
    private static WebServiceSessionManager smManager = new WebServiceSessionManager();
    /**
     * External sessions are timed out after 4 hours
     */
    public static final long SESSION_TIMEOUT_PERIOD = 60 * 240 * 1000;

    // Start the cleanup thread immediately
    static {
        Thread t = new Thread(smManager);
        // Being a daemon, the thread does not keep the JVM alive, which matters because run never
        // returns on its own.
        t.setDaemon(true);
        t.start();
    }

    public static WebServiceSessionManager getInstance() {
        return smManager;
    }

    private WebServiceSessionManager() {

    }

    public void addSession(WebServiceSession session) throws InvalidSessionFault {
        // The license is checked before insertion, so a session whose license has expired is never
        // stored.
        verifyLicense(session.getSessionKey());
        mSessions.put(session.getSessionId(), session);
    }

    private void verifyLicense(UserSessionKey userSessionId) throws InvalidSessionFault {
        SfMain sfmain = (SfMain)ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
        if (sfmain.hasLicenseExpired(userSessionId)) {
            throw new InvalidSessionFault(userSessionId.getGuid());
        }
    }

    public WebServiceSession getSession(String sessionId) throws InvalidSessionFault {
        return getSession(sessionId, false);
    }

    public WebServiceSession getSession(String sessionId, boolean isLogout)
        throws InvalidSessionFault {
        WebServiceSession session = (WebServiceSession)mSessions.get(sessionId);
        // On a miss, the id is treated as a user session key that the server may already know, and
        // the session is rebuilt from its current user data.
        if (session == null) {
            try {
                SfMain sfmain = (SfMain)ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
                UserSessionKey sessionKey = new UserSessionKey(sessionId);

                UserDO userData = sfmain.getCurrentUserData(sessionKey);
                session = new WebServiceSession();
                session.setUserData(userData);
                session.setSessionKey(sessionKey);
                WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
                sessionManager.addSession(session);
            } catch (Exception e) {
                // Every failure in the rebuild collapses to null, including an expired license
                // raised from addSession, so the caller always gets InvalidSessionFault for this
                // id.
                session = null;
            }
        } else if (!isLogout) {
            // The license check is skipped on logout, so a user can still end a session after the
            // license has expired.
            verifyLicense(session.getSessionKey());
        }

        // This validity check applies both to cached sessions and to freshly rebuilt ones.
        if ((session != null) && (!session.isSessionValid())) {
            session = null;
        }

        if (session == null) {
            throw new InvalidSessionFault(sessionId);
        }
        return session;
    }

    public static UserSessionKey getSessionKey(String sessionId) throws InvalidSessionFault {
        WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
        WebServiceSession session = sessionManager.getSession(sessionId);
        return session.getSessionKey();
    }

    public void run() {
        while (true) {
            Set sessionEntries = mSessions.entrySet();
            synchronized (mSessions) {
                for (Iterator iter = sessionEntries.iterator(); iter.hasNext();) {
                    Map.Entry item = (Map.Entry)iter.next();

                    WebServiceSession session = (WebServiceSession)item.getValue();
                    // A session is evicted when it has timed out or is no longer active, so it can
                    // stay in the map for up to one sleep interval after it goes stale.
                    if (session.isTimedOut() || !session.isActive()) {
                        ServerSession serverSession = (ServerSession)ClientSideApiStubFactory.getClientSideApiStub(ServerSession.class);
                        try {
                            // The first eviction may be the call that creates the shared server
                            // key.
                            serverSession.deleteUserSession(getSoapServerKey(), session
                                .getSessionKey());
                        } catch (Exception e) {
                            // If this fails, most likely, the session
                            // has already been cleaned up
                        }
                        // this is thread-safe because of the synchronized
                        // iterator which is used here
                        iter.remove();
                    }
                }
            }
            try {
                Thread.sleep(600000);// Sleep for 10 minutes
            } catch (InterruptedException e) {
                // An interrupt ends the loop by throwing, which stops this cleanup thread for
                // good.
                throw new SfSystemException(e);
            }
        }
    }

    public ServerSessionKey getSoapServerKey() {
        if (mServerSessionKey == null) {
            try {
                ServerSession serverSession = (ServerSession)ClientSideApiStubFactory.getClientSideApiStub(ServerSession.class);
                // Logs in once with the shared secret, and a ServerLoginException becomes an
                // unchecked SfSystemException.
                mServerSessionKey = serverSession
                    .createServerSession(SharedSecretUtil.getSharedSecretAsCharArray());
            } catch (ServerLoginException e) {
                throw new SfSystemException(e);
            }
        }
        return mServerSessionKey;
    }
}
