/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.search;

public class UnsearchableObjectTypeException extends Exception {
    public UnsearchableObjectTypeException() {
        super();
    }

    public UnsearchableObjectTypeException(String message) {
        super(message);
    }

    public UnsearchableObjectTypeException(Throwable cause) {
        super(cause);
    }
}
