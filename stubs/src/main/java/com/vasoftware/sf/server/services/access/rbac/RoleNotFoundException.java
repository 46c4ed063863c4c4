/*
 * Stand-in for the core server (not part of this project): thrown when no role has the key.
 */
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.common.NoSuchObjectException;

public class RoleNotFoundException extends NoSuchObjectException {
    public RoleNotFoundException() {
        super();
    }

    public RoleNotFoundException(String message) {
        super(message);
    }

    public RoleNotFoundException(Throwable cause) {
        super(cause);
    }
}
