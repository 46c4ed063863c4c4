/*
 * Stand-in for the core server (not part of this project): one group in a role group
 * list, with the role it is given.
 */
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.services.group.GroupDO;
import com.vasoftware.sf.server.services.group.GroupRow;
import com.vasoftware.sf.server.types.RoleKey;

public class RoleGroupRow extends GroupRow {
    private RoleKey mRoleId;

    public RoleGroupRow(GroupDO group, RoleKey roleId) {
        super(group);
        mRoleId = roleId;
    }

    public RoleKey getRoleId() {
        return mRoleId;
    }
}
