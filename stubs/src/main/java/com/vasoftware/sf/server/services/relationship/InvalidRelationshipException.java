/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.relationship;

public class InvalidRelationshipException extends Exception {
    public InvalidRelationshipException() {
        super();
    }

    public InvalidRelationshipException(String message) {
        super(message);
    }

    public InvalidRelationshipException(Throwable cause) {
        super(cause);
    }
}
