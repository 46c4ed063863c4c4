/*
 * Stand-in for the core server (not part of this project): thrown where its name says, when a
 * change meets the changes of the task that wait for approval.
 */
package com.vasoftware.sf.server.services.changeapproval;

public class PendingChangesConflictException extends ChangeApprovalException {
    public PendingChangesConflictException() {
        super();
    }

    public PendingChangesConflictException(String message) {
        super(message);
    }

    public PendingChangesConflictException(Throwable cause) {
        super(cause);
    }
}
