/*
 * Stand-in for the core server (not part of this project): thrown when no object type has the given name.
 */
package com.vasoftware.sf.server.services.application;

public class NoSuchObjectTypeException extends Exception {
    public NoSuchObjectTypeException() {
        super();
    }

    public NoSuchObjectTypeException(String message) {
        super(message);
    }

    public NoSuchObjectTypeException(Throwable cause) {
        super(cause);
    }
}
