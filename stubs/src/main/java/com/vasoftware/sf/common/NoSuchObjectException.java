/*
 * Stand-in for the core server (not part of this project): thrown when an id, key or path names nothing stored.
 */
package com.vasoftware.sf.common;

public class NoSuchObjectException extends Exception {
    public NoSuchObjectException() {
        super();
    }

    public NoSuchObjectException(String message) {
        super(message);
    }

    public NoSuchObjectException(Throwable cause) {
        super(cause);
    }
}
