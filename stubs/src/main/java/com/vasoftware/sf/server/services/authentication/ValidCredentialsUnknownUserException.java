/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.authentication;

public class ValidCredentialsUnknownUserException extends Exception {
    public ValidCredentialsUnknownUserException() {
        super();
    }

    public ValidCredentialsUnknownUserException(String message) {
        super(message);
    }

    public ValidCredentialsUnknownUserException(Throwable cause) {
        super(cause);
    }
}
