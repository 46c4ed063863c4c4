/*
 * Stand-in for the core server (not part of this project): thrown where its name says; the
 * change-approval exceptions extend it.
 */
package com.vasoftware.sf.server.services.changeapproval;

public class ChangeApprovalException extends Exception {
    public ChangeApprovalException() {
        super();
    }

    public ChangeApprovalException(String message) {
        super(message);
    }

    public ChangeApprovalException(Throwable cause) {
        super(cause);
    }
}
