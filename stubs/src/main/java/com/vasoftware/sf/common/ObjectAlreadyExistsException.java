/*
 * Stand-in for the core server (not part of this project): thrown when a name is already taken.
 */
package com.vasoftware.sf.common;

public class ObjectAlreadyExistsException extends Exception {
    public ObjectAlreadyExistsException() {
        super();
    }

    public ObjectAlreadyExistsException(String message) {
        super(message);
    }

    public ObjectAlreadyExistsException(Throwable cause) {
        super(cause);
    }
}
