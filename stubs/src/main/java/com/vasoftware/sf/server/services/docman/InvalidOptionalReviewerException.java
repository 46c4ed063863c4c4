/*
 * Stand-in for the core server (not part of this project): thrown when an optional
 * reviewer of a review is also one of its required reviewers.
 */
package com.vasoftware.sf.server.services.docman;

public class InvalidOptionalReviewerException extends Exception {
    public InvalidOptionalReviewerException() {
        super();
    }

    public InvalidOptionalReviewerException(String message) {
        super(message);
    }

    public InvalidOptionalReviewerException(Throwable cause) {
        super(cause);
    }
}
