/*
 * Stand-in for the core server (not part of this project): thrown when a role holds no such operation cluster.
 */
package com.vasoftware.sf.common.access;

public class NoSuchOperationClusterException extends Exception {
    public NoSuchOperationClusterException() {
        super();
    }

    public NoSuchOperationClusterException(String message) {
        super(message);
    }

    public NoSuchOperationClusterException(Throwable cause) {
        super(cause);
    }
}
