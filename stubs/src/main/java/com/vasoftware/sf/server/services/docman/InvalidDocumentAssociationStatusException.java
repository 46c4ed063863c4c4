/*
 * Stand-in for the core server (not part of this project): thrown when the object to
 * associate with a document is not in a status that allows it.
 */
package com.vasoftware.sf.server.services.docman;

public class InvalidDocumentAssociationStatusException extends Exception {
    public InvalidDocumentAssociationStatusException() {
        super();
    }

    public InvalidDocumentAssociationStatusException(String message) {
        super(message);
    }

    public InvalidDocumentAssociationStatusException(Throwable cause) {
        super(cause);
    }
}
