/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.core;

public class RemoveOnlyProjectAdminException extends Exception {
    public RemoveOnlyProjectAdminException() {
        super();
    }

    public RemoveOnlyProjectAdminException(String message) {
        super(message);
    }

    public RemoveOnlyProjectAdminException(Throwable cause) {
        super(cause);
    }
}
