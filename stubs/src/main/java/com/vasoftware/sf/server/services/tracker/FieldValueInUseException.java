/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.tracker;

public class FieldValueInUseException extends Exception {
    public FieldValueInUseException(String message) {
        super(message);
    }
}
