/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.application;

public class NoSuchApplicationException extends Exception {
    public NoSuchApplicationException() {
        super();
    }

    public NoSuchApplicationException(String message) {
        super(message);
    }

    public NoSuchApplicationException(Throwable cause) {
        super(cause);
    }
}
