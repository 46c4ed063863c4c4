/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.user;

public class LastSuperUserException extends Exception {
    public LastSuperUserException() {
        super();
    }

    public LastSuperUserException(String message) {
        super(message);
    }

    public LastSuperUserException(Throwable cause) {
        super(cause);
    }
}
