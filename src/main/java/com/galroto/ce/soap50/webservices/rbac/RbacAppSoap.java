/*
 * Exposes role-based access control over SOAP by turning each request into one call on the backend
 * returned by getRbac(). Every public method follows the same order: validate the string
 * arguments, call checkAndSaveSessionId, resolve the project or role, check a permission, call the
 * backend with getSessionKey(), then marshal the result into a SOAP type. Role-scoped methods load
 * the RoleDO first because permission is checked against the project the role was created in, not
 * against any project passed by the caller. Checked backend exceptions are translated into the
 * SOAP faults each method declares. The private constructResource turns an operation cluster and
 * optional folder into the Resource that addCluster and removeCluster hand to the backend.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.WebService;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapList;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapListMarshaler;
import com.galroto.ce.soap50.webservices.cemain.OperationClusterConstants;
import com.galroto.ce.soap50.webservices.cemain.UserSoapList;
import com.galroto.ce.soap50.webservices.cemain.UserSoapListMarshaler;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.access.NoSuchOperationClusterException;
import com.vasoftware.sf.server.services.access.rbac.InvalidResourceException;
import com.vasoftware.sf.server.services.access.rbac.Resource;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;
import com.vasoftware.sf.server.services.access.rbac.RoleGroupList;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleNotFoundException;
import com.vasoftware.sf.server.services.access.rbac.RolePathList;
import com.vasoftware.sf.server.services.access.rbac.RoleUserList;
import com.vasoftware.sf.server.services.group.GroupMemberList;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.RepositoryKey;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.RoleType;

import java.util.Map;

/**
 * Implements IRbacAppSoap on top of WebService, whose helpers supply validation, session handling,
 * permission checks and path lookups; the methods here keep no state of their own beyond the
 * constant below.
 */
public class RbacAppSoap extends WebService implements IRbacAppSoap {

    /**
     * This is a single asterisk
     */
    private static final String RESOURCE_STAR = "*";

    public RbacAppSoap() {
    }

    /**
     * Only projectId and title are validated, so description may be null or empty and is passed
     * through unchanged to the backend.
     */
    public RoleSoapDO createRole(String sessionId, String projectId, String title,
            String description) throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        // Argument validation runs before the session check, so a blank projectId or title faults
        // even when the session would also be rejected.
        validateString("projectId", projectId);
        validateString("title", title);
        checkAndSaveSessionId(sessionId);

        // Get the project path
        ProjectPath projectPath = getProjectPath(projectId);

        // The permission check comes before the try block, so a denied caller gets
        // PermissionDeniedFault and no role is created.
        checkPermission(projectPath, ProjectType.CATEGORY_CREATE.CREATE_ROLE);

