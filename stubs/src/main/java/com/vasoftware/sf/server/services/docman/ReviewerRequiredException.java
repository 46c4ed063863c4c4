/*
 * Stand-in for the core server (not part of this project): thrown when a review is
 * created without a required reviewer.
 */
package com.vasoftware.sf.server.services.docman;

public class ReviewerRequiredException extends Exception {
    public ReviewerRequiredException() {
        super();
    }

    public ReviewerRequiredException(String message) {
        super(message);
    }

    public ReviewerRequiredException(Throwable cause) {
        super(cause);
    }
}
