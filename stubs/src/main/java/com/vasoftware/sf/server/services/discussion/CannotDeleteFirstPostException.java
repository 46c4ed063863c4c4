/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.discussion;

public class CannotDeleteFirstPostException extends Exception {
    public CannotDeleteFirstPostException() {
        super();
    }

    public CannotDeleteFirstPostException(String message) {
        super(message);
    }

    public CannotDeleteFirstPostException(Throwable cause) {
        super(cause);
    }
}
