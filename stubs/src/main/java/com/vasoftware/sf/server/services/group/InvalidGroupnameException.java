/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.group;

public class InvalidGroupnameException extends Exception {
    public InvalidGroupnameException() {
        super();
    }

    public InvalidGroupnameException(String message) {
        super(message);
    }

    public InvalidGroupnameException(Throwable cause) {
        super(cause);
    }
}
