/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.relationship;

public class NoSuchRelationshipException extends Exception {
    public NoSuchRelationshipException() {
        super();
    }

    public NoSuchRelationshipException(String message) {
        super(message);
    }

    public NoSuchRelationshipException(Throwable cause) {
        super(cause);
    }
}
