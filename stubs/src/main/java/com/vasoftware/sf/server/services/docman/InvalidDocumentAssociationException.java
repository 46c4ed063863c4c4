/*
 * Stand-in for the core server (not part of this project): thrown when a document cannot
 * be associated with the object given (itself, or one it is already associated with).
 */
package com.vasoftware.sf.server.services.docman;

public class InvalidDocumentAssociationException extends Exception {
    public InvalidDocumentAssociationException() {
        super();
    }

    public InvalidDocumentAssociationException(String message) {
        super(message);
    }

    public InvalidDocumentAssociationException(Throwable cause) {
        super(cause);
    }
}
