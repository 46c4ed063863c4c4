/*
 * Stand-in for the core server (not part of this project): an unexpected failure inside the core server.
 */
package com.vasoftware.sf.common;

public class SfSystemException extends RuntimeException {
    public SfSystemException() {
        super();
    }

    public SfSystemException(String message) {
        super(message);
    }

    public SfSystemException(Throwable cause) {
        super(cause);
    }
}
