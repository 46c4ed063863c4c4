/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.changeapproval;

public class UnknownPropertyException extends ChangeApprovalException {
    public UnknownPropertyException() {
        super();
    }

    public UnknownPropertyException(String message) {
        super(message);
    }

    public UnknownPropertyException(Throwable cause) {
        super(cause);
    }
}
