/*
 * Stand-in for the core server (not part of this project): thrown when an object type has no operation of the given name.
 */
package com.vasoftware.sf.server.services.application;

public class NoSuchOperationException extends RuntimeException {
    public NoSuchOperationException() {
        super();
    }

    public NoSuchOperationException(String message) {
        super(message);
    }

    public NoSuchOperationException(Throwable cause) {
        super(cause);
    }
}
