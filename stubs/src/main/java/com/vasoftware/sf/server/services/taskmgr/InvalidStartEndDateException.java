/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.taskmgr;

public class InvalidStartEndDateException extends Exception {
    public InvalidStartEndDateException() {
        super();
    }

    public InvalidStartEndDateException(String message) {
        super(message);
    }

    public InvalidStartEndDateException(Throwable cause) {
        super(cause);
    }
}