        try {
            RoleDO role = getRbac().createRole(getSessionKey(), title, projectPath, description);

            SoapMarshaler marshaler = RoleSoapDOMarshaler
                    .getInstance();

            // The marshaler works on untyped objects, so the converted result must be cast to the
            // SOAP type.
            RoleSoapDO roleSoapDO = (RoleSoapDO) marshaler.rmiToSoap(role);

            // The returned project id is the caller's own projectId string, set after marshaling
            // rather than read back from the created role.
            roleSoapDO.setProjectId(projectId);

            return roleSoapDO;
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * roleId is not passed through validateString here, so a null or empty id goes straight into
     * the RoleKey constructor and getRole.
     */
    public void deleteRole(String sessionId, String roleId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        try {
            // The role must be loaded first because the delete permission is checked against the
            // project it was created in.
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));

            checkPermission(roleDO.key(), RoleType.CATEGORY_DELETE.DELETE, roleDO
                    .getCreatedInProject());

            // Deletion uses the key of the loaded role, so it targets exactly the role that passed
            // the permission check.
            getRbac().deleteRole(getSessionKey(), roleDO.key());

        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        }

    }

    /**
     * The cluster name is checked here and again in constructResource; this early check rejects a
     * bad name before any role lookup or permission check.
     */
    public void addCluster(String sessionId, String roleId,
            String operationCluster, String folderId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault,
            IllegalArgumentFault {
        validateString("roleId", roleId);
        validateString("operationCluster", operationCluster);
        checkAndSaveSessionId(sessionId);

        if (!OperationClusterConstants.isValidClusterName(operationCluster)) {
            throw new IllegalArgumentFault("Illegal operation cluster: " + operationCluster);
        }

        try {
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));

            checkPermission(roleDO.key(), RoleType.CATEGORY_EDIT.ADD_OPERATION, roleDO
                    .getCreatedInProject());

            // Resolving the folder happens after the permission check, so an unauthorised caller
            // never triggers a folder lookup.
            Resource resource = constructResource(operationCluster, folderId);

            getRbac().addCluster(getSessionKey(), roleDO.key(), operationCluster,
                    resource);

        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidResourceException e) {
            // An invalid resource and an unknown operation cluster both reach the caller as
            // IllegalArgumentFault, while a duplicate assignment becomes ObjectAlreadyExistsFault.
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch(NoSuchOperationClusterException e){
            throw new IllegalArgumentFault(e);
        }

    }

    /**
     * Unlike addCluster there is no early cluster-name check, so an invalid name is only rejected
     * inside constructResource, after the role lookup and the REMOVE_OPERATION permission check.
     */
    public void removeCluster(String sessionId, String roleId,
            String operationCluster, String folderId) throws InvalidSessionFault,
            IllegalArgumentFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {

        validateString("roleId", roleId);
        validateString("operationCluster", operationCluster);

        checkAndSaveSessionId(sessionId);

        try {
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));

            checkPermission(roleDO.key(), RoleType.CATEGORY_EDIT.REMOVE_OPERATION,
                    roleDO.getCreatedInProject());

            Resource resource = constructResource(operationCluster, folderId);

            getRbac().removeCluster(getSessionKey(), roleDO.key(), operationCluster,
                    resource);

        } catch (RoleNotFoundException e) {
            // Both role-not-found and other not-found conditions from the backend map to
            // NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        } catch(NoSuchOperationClusterException e){
            throw new IllegalArgumentFault(e);
        } catch(NoSuchObjectException e){
            throw new NoSuchObjectFault(e);
        }

    }

    /**
     * Builds the resource an operation cluster is restricted to: the folder
     * path if a folder is given, otherwise a single asterisk.
     *
     * @param operationCluster
     * @param folderId
     * @return
     * @throws IllegalArgumentFault
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     */
    private Resource constructResource(String operationCluster,
            String folderId) throws IllegalArgumentFault, NoSuchObjectFault,
            InvalidSessionFault {
        // resourceString is the path the cluster is restricted to, and resourceStringGiven records
        // whether it names a real folder or is the asterisk wildcard.
        String resourceString;
        boolean resourceStringGiven;

        String id = folderId;

        // A folder counts as specified only when folderId is non-null and non-empty.
        boolean idSpecified = id != null && id.length() != 0;

        // For the ** cluster the folderId must be the empty string
        if (OperationClusterConstants.isStarStarCluster(operationCluster)) {
            resourceStringGiven = false;

            // For the star-star cluster only the exact empty string is accepted; both null and any
            // non-empty id are rejected. For example, folderId "" yields resource "*" with
            // resourceStringGiven false, while null raises IllegalArgumentFault.
            if (id == null || id.length() != 0) {
                throw new IllegalArgumentFault("folderId", "must be empty");
            }

            resourceString = RESOURCE_STAR;
        } else {
            // For other clusters null and empty are treated alike: both fall to the asterisk
            // wildcard, while a real id is resolved to its folder path string.
            if (idSpecified) {
                // getFolderPath resolves the id through the base class; its declared faults,
                // NoSuchObjectFault and InvalidSessionFault, pass straight out of this method.
                String folderPathString = getFolderPath(id).getFolderPathString();

                resourceStringGiven = true;
                resourceString = folderPathString;
            } else {
                resourceStringGiven = false;
                resourceString = RESOURCE_STAR;
            }
        }

        // getClusterResource receives the cluster name and whether a folder path was given, and
        // its result becomes the first Resource argument, with resourceString as the second.
        if (OperationClusterConstants.isValidClusterName(operationCluster)) {
            return new Resource(OperationClusterConstants.getClusterResource(operationCluster,
                    resourceStringGiven), resourceString);
        }

        // Reached only for an unknown cluster name; for removeCluster this is the sole validation
        // of that name.
        throw new IllegalArgumentFault("Illegal operation cluster: " + operationCluster);
    }

    /**
     * Needs only the role VIEW permission, unlike the member and group listings that need project
     * ADMIN.
     */
    public RoleClusterSoapList listClusters(String sessionId, String roleId)
            throws InvalidSessionFault, IllegalArgumentFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {
        validateString("roleId", roleId);

        checkAndSaveSessionId(sessionId);

        try {
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));

            checkPermission(roleDO.key(), RoleType.CATEGORY_VIEW.VIEW, roleDO
                    .getCreatedInProject());

            // The backend returns a raw Map of the role's clusters, which the marshaler converts
            // as a whole.
            Map map = getRbac().listClusters(getSessionKey(), roleDO.key());

            // The marshaler instance is obtained per call with the session key and the role's
            // project, so it cannot be shared across roles.
            SoapMarshaler marshaler = RoleClusterSoapListMarshaler
                    .getInstance(getSessionKey(), roleDO.getCreatedInProject());

            RoleClusterSoapList soapList = (RoleClusterSoapList) marshaler.rmiToSoap(map);

            return soapList;

        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        }

    }

    /**
     * The user is added within the role's own project; the username is passed as a plain string
     * and a rejected name becomes IllegalArgumentFault.
     */
    public void addUser(String sessionId, String roleId, String username)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        validateString("roleId", roleId);
        validateString("username", username);

        checkAndSaveSessionId(sessionId);

        try {
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));

            checkPermission(roleDO.key(), RoleType.CATEGORY_EDIT.ADD_OPERATION, roleDO
                    .getCreatedInProject());

            // Membership is scoped to roleDO.getCreatedInProject(), so a role cannot be granted to
            // a user in another project through this call.
            getRbac().addUser(getSessionKey(), username, roleDO.key(),
                    roleDO.getCreatedInProject());

        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }

    }

    /**
     * Checks the same ADD_OPERATION permission as addUser, and a backend not-found condition
     * becomes NoSuchObjectFault.
     */
    public void removeUser(String sessionId, String roleId, String username)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault {
        validateString("roleId", roleId);
        validateString("username", username);

        checkAndSaveSessionId(sessionId);

        try {
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));

            checkPermission(roleDO.key(), RoleType.CATEGORY_EDIT.ADD_OPERATION, roleDO
                    .getCreatedInProject());

            getRbac().removeUser(getSessionKey(), username, roleDO.key(),
                    roleDO.getCreatedInProject());

        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * The group is bound to the role within the caller's projectId, while the ADMIN permission is
     * checked on the project that owns the role.
     */
    public void addGroup(String sessionId, String groupId, String roleId,
            String projectId) throws IllegalArgumentFault, InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault {
        validateString("groupId", groupId);
        validateString("roleId", roleId);
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);

        // The project path is resolved before the role lookup, so an unknown project faults before
        // the role is looked up.
        ProjectPath projectPath = getProjectPath(projectId);

        try {
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));

            checkPermission(roleDO.key(), RoleType.CATEGORY_ADMIN.ADMIN, roleDO
                    .getCreatedInProject());

            getRbac().addGroup(getSessionKey(), new GroupKey(groupId), roleDO.key(),
                    projectPath);

        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }

    }

    /**
     * Mirrors addGroup: the caller's project scopes the removal, the role's project governs the
     * permission, and a backend not-found becomes NoSuchObjectFault.
     */
    public void removeGroup(String sessionId, String groupId, String roleId,
            String projectId) throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        validateString("groupId", groupId);
        validateString("roleId", roleId);
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectId);

        try {
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));

            checkPermission(roleDO.key(), RoleType.CATEGORY_ADMIN.ADMIN, roleDO
                    .getCreatedInProject());

            getRbac().removeGroup(getSessionKey(), new GroupKey(groupId), roleDO.key(),
                    projectPath);

        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Listing every role in a project requires project ADMIN, checked before the backend call; no
     * try block is needed because listRolesByProject throws no checked exception handled here.
     */
    public RoleSoapList getRoleList(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectId);

        checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);

        RoleList list = getRbac().listRolesByProject(getSessionKey(), projectPath);

        RoleSoapList soapList = (RoleSoapList) RoleSoapListMarshaler.getInstance()
                .rmiToSoap(list);

        return soapList;
    }

    /**
     * Only the role lookup and permission check sit inside the try; the member list is then
     * fetched with a new RoleKey built from the same roleId.
     */
    public UserSoapList getRoleMemberList(String sessionId, String roleId)
            throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        validateString("roleId", roleId);
        checkAndSaveSessionId(sessionId);

        try {
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));

            ProjectPath projectPath = roleDO.getCreatedInProject();

            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        } catch (RoleNotFoundException e) {
            // The fault is built from the roleId string rather than the caught exception.
            throw new NoSuchObjectFault(roleId);
        }

        RoleUserList roleUserList = getRbac().getUsers(getSessionKey(),
                new RoleKey(roleId));

        // RoleUserList is converted by the shared user-list marshaler, so the result has the same
        // SOAP shape as other user lists.
        UserSoapList soapList = (UserSoapList) UserSoapListMarshaler.getInstance()
                .rmiToSoap(roleUserList);

        return soapList;
    }

    /**
     * projectId is not passed through validateString here; only username is validated before the
     * session check.
     */
    public RoleSoapList getUserRoleList(String sessionId, String projectId,
            String username) throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        validateString("username", username);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectId);

        String currentUser = getUserName();
        // A caller asking about their own username needs only project VIEW, while asking about
        // anyone else needs project ADMIN; the comparison is exact and case-sensitive.
        if(currentUser.equals(username)){
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
        }else{
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        }

        RoleList roleList = getRbac().listRolesByUser(getSessionKey(), username,
                projectPath);

        RoleSoapList soapList = (RoleSoapList) RoleSoapListMarshaler.getInstance()
                .rmiToSoap(roleList);

        return soapList;
    }

    /**
     * Requires project ADMIN on the caller's project, which is also the scope in which the group's
     * roles are listed.
     */
    public RoleSoapList getGroupRoleList(String sessionId, String groupId,
            String projectId) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        validateString("groupId", groupId);
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectId);

        checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);

        RoleList roleList = getRbac().listRolesByGroup(getSessionKey(),
                new GroupKey(groupId), projectPath);

        RoleSoapList soapList = (RoleSoapList) RoleSoapListMarshaler.getInstance()
                .rmiToSoap(roleList);

        return soapList;
    }

    /**
     * Permission is taken from the role's creation project; the groups are then read by role key
     * alone and marshaled as a plain group list.
     */
    public GroupSoapList getRoleGroupList(String sessionId, String roleId)
            throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        validateString("roleId", roleId);
        checkAndSaveSessionId(sessionId);

        try {
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));

            ProjectPath projectPath = roleDO.getCreatedInProject();

            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        } catch (RoleNotFoundException e) {
             throw new NoSuchObjectFault(roleId);
        }

        RoleGroupList roleGroupList = getRbac().getGroups(getSessionKey(),
                new RoleKey(roleId));

        GroupSoapList soapList = (GroupSoapList) GroupSoapListMarshaler
                .getInstance().rmiToSoap(roleGroupList);

        return soapList;
    }

    /**
     * Returns the group-to-role assignments for the whole project and requires project ADMIN.
     */
    public RoleGroupSoapList listGroupRolesByProject(String sessionId, String projectId)
            throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        validateString("projectId", projectId);
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectId);

        checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);

        RoleGroupList roleGroupList = getRbac().listGroupRolesByProject(getSessionKey(), projectPath);

        RoleGroupSoapList soapList = (RoleGroupSoapList) RoleGroupSoapListMarshaler
                .getInstance().rmiToSoap(roleGroupList);

        return soapList;
    }

    public UserSoapList getRoleGroupUsers(String sessionId, String projectId, String roleId)
            throws IllegalArgumentFault, InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        validateString("roleId", roleId);
        checkAndSaveSessionId(sessionId);

        // The project id must name a project; permission is checked on the project that owns the
        // role, while the user lookup goes by role key only.
        getProjectPath(projectId);
        try {
            RoleDO roleDO = getRbac().getRole(getSessionKey(), new RoleKey(roleId));
            checkPermission(roleDO.getCreatedInProject(), ProjectType.CATEGORY_ADMIN.ADMIN);
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(roleId);
        }

        // The group members holding the role are converted with the same user-list marshaler as
        // getRoleMemberList.
        GroupMemberList groupMemberList = getRbac().getRoleGroupUsers(getSessionKey(), new RoleKey(roleId));

        UserSoapList soapList = (UserSoapList) UserSoapListMarshaler
                .getInstance().rmiToSoap(groupMemberList);

        return soapList;
    }

    /**
     * Both ids are validated, then the role is loaded so that ADMIN can be checked on its creation
     * project before any path is read.
     */
    public SoapNamedValues listRolePaths(String sessionId, String roleId,
            String repositoryId) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault, IllegalArgumentFault {
        validateString("roleId", roleId);
        validateString("repositoryId", repositoryId);

        checkAndSaveSessionId(sessionId);

        // role stays null only if getRole throws, and that case always leaves the method through
        // the catch, so later uses see a loaded role.
        RoleDO role = null;
        try {
            role = getRbac().getRole(getSessionKey(), new RoleKey(roleId));
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        }

        checkPermission(role.getCreatedInProject(), ProjectType.CATEGORY_ADMIN.ADMIN);

        try {
            // The two boolean flags are passed to the backend as false with no caller control.
            RolePathList rolePathList = getRbac().listRolePaths(getSessionKey(), role.key(), new RepositoryKey(repositoryId), false, false);

            return (SoapNamedValues) RolePathSoapListMarshaler.getInstance().rmiToSoap(rolePathList);
        } catch (NoSuchObjectException e) {
            // NoSuchObjectException must be caught before the broad Exception handler; otherwise
            // it would be reported as SystemFault.
            throw new NoSuchObjectFault(e);
        } catch (Exception e) {
            // Every other failure, including runtime exceptions from marshaling, is wrapped as
            // SystemFault.
            throw new SystemFault(e);
        }
    }

    /**
     * Converts the SOAP name-value pairs into a RolePathList and stores it for the role and
     * repository, after the same lookup and ADMIN check as listRolePaths.
     */
    public void setRolePaths(String sessionId, String roleId,
            String repositoryId, SoapNamedValues soapNamedValues)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, IllegalArgumentFault {
        validateString("roleId", roleId);
        validateString("repositoryId", repositoryId);

        checkAndSaveSessionId(sessionId);

        RoleDO role = null;
        try {
            role = getRbac().getRole(getSessionKey(), new RoleKey(roleId));
        } catch (RoleNotFoundException e) {
            throw new NoSuchObjectFault(e);
        }

        checkPermission(role.getCreatedInProject(), ProjectType.CATEGORY_ADMIN.ADMIN);

        try {
            // Conversion happens before the backend call, so input that fails to convert leaves
            // the stored paths unchanged.
            RolePathList rolePathList = (RolePathList) RolePathSoapListMarshaler.getInstance()
                    .soapToRmi(soapNamedValues);

            getRbac().setRolePaths(getSessionKey(), role.key(), new RepositoryKey(repositoryId), rolePathList);
        } catch (Exception e) {
            // Unlike listRolePaths, no failure is mapped to NoSuchObjectFault here; conversion and
            // backend errors alike become SystemFault.
            throw new SystemFault(e);
        }

    }

}
