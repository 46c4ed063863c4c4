/*
 * Stand-in for the core server (not part of this project): one role in a role list.
 */
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.types.RoleKey;

import java.io.Serializable;

public class RoleRow implements Serializable {
    private RoleDO mRole;

    public RoleRow(RoleDO role) {
        mRole = role;
    }

    public RoleKey getId() {
        return (RoleKey) mRole.getId();
    }

    public String getTitle() {
        return mRole.getTitle();
    }
}
