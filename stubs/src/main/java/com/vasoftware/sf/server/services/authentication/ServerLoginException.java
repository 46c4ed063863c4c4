/*
 * Stand-in for the core server (not part of this project): thrown when a server session is refused (wrong shared secret).
 */
package com.vasoftware.sf.server.services.authentication;

public class ServerLoginException extends Exception {
    public ServerLoginException() {
        super();
    }

    public ServerLoginException(String message) {
        super(message);
    }

    public ServerLoginException(Throwable cause) {
        super(cause);
    }
}
