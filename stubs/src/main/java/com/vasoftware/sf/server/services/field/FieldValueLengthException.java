/*
 * Stand-in for the core server (not part of this project): a field value longer than its
 * field takes.
 */
package com.vasoftware.sf.server.services.field;

public class FieldValueLengthException extends Exception {
    public FieldValueLengthException(String message) {
        super(message);
    }
}
