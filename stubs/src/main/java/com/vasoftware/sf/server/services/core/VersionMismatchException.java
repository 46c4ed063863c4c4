/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.core;

public class VersionMismatchException extends Exception {
    public VersionMismatchException() {
        super();
    }

    public VersionMismatchException(String message) {
        super(message);
    }

    public VersionMismatchException(Throwable cause) {
        super(cause);
    }
}
