/*
 * Stand-in for the core server (not part of this project): the Rbac API, over the
 * in-memory store. A role belongs to the project it is created in and holds the
 * operation clusters and repository paths given to it; its users are the store's members
 * of the role, and it is given to groups in projects. The callers check the rights.
 */
package com.vasoftware.sf.server.api.rbac;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.access.NoSuchOperationClusterException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.InvalidResourceException;
import com.vasoftware.sf.server.services.access.rbac.Resource;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupList;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupRow;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleNotFoundException;
import com.vasoftware.sf.server.services.access.rbac.RolePathList;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;
import com.vasoftware.sf.server.services.access.rbac.RoleUserList;
import com.vasoftware.sf.server.services.group.GroupDO;
import com.vasoftware.sf.server.services.group.GroupMemberList;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RepositoryKey;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.RoleType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Rbac {
    protected ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    private String getUsername(UserSessionKey sessionKey) {
        String username = getStore().getSessionUser(sessionKey);
        return username == null ? "nobody" : username;
    }

    private RoleDO findRole(RoleKey roleId) throws RoleNotFoundException {
        try {
            return (RoleDO) getStore().get(roleId, RoleDO.class);
        }
        catch (NoSuchObjectException e) {
            throw new RoleNotFoundException(roleId.getGuid());
        }
    }

    private void store(UserSessionKey sessionKey, RoleDO role) throws RoleNotFoundException {
        try {
            getStore().update(role, getUsername(sessionKey));
        }
        catch (NoSuchObjectException e) {
            throw new RoleNotFoundException(e);
        }
    }

    private List listRoles() {
        return getStore().list(RoleType.getType(), null, false);
    }

    /* Roles */

    /**
     * Creates a role in the project; its title must be new there, in any case.
     */
    public RoleDO createRole(UserSessionKey sessionKey, String title, ProjectPath projectPath,
                             String description)
        throws ObjectAlreadyExistsException {
        for (Iterator it = listRolesByProject(sessionKey, projectPath).iterator(); it.hasNext();) {
            if (((RoleRow) it.next()).getTitle().equalsIgnoreCase(title)) {
                throw new ObjectAlreadyExistsException(title);
            }
        }
        RoleDO role = new RoleDO();
        role.setTitle(title);
        role.setDescription(description);
        role.setCreatedInProject(projectPath);
        try {
            role.setProjectId((ProjectKey) getStore().getKey(projectPath));
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        getStore().add(role, null, getUsername(sessionKey));
        return role;
    }

    public RoleDO getRole(UserSessionKey sessionKey, RoleKey roleId) throws RoleNotFoundException {
        return findRole(roleId);
    }

    public void deleteRole(UserSessionKey sessionKey, RoleKey roleId) throws RoleNotFoundException {
        findRole(roleId);
        getStore().remove(roleId);
    }

    public RoleList listRolesByProject(UserSessionKey sessionKey, ProjectPath projectPath) {
        RoleList result = new RoleList();
        for (Iterator it = listRoles().iterator(); it.hasNext();) {
            RoleDO role = (RoleDO) it.next();
            if (role.getCreatedInProject().equals(projectPath)) {
                result.add(new RoleRow(role));
            }
        }
        return result;
    }

    /* Operation clusters */

    /**
     * Gives the role the cluster on the resource.
     */
    public void addCluster(UserSessionKey sessionKey, RoleKey roleId, String operationCluster,
                           Resource resource)
        throws RoleNotFoundException, InvalidResourceException, ObjectAlreadyExistsException,
        NoSuchOperationClusterException {
        RoleDO role = findRole(roleId);
        List resources = (List) role.getClusters().get(operationCluster);
        if (resources == null) {
            resources = new ArrayList();
            role.getClusters().put(operationCluster, resources);
        }
        if (resources.contains(resource)) {
            throw new ObjectAlreadyExistsException(operationCluster + " on " + resource);
        }
        resources.add(resource);
        store(sessionKey, role);
    }

    /**
     * Takes the cluster on the resource from the role.
     * 
     * @throws NoSuchOperationClusterException
     *             when the role holds the cluster on no resource
     * @throws NoSuchObjectException
     *             when the role holds the cluster, but not on this resource
     */
    public void removeCluster(UserSessionKey sessionKey, RoleKey roleId, String operationCluster,
                              Resource resource)
        throws RoleNotFoundException, NoSuchOperationClusterException, NoSuchObjectException {
        RoleDO role = findRole(roleId);
        List resources = (List) role.getClusters().get(operationCluster);
        if (resources == null) {
            throw new NoSuchOperationClusterException(operationCluster);
        }
        if (!resources.remove(resource)) {
            throw new NoSuchObjectException(operationCluster + " on " + resource);
        }
        if (resources.isEmpty()) {
            role.getClusters().remove(operationCluster);
        }
        store(sessionKey, role);
    }

    /**
     * Returns the role's clusters: a list of resources by cluster name.
     */
    public Map listClusters(UserSessionKey sessionKey, RoleKey roleId) throws RoleNotFoundException {
        return findRole(roleId).getClusters();
    }

    /* Users */

    public void addUser(UserSessionKey sessionKey, String username, RoleKey roleId,
                        ProjectPath projectPath)
        throws RoleNotFoundException, InvalidUsernameException, ObjectAlreadyExistsException {
        findRole(roleId);
        if (!getStore().getMembers(roleId).add(getStore().getUser(username).getUsername())) {
            throw new ObjectAlreadyExistsException(username);
        }
    }

    public void removeUser(UserSessionKey sessionKey, String username, RoleKey roleId,
                           ProjectPath projectPath)
        throws RoleNotFoundException, NoSuchObjectException {
        findRole(roleId);
        try {
            if (getStore().getMembers(roleId).remove(getStore().getUser(username).getUsername())) {
                return;
            }
        }
        catch (InvalidUsernameException e) {
            // no such user holds no role
        }
        throw new NoSuchObjectException(username);
    }

    public RoleUserList getUsers(UserSessionKey sessionKey, RoleKey roleId) {
        RoleUserList result = new RoleUserList();
        for (Iterator it = new TreeSet(getStore().getMembers(roleId)).iterator(); it.hasNext();) {
            try {
                result.add(new UserRow(getStore().getUser((String) it.next())));
            }
            catch (InvalidUsernameException e) {
                // a user that is gone holds no role any more
            }
        }
        return result;
    }

    /**
     * Lists the roles of the project that the user holds.
     */
    public RoleList listRolesByUser(UserSessionKey sessionKey, String username,
                                    ProjectPath projectPath) {
        RoleList result = new RoleList();
        try {
            username = getStore().getUser(username).getUsername();
        }
        catch (InvalidUsernameException e) {
            // no such user holds no role
            return result;
        }
        for (Iterator it = listRolesByProject(sessionKey, projectPath).iterator(); it.hasNext();) {
            RoleRow row = (RoleRow) it.next();
            if (getStore().getMembers(row.getId()).contains(username)) {
                result.add(row);
            }
        }
        return result;
    }

    /* Groups */

    private GroupDO getGroup(GroupKey groupId) throws NoSuchObjectException {
        return (GroupDO) getStore().get(groupId, GroupDO.class);
    }

    /**
     * Gives the role to the group in the project.
     * 
     * @throws SfSystemException
     *             when no group has the key
     */
    public void addGroup(UserSessionKey sessionKey, GroupKey groupId, RoleKey roleId,
                         ProjectPath projectPath)
        throws RoleNotFoundException, ObjectAlreadyExistsException {
        RoleDO role = findRole(roleId);
        try {
            getGroup(groupId);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        if (!role.getGroups(projectPath).add(groupId.getGuid())) {
            throw new ObjectAlreadyExistsException(groupId.getGuid());
        }
        store(sessionKey, role);
    }

    public void removeGroup(UserSessionKey sessionKey, GroupKey groupId, RoleKey roleId,
                            ProjectPath projectPath)
        throws RoleNotFoundException, NoSuchObjectException {
        RoleDO role = findRole(roleId);
        if (!role.getGroups(projectPath).remove(groupId.getGuid())) {
            throw new NoSuchObjectException(groupId.getGuid());
        }
        store(sessionKey, role);
    }

    /**
     * Adds a row for each stored group of the ids; groups that are gone are left out.
     */
    private void addGroupRows(RoleGroupList list, Set groupIds, RoleKey roleId) {
        for (Iterator it = groupIds.iterator(); it.hasNext();) {
            try {
                list.add(new RoleGroupRow(getGroup(new GroupKey((String) it.next())), roleId));
            }
            catch (NoSuchObjectException e) {
                // a group that is gone holds no role any more
            }
        }
    }

    /**
     * Lists the groups given the role, in any project, each once.
     */
    public RoleGroupList getGroups(UserSessionKey sessionKey, RoleKey roleId) {
        RoleGroupList result = new RoleGroupList();
        try {
            Set groupIds = new LinkedHashSet();
            for (Iterator it = findRole(roleId).getGroups().values().iterator(); it.hasNext();) {
                groupIds.addAll((Set) it.next());
            }
            addGroupRows(result, groupIds, roleId);
        }
        catch (RoleNotFoundException e) {
            // no such role is given to no group
        }
        return result;
    }

    /**
     * Lists each group with each role it is given in the project.
     */
    public RoleGroupList listGroupRolesByProject(UserSessionKey sessionKey, ProjectPath projectPath) {
        RoleGroupList result = new RoleGroupList();
        for (Iterator it = listRoles().iterator(); it.hasNext();) {
            RoleDO role = (RoleDO) it.next();
            addGroupRows(result, role.getGroups(projectPath), role.key());
        }
        return result;
    }

    /**
     * Lists the roles the group is given in the project.
     */
    public RoleList listRolesByGroup(UserSessionKey sessionKey, GroupKey groupId,
                                     ProjectPath projectPath) {
        RoleList result = new RoleList();
        for (Iterator it = listRoles().iterator(); it.hasNext();) {
            RoleDO role = (RoleDO) it.next();
            if (role.getGroups(projectPath).contains(groupId.getGuid())) {
                result.add(new RoleRow(role));
            }
        }
        return result;
    }

    /**
     * Lists the members of the groups given the role, each once.
     */
    public GroupMemberList getRoleGroupUsers(UserSessionKey sessionKey, RoleKey roleId) {
        Set usernames = new TreeSet();
        for (Iterator it = getGroups(sessionKey, roleId).iterator(); it.hasNext();) {
            usernames.addAll(getStore().getMembers(((RoleGroupRow) it.next()).getId()));
        }
        GroupMemberList result = new GroupMemberList();
        for (Iterator it = usernames.iterator(); it.hasNext();) {
            try {
                result.add(new UserRow(getStore().getUser((String) it.next())));
            }
            catch (InvalidUsernameException e) {
                // a user that is gone is no member any more
            }
        }
        return result;
    }

    /* Repository paths */

    /**
     * Lists the paths set for the role in the repository. The two flags (false in every
     * caller) change nothing here: the stand-in keeps only the paths set on the role.
     */
    public RolePathList listRolePaths(UserSessionKey sessionKey, RoleKey roleId,
                                      RepositoryKey repositoryId, boolean firstFlag,
                                      boolean secondFlag)
        throws NoSuchObjectException {
        RolePathList result = new RolePathList();
        RolePathList paths = (RolePathList) findRole(roleId).getPaths().get(repositoryId.getGuid());
        if (paths != null) {
            result.putAll(paths);
        }
        return result;
    }

    /**
     * Replaces the paths of the role in the repository.
     */
    public void setRolePaths(UserSessionKey sessionKey, RoleKey roleId, RepositoryKey repositoryId,
                             RolePathList rolePaths)
        throws RoleNotFoundException {
        RoleDO role = findRole(roleId);
        RolePathList paths = new RolePathList();
        paths.putAll(rolePaths);
        role.getPaths().put(repositoryId.getGuid(), paths);
        store(sessionKey, role);
    }
}
