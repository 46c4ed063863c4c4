/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.field;

public class InvalidFieldUserFilterException extends Exception {
    public InvalidFieldUserFilterException(String message) {
        super(message);
    }
}
