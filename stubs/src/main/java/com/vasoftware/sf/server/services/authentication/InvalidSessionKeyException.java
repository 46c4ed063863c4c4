/*
 * Stand-in for the core server (not part of this project): thrown when a session key names no live session.
 */
package com.vasoftware.sf.server.services.authentication;

public class InvalidSessionKeyException extends Exception {
    public InvalidSessionKeyException() {
        super();
    }

    public InvalidSessionKeyException(String message) {
        super(message);
    }

    public InvalidSessionKeyException(Throwable cause) {
        super(cause);
    }
}
