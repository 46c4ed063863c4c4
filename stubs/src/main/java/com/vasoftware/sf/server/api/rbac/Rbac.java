/*
 * Stand-in for the core server (not part of this project): the Rbac API, over the
 * in-memory store. A role belongs to a project; its members, user names and group ids,
 * are the store's members of the role's id.
 */
package com.vasoftware.sf.server.api.rbac;

import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Iterator;

public class Rbac {
    /**
     * Lists the roles of the project that hold the member, or all of them where the member
     * is null.
     */
    private RoleList listRoles(ProjectPath projectPath, String member) {
        ObjectStore store = ObjectStore.getStore();
        RoleList result = new RoleList();
        for (Iterator it = store.list(RoleType.getType(), null, false).iterator(); it.hasNext();) {
            RoleDO role = (RoleDO) it.next();
            if (role.getProjectPath().equals(projectPath)
                    && (member == null || store.getMembers(role.getId()).contains(member))) {
                result.add(new RoleRow(role));
            }
        }
        return result;
    }

    public RoleList listRolesByProject(UserSessionKey sessionKey, ProjectPath projectPath) {
        return listRoles(projectPath, null);
    }

    public RoleList listRolesByUser(UserSessionKey sessionKey, String username, ProjectPath projectPath) {
        return listRoles(projectPath, username);
    }

    public RoleList listRolesByGroup(UserSessionKey sessionKey, GroupKey groupId, ProjectPath projectPath) {
        return listRoles(projectPath, groupId.getGuid());
    }
}
