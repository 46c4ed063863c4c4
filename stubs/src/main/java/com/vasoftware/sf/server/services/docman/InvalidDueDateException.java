/*
 * Stand-in for the core server (not part of this project): thrown when a review is due
 * before it is created.
 */
package com.vasoftware.sf.server.services.docman;

public class InvalidDueDateException extends Exception {
    public InvalidDueDateException() {
        super();
    }

    public InvalidDueDateException(String message) {
        super(message);
    }

    public InvalidDueDateException(Throwable cause) {
        super(cause);
    }
}
