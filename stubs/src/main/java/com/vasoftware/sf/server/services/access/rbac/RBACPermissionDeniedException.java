/*
 * Stand-in for the core server (not part of this project): thrown when the user lacks the right for an operation.
 */
package com.vasoftware.sf.server.services.access.rbac;

public class RBACPermissionDeniedException extends Exception {
    public RBACPermissionDeniedException() {
        super();
    }

    public RBACPermissionDeniedException(String message) {
        super(message);
    }

    public RBACPermissionDeniedException(Throwable cause) {
        super(cause);
    }
}
