/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.common;

public class UserLimitExceededException extends Exception {
    public UserLimitExceededException() {
        super();
    }

    public UserLimitExceededException(String message) {
        super(message);
    }

    public UserLimitExceededException(Throwable cause) {
        super(cause);
    }
}
