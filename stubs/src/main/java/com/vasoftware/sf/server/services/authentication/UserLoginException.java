/*
 * Stand-in for the core server (not part of this project): thrown when a user name and password do not match a stored user.
 */
package com.vasoftware.sf.server.services.authentication;

public class UserLoginException extends Exception {
    public UserLoginException() {
        super();
    }

    public UserLoginException(String message) {
        super(message);
    }

    public UserLoginException(Throwable cause) {
        super(cause);
    }
}
