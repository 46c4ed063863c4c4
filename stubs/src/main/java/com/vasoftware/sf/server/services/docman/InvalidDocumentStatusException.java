/*
 * Stand-in for the core server (not part of this project): thrown when a document's
 * status does not allow the change.
 */
package com.vasoftware.sf.server.services.docman;

public class InvalidDocumentStatusException extends Exception {
    public InvalidDocumentStatusException() {
        super();
    }

    public InvalidDocumentStatusException(String message) {
        super(message);
    }

    public InvalidDocumentStatusException(Throwable cause) {
        super(cause);
    }
}
