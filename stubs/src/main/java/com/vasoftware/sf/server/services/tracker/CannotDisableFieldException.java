/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.tracker;

public class CannotDisableFieldException extends Exception {
    public CannotDisableFieldException(String message) {
        super(message);
    }
}
