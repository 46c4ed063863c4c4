/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.user;

public class IllegalUserModificationException extends Exception {
    public IllegalUserModificationException() {
        super();
    }

    public IllegalUserModificationException(String message) {
        super(message);
    }

    public IllegalUserModificationException(Throwable cause) {
        super(cause);
    }
}
