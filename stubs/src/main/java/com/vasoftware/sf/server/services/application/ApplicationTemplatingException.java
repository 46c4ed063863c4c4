/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.application;

public class ApplicationTemplatingException extends Exception {
    public ApplicationTemplatingException() {
        super();
    }

    public ApplicationTemplatingException(String message) {
        super(message);
    }

    public ApplicationTemplatingException(Throwable cause) {
        super(cause);
    }
}
