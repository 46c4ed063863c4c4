package com.galroto.ce.soap50.marshaling;

/**
 * An exception that can be thrown by marshalers when encountering unrecoverable
 * serialization errors.
 */
public class SoapMarshalingException extends RuntimeException {

    /**
     * Unchecked, so callers need not catch it despite the throws clauses.
     */
    public SoapMarshalingException(String message) {
        super(message);
    }

    public SoapMarshalingException(String message, Throwable cause) {
        super(message, cause);
    }
}
