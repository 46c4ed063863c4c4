/*
 * Stand-in for the core server (not part of this project): thrown when an object has no
 * version of the given number.
 */
package com.vasoftware.sf.common.util;

public class NoSuchVersionedObjectException extends Exception {
    public NoSuchVersionedObjectException() {
        super();
    }

    public NoSuchVersionedObjectException(String message) {
        super(message);
    }

    public NoSuchVersionedObjectException(Throwable cause) {
        super(cause);
    }
}
