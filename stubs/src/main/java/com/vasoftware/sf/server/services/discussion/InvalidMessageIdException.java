/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.discussion;

public class InvalidMessageIdException extends Exception {
    public InvalidMessageIdException() {
        super();
    }

    public InvalidMessageIdException(String message) {
        super(message);
    }

    public InvalidMessageIdException(Throwable cause) {
        super(cause);
    }
}
