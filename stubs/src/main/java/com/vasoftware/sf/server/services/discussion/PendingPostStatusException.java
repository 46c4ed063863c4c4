/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.discussion;

public class PendingPostStatusException extends Exception {
    public PendingPostStatusException() {
        super();
    }

    public PendingPostStatusException(String message) {
        super(message);
    }

    public PendingPostStatusException(Throwable cause) {
        super(cause);
    }
}
