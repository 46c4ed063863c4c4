package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapList;
import com.galroto.ce.soap50.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;

/**
 * RBAC application specific service interface.
 */
public interface IRbacAppSoap {

    /*
     * Creates a role in a project.
     * projectId - a valid project id
     * title - a short title for the role
     * description - a longer description for the role
     *
     * Returns the created role.
     *
     * @param sessionId
     * @param projectId
     * @param title
     * @param description
     * @return
     */
    public RoleSoapDO createRole(String sessionId, String projectId,
            String title, String description) throws RemoteException;

    /*
     * Deletes a role.
     *
     * @param sessionId
     * @param roleId
     * @throws RemoteException
     */
    public void deleteRole(String sessionId, String roleId) throws RemoteException;

    /**
     * Adds an operation cluster to a role. operationCluster - the operation
     * cluster; folderId - the folder to restrict this operation to, or empty for
     * all. Requires role:edit:addOperation permission in the project that this
     * role was created in.
     *
     * @param sessionId
     * @param roleId
     * @param operationCluster
     * @param folderId
     * @throws RemoteException
     */
    public void addCluster(String sessionId, String roleId, String operationCluster,
            String folderId) throws RemoteException;

    /**
     * Removes an operation cluster from a role. operationCluster - the operation
     * cluster; folderId - the folder the operation is restricted to, or empty for
     * all. Requires role:edit:removeOperation permission in the project that
     * this role was created in.
     *
     * @param sessionId
     * @param roleId
     * @param operationCluster
     * @param folderId
     * @throws RemoteException
     */
    public void removeCluster(String sessionId, String roleId, String operationCluster,
            String folderId) throws RemoteException;

    /**
     * Lists the operation clusters attached to a role, each paired with the resource it is
     * restricted to.
     */
    public RoleClusterSoapList listClusters(String sessionId, String roleId)
            throws RemoteException;

    /**
     * Adds a user, given by username, to a role. The membership is recorded in the project the
     * role was created in.
     */
    public void addUser(String sessionId, String roleId, String username)
            throws RemoteException;

    public void removeUser(String sessionId, String roleId, String username)
            throws RemoteException;

    /**
     * Grants a role to a group within the given project. groupId comes before roleId here, unlike
     * the order used by addUser.
     */
    public void addGroup(String sessionId, String groupId, String roleId,
            String projectId) throws RemoteException;

    public void removeGroup(String sessionId, String groupId, String roleId,
            String projectId) throws RemoteException;

    /**
     * Lists every role defined in the given project.
     */
    public RoleSoapList getRoleList(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Lists the users who are direct members of a role.
     */
    public UserSoapList getRoleMemberList(String sessionId, String roleId)
            throws RemoteException;

    /**
     * Lists the roles a user holds in a project. Asking about yourself needs less permission than
     * asking about another user.
     */
    public RoleSoapList getUserRoleList(String sessionId, String projectId, String username)
            throws RemoteException;

    public RoleSoapList getGroupRoleList(String sessionId, String groupId, String project)
            throws RemoteException;

    public GroupSoapList getRoleGroupList(String sessionId, String roleId)
             throws RemoteException;

    /**
     * Lists the group-to-role assignments across one project.
     */
    public RoleGroupSoapList listGroupRolesByProject(String sessionId,
                             String projectId) throws RemoteException;

    public UserSoapList getRoleGroupUsers(String sessionId, String projectId,
            String roleId) throws RemoteException;

    /**
     * Returns a role's path entries for one repository as named values. setRolePaths accepts the
     * same shape back.
     */
    public SoapNamedValues listRolePaths(String sessionId, String roleId,
            String repositoryId) throws RemoteException;

    public void setRolePaths(String sessionId, String roleId,
            String repositoryId, SoapNamedValues soapNamedValues)
            throws RemoteException;
}
