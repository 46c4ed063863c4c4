/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.page;

public class CannotDeleteHomePageException extends Exception {
    public CannotDeleteHomePageException() {
        super();
    }

    public CannotDeleteHomePageException(String message) {
        super(message);
    }

    public CannotDeleteHomePageException(Throwable cause) {
        super(cause);
    }
}
