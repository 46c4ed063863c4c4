/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.scm;

public class ScmLimitationException extends Exception {
    public ScmLimitationException() {
        super();
    }

    public ScmLimitationException(String message) {
        super(message);
    }

    public ScmLimitationException(Throwable cause) {
        super(cause);
    }
}
