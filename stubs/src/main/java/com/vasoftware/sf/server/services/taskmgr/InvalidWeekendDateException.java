/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.taskmgr;

public class InvalidWeekendDateException extends Exception {
    public InvalidWeekendDateException() {
        super();
    }

    public InvalidWeekendDateException(String message) {
        super(message);
    }

    public InvalidWeekendDateException(Throwable cause) {
        super(cause);
    }
}
