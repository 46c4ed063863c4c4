/*
 * Stand-in for the core server (not part of this project): thrown when a document would
 * have neither a file nor a valid URL.
 */
package com.vasoftware.sf.server.services.docman;

public class InvalidDocumentContentException extends Exception {
    public InvalidDocumentContentException() {
        super();
    }

    public InvalidDocumentContentException(String message) {
        super(message);
    }

    public InvalidDocumentContentException(Throwable cause) {
        super(cause);
    }
}
