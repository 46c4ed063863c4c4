/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.scm;

public class NoSuchRepositoryException extends Exception {
    public NoSuchRepositoryException() {
        super();
    }

    public NoSuchRepositoryException(String message) {
        super(message);
    }

    public NoSuchRepositoryException(Throwable cause) {
        super(cause);
    }
}
