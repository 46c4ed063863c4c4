/*
 * Stand-in for the core server (not part of this project): server and user sessions. A
 * server session is given for the shared secret of the settings; a user session for the
 * name and password of a stored, active user.
 */
package com.vasoftware.sf.server.api.session;

import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.common.util.TokenGenerator;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.authentication.InvalidSessionKeyException;
import com.vasoftware.sf.server.services.authentication.InvalidTokenException;
import com.vasoftware.sf.server.services.authentication.ServerLoginException;
import com.vasoftware.sf.server.services.authentication.UserLoginException;
import com.vasoftware.sf.server.services.authentication.ValidCredentialsNoDBException;
import com.vasoftware.sf.server.services.authentication.ValidCredentialsUnknownUserException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserStatus;
import com.vasoftware.sf.server.types.ServerSessionKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.HashSet;
import java.util.Set;

public class ServerSession {
    private Set mServerSessions = new HashSet();

    public synchronized ServerSessionKey createServerSession(char[] sharedSecret)
        throws ServerLoginException {
        String secret = SfConfiguration.getConfiguration().getSoapSharedSecret();
        if (!secret.equals(new String(sharedSecret))) {
            throw new ServerLoginException("Invalid shared secret");
        }
        ServerSessionKey key = new ServerSessionKey(TokenGenerator.generateTokenString("server"));
        mServerSessions.add(key);
        return key;
    }

    private synchronized void checkServerSession(ServerSessionKey serverKey)
        throws InvalidSessionKeyException {
        if (!mServerSessions.contains(serverKey)) {
            throw new InvalidSessionKeyException(String.valueOf(serverKey));
        }
    }

    /**
     * Opens a session of the user whose name and password are given.
     */
    public UserSessionKey createUserSession(ServerSessionKey serverKey, String soapSessionId,
                                            char[] username, char[] password,
                                            String[] applications, boolean checkEula,
                                            boolean recordLogin)
        throws InvalidSessionKeyException, UserLoginException, ValidCredentialsUnknownUserException,
        ValidCredentialsNoDBException {
        checkServerSession(serverKey);
        ObjectStore store = ObjectStore.getStore();
        String name = new String(username);
        if (!store.checkPassword(name, new String(password))) {
            throw new UserLoginException(name);
        }
        try {
            UserDO user = store.getUser(name);
            if (!UserStatus.ACTIVE.equals(user.getStatus())) {
                throw new UserLoginException(name);
            }
            UserSessionKey key = new UserSessionKey(TokenGenerator.generateTokenString("session"));
            store.addSession(key, user.getUsername());
            return key;
        }
        catch (com.vasoftware.sf.server.services.user.InvalidUsernameException e) {
            throw new UserLoginException(name);
        }
    }

    public void deleteUserSession(ServerSessionKey serverKey, UserSessionKey sessionKey)
        throws InvalidSessionKeyException {
        checkServerSession(serverKey);
        ObjectStore.getStore().removeSession(sessionKey);
    }

    /**
     * Opens a session for a one-time token. The stand-in hands out no tokens, so none is
     * valid.
     */
    public UserSessionKey createUserSessionWithToken(ServerSessionKey serverKey, String soapSessionId,
                                                     String username, String oneTimeToken,
                                                     String[] applications)
        throws InvalidSessionKeyException, InvalidTokenException, UserLoginException,
        ValidCredentialsUnknownUserException {
        checkServerSession(serverKey);
        throw new InvalidTokenException(username);
    }
}
