/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.scm;

public class CouldNotCreateRepositoryException extends Exception {
    public CouldNotCreateRepositoryException() {
        super();
    }

    public CouldNotCreateRepositoryException(String message) {
        super(message);
    }

    public CouldNotCreateRepositoryException(Throwable cause) {
        super(cause);
    }
}
