/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.authentication;

public class ValidCredentialsNoDBException extends Exception {
    public ValidCredentialsNoDBException() {
        super();
    }

    public ValidCredentialsNoDBException(String message) {
        super(message);
    }

    public ValidCredentialsNoDBException(Throwable cause) {
        super(cause);
    }
}
