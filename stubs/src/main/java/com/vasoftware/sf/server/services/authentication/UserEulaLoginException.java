/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.authentication;

public class UserEulaLoginException extends UserLoginException {
    public UserEulaLoginException() {
        super();
    }

    public UserEulaLoginException(String message) {
        super(message);
    }

    public UserEulaLoginException(Throwable cause) {
        super(cause);
    }
}
