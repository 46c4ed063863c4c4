/*
 * Stand-in for the core server (not part of this project): thrown when a user name names no stored user.
 */
package com.vasoftware.sf.server.services.user;

public class InvalidUsernameException extends Exception {
    public InvalidUsernameException() {
        super();
    }

    public InvalidUsernameException(String message) {
        super(message);
    }

    public InvalidUsernameException(Throwable cause) {
        super(cause);
    }
}
