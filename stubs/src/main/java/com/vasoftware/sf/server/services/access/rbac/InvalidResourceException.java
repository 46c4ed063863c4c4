/*
 * Stand-in for the core server (not part of this project): thrown when a resource does not fit an operation cluster.
 */
package com.vasoftware.sf.server.services.access.rbac;

public class InvalidResourceException extends Exception {
    public InvalidResourceException() {
        super();
    }

    public InvalidResourceException(String message) {
        super(message);
    }

    public InvalidResourceException(Throwable cause) {
        super(cause);
    }
}
