/*
 * Stand-in for the core server (not part of this project): the main API, over the
 * in-memory store. Rights: a super user may do anything; another user may act in the
 * projects that hold that user as a member. The licence has always expired.
 */
package com.vasoftware.sf.server.api.sfmain;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.attachment.AttachmentRow;
import com.vasoftware.sf.server.services.auditing.AuditChangeStatus;
import com.vasoftware.sf.server.services.auditing.AuditHistoryList;
import com.vasoftware.sf.server.services.auditing.AuditHistoryRow;
import com.vasoftware.sf.server.services.comment.CommentList;
import com.vasoftware.sf.server.services.core.VersionInformationList;
import com.vasoftware.sf.server.services.core.VersionInformationRow;
import com.vasoftware.sf.server.services.relationship.GenericRelationshipList;
import com.vasoftware.sf.server.services.relationship.GenericRelationshipRow;
import com.vasoftware.sf.server.services.relationship.InvalidRelationshipException;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.relationship.RelationshipDO;
import com.vasoftware.sf.server.types.AttachmentKey;
import com.vasoftware.sf.server.types.AttachmentType;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.RelationshipType;
import com.vasoftware.sf.common.BadParameterException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.UserLimitExceededException;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.common.filestorage.RawFileStorage;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.server.services.application.NoSuchApplicationException;
import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectMemberList;
import com.vasoftware.sf.server.services.core.ProjectMemberRow;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.core.ProjectStatus;
import com.vasoftware.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.docman.DocumentFolderDO;
import com.vasoftware.sf.server.services.group.GroupDO;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupMemberList;
import com.vasoftware.sf.server.services.group.GroupRow;
import com.vasoftware.sf.server.services.group.InvalidGroupnameException;
import com.vasoftware.sf.server.services.messaging.MessagingException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.IllegalUserModificationException;
import com.vasoftware.sf.server.services.user.LastSuperUserException;
import com.vasoftware.sf.server.services.user.NameAlreadyExistsException;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.services.user.UserStatus;
import com.vasoftware.sf.server.types.DocManApplication;
import com.vasoftware.sf.server.types.ExternalSystemKey;
import com.vasoftware.sf.server.types.FrsAppFolderType;
import com.vasoftware.sf.server.types.FrsApplication;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.GroupType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.TaskAppFolderType;
import com.vasoftware.sf.server.types.TaskMgrApplication;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.authentication.InvalidPasswordException;
import com.vasoftware.sf.server.services.authentication.InvalidSessionKeyException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.FolderList;
import com.vasoftware.sf.server.services.core.FolderRow;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.services.comment.CommentDO;
import com.vasoftware.sf.server.services.comment.CommentRow;
import com.vasoftware.sf.server.types.CommentType;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.field.TransitionConstants;
import com.vasoftware.sf.server.services.field.TransitionList;
import com.vasoftware.sf.server.services.field.TransitionRow;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FieldType;
import com.vasoftware.sf.server.types.FieldValueKey;
import com.vasoftware.sf.server.types.NamedValue;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.UserKey;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

public class SfMain {
    protected ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    /**
     * The licence check: no licence is installed, so it has expired, always.
     */
    public boolean hasLicenseExpired(UserSessionKey sessionKey) {
        return true;
    }

    /**
     * Returns the user of the session.
     */
    public UserDO getCurrentUserData(UserSessionKey sessionKey) throws InvalidSessionKeyException {
        String username = getStore().getSessionUser(sessionKey);
        if (username == null) {
            throw new InvalidSessionKeyException(String.valueOf(sessionKey));
        }
        try {
            return getStore().getUser(username);
        }
        catch (InvalidUsernameException e) {
            throw new InvalidSessionKeyException(String.valueOf(sessionKey));
        }
    }

    public UserDO getUserData(UserSessionKey sessionKey, String username)
        throws InvalidUsernameException {
        return getStore().getUser(username);
    }

    public ObjectKey getObjectKey(UserSessionKey sessionKey, String objectId)
        throws NoSuchObjectException {
        return getStore().getKey(objectId);
    }

    public ObjectKey getObjectKey(UserSessionKey sessionKey, Path path) throws NoSuchObjectException {
        return getStore().getKey(path);
    }

    public Path getObjectPath(UserSessionKey sessionKey, ObjectKey objectKey)
        throws NoSuchObjectException {
        return getStore().getPath(objectKey);
    }

    /**
     * Returns the key of the folder at the path.
     * 
     * @throws SfSystemException
     *             when no folder is stored there
     */
    public FolderKey getFolderKey(UserSessionKey sessionKey, FolderPath folderPath) {
        try {
            return (FolderKey) getStore().getKey(folderPath);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Returns the key of the item at the path.
     * 
     * @throws SfSystemException
     *             when no item is stored there
     */
    public ItemKey getItemKey(UserSessionKey sessionKey, ItemPath itemPath) {
        try {
            return (ItemKey) getStore().getKey(itemPath);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Returns the name, or the name followed by the first number that makes it unique among
     * the folders in the parent folder.
     */
    public String makeUniqueFolderName(UserSessionKey sessionKey, FolderKey parentFolderId,
                                       String folderName)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        Path parentPath = getStore().getPath(parentFolderId);
        String name = folderName;
        for (int i = 1; exists(new FolderPath((FolderPath) parentPath, name)); i++) {
            name = folderName + i;
        }
        return name;
    }

    private boolean exists(Path path) {
        try {
            getStore().getKey(path);
            return true;
        }
        catch (NoSuchObjectException e) {
            return false;
        }
    }

    /**
     * Lists the folders in the folder, or under it when recursive.
     */
    public FolderList listFolders(UserSessionKey sessionKey, FolderKey folderId, boolean recursive)
        throws NoSuchObjectException {
        Path parentPath = getStore().getPath(folderId);
        FolderList result = new FolderList();
        List folders = getStore().list(null, parentPath, recursive);
        for (Iterator it = folders.iterator(); it.hasNext();) {
            Object object = it.next();
            if (object instanceof FolderDO) {
                result.add(new FolderRow((FolderDO) object));
            }
        }
        return result;
    }

    public ItemDO getItemData(UserSessionKey sessionKey, ItemKey itemId) throws NoSuchObjectException {
        return (ItemDO) getStore().get(itemId, ItemDO.class);
    }

    /**
     * Returns the external system of the key, such as an SCM server's ScmSystemDO.
     */
    public Object getExternalSystemData(UserSessionKey sessionKey, ExternalSystemKey systemId)
        throws NoSuchObjectException {
        return getStore().get(systemId.getGuid());
    }

    public boolean hasPermission(UserSessionKey sessionKey, String username, ProjectPath projectPath,
                                 Operation operation, Object object)
        throws InvalidUsernameException {
        // This stub ignores the operation and the object, so membership alone decides, as it does
        // in the other permission checks here. The core server's role-based check decides each
        // operation by the user's roles.
        return getStore().mayAct(username, projectPath);
    }

    /**
     * Tells whether the user may act on objects of the operation's type in the folder.
     */
    public boolean hasGeneralPermission(UserSessionKey sessionKey, String username, ProjectPath projectPath,
                                        Operation operation, FolderPath folderPath)
        throws InvalidUsernameException {
        return getStore().mayAct(username, projectPath);
    }

    /**
     * Tells whether the user may act on the object: in the project that holds it, or
     * anywhere as a super user.
     */
    public boolean hasPermission(UserSessionKey sessionKey, String username, Operation operation,
                                 ObjectKey objectId)
        throws InvalidUsernameException {
        try {
            return getStore().mayAct(username, getStore().getPath(objectId).getProjectPath());
        }
        catch (NoSuchObjectException e) {
            return getStore().getUser(username).getIsSuperUser();
        }
    }

    public void checkPermission(UserSessionKey sessionKey, String username, ProjectPath projectPath,
                                Operation operation, Object object)
        throws RBACPermissionDeniedException, InvalidUsernameException {
        if (!hasPermission(sessionKey, username, projectPath, operation, object)) {
            throw new RBACPermissionDeniedException(username + ": " + operation + " on " + object);
        }
    }

    /**
     * Lets a super user act anywhere and a member in the project; without a project only a
     * super user.
     */
    private void checkRight(UserSessionKey sessionKey, ProjectPath projectPath)
        throws RBACPermissionDeniedException {
        getStore().checkRight(sessionKey, projectPath);
    }

    private String getUsername(UserSessionKey sessionKey) {
        String username = getStore().getSessionUser(sessionKey);
        return username == null ? "nobody" : username;
    }

    public ConfigurationDO getConfiguration(UserSessionKey sessionKey) {
        return new ConfigurationDO();
    }

    public String getApplicationRootFolderName(UserSessionKey sessionKey, String applicationName)
        throws NoSuchApplicationException {
        if (applicationName == null) {
            throw new NoSuchApplicationException(applicationName);
        }
        return applicationName;
    }

    /* Projects */

    /**
     * Creates a project under the path "projects.name", with its documents application
     * folder and that folder's root document folder, its task application folder and its
     * file release application folder; the creator becomes its first member.
     */
    public ProjectDO createProject(UserSessionKey sessionKey, String name, String title,
                                   String description)
        throws InvalidNameException, ObjectAlreadyExistsException, RBACPermissionDeniedException,
        BadParameterException {
        checkRight(sessionKey, null);
        if (name == null || !name.equals(SfNameHandler.convertToValidSfName(name))) {
            throw new InvalidNameException(name);
        }
        if (title == null || title.trim().length() == 0) {
            throw new BadParameterException("A project needs a title");
        }
        ProjectDO project = new ProjectDO();
        project.setPath(new ProjectPath("projects." + name));
        project.setTitle(title);
        project.setDescription(description);
        project.setStatus(ProjectStatus.ACTIVE.getValue());
        String username = getUsername(sessionKey);
        ObjectKey key = getStore().add(project, project.getPath(), username);
        FolderDO appFolder = new FolderDO();
        appFolder.setPath(DocManApplication.getApplicationFolder(project.getPath()));
        appFolder.setProjectId((ProjectKey) key);
        appFolder.setTitle(DocManApplication.APPLICATION_FOLDER_NAME);
        FolderKey appFolderId = (FolderKey) getStore().add(appFolder, appFolder.getPath(), username);
        FolderDO root = new DocumentFolderDO();
        root.setPath(new FolderPath(appFolder.getPath(), "root"));
        root.setParentFolderId(appFolderId);
        root.setProjectId((ProjectKey) key);
        root.setTitle("Root Folder");
        getStore().add(root, root.getPath(), username);
        FolderDO taskAppFolder = new FolderDO(TaskAppFolderType.getType());
        taskAppFolder.setPath(TaskMgrApplication.getApplicationFolder(project.getPath()));
        taskAppFolder.setProjectId((ProjectKey) key);
        taskAppFolder.setTitle(TaskMgrApplication.APPLICATION_FOLDER_NAME);
        getStore().add(taskAppFolder, taskAppFolder.getPath(), username);
        FolderDO frsFolder = new FolderDO(FrsAppFolderType.getType());
        frsFolder.setPath(FrsApplication.getApplicationFolder(project.getPath()));
        frsFolder.setProjectId((ProjectKey) key);
        frsFolder.setTitle(FrsApplication.APPLICATION_FOLDER_NAME);
        getStore().add(frsFolder, frsFolder.getPath(), username);
        getStore().getMembers(key).add(username);
        return project;
    }

    public ProjectDO getProjectData(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        return (ProjectDO) getStore().get(projectId, ProjectDO.class);
    }

    public void deleteProject(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        ProjectDO project = getProjectData(sessionKey, projectId);
        List contents = getStore().list(null, project.getPath(), true);
        for (Iterator it = contents.iterator(); it.hasNext();) {
            getStore().remove(((ObjectDO) it.next()).getId());
        }
        getStore().remove(projectId);
    }

    private ProjectList toProjectList(List projects) {
        ProjectList result = new ProjectList();
        for (Iterator it = projects.iterator(); it.hasNext();) {
            ProjectDO project = (ProjectDO) it.next();
            // templates are listed by Template alone
            if (project.getPath().getPathString().startsWith("projects.")) {
                result.add(new ProjectRow(project));
            }
        }
        return result;
    }

    /**
     * Lists the active projects, or those that the filter lets through.
     */
    public ProjectList getProjectList(UserSessionKey sessionKey, Filter filter)
        throws SearchQuerySyntaxException {
        List projects = getStore().list(ProjectType.getType(), null, false);
        for (Iterator it = projects.iterator(); it.hasNext();) {
            ProjectDO project = (ProjectDO) it.next();
            String status = filter == null ? ProjectStatus.ACTIVE.getValue() : ((StringFilter) filter).getValue();
            if (!status.equals(project.getStatus())) {
                it.remove();
            }
        }
        return toProjectList(projects);
    }

    /**
     * Lists the active projects that hold the user as a member.
     */
    public ProjectList getProjectsForUser(UserSessionKey sessionKey, String username)
        throws InvalidUsernameException {
        UserDO user = getStore().getUser(username);
        List projects = getStore().list(ProjectType.getType(), null, false);
        for (Iterator it = projects.iterator(); it.hasNext();) {
            ProjectDO project = (ProjectDO) it.next();
            if (!ProjectStatus.ACTIVE.getValue().equals(project.getStatus())
                    || !getStore().getMembers(project.getId()).contains(user.getUsername())) {
                it.remove();
            }
        }
        return toProjectList(projects);
    }

    public ProjectList getUserProjects(UserSessionKey sessionKey, String username)
        throws InvalidUsernameException {
        return getProjectsForUser(sessionKey, username);
    }

    /**
     * Lists the projects of the user that the asking user may see too.
     */
    public ProjectList getProjectListForUser(UserSessionKey sessionKey, String askingUser,
                                             String username)
        throws InvalidUsernameException, RBACPermissionDeniedException {
        ProjectList projects = getProjectsForUser(sessionKey, username);
        for (Iterator it = projects.iterator(); it.hasNext();) {
            ProjectRow row = (ProjectRow) it.next();
            if (!getStore().mayAct(askingUser, row.getPath())) {
                it.remove();
            }
        }
        return projects;
    }

    public void addProjectMember(UserSessionKey sessionKey, ProjectKey projectId, String username)
        throws NoSuchObjectException, InvalidUsernameException, RBACPermissionDeniedException {
        checkRight(sessionKey, getProjectData(sessionKey, projectId).getPath());
        getStore().getMembers(projectId).add(getStore().getUser(username).getUsername());
    }

    /**
     * Removes the member; the last member cannot be removed while the project has one.
     */
    public void removeProjectMember(UserSessionKey sessionKey, ProjectKey projectId, String username)
        throws NoSuchObjectException, InvalidUsernameException, RemoveOnlyProjectAdminException {
        getProjectData(sessionKey, projectId);
        Set members = getStore().getMembers(projectId);
        String name = getStore().getUser(username).getUsername();
        if (!members.contains(name)) {
            throw new InvalidUsernameException(username);
        }
        if (members.size() == 1) {
            throw new RemoveOnlyProjectAdminException(username);
        }
        members.remove(name);
    }

    public ProjectMemberList getProjectMembers(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        getProjectData(sessionKey, projectId);
        ProjectMemberList result = new ProjectMemberList();
        for (Iterator it = new TreeSet(getStore().getMembers(projectId)).iterator(); it.hasNext();) {
            try {
                result.add(new ProjectMemberRow(getStore().getUser((String) it.next())));
            }
            catch (InvalidUsernameException e) {
                // a user that is gone is no member any more
            }
        }
        return result;
    }

    /**
     * Lists the users that may act on the folder's project with the operation: the super
     * users and the project's members.
     */
    public UserList listUsersWithGeneralPermission(UserSessionKey sessionKey, Operation operation,
                                                   FolderPath folderPath) {
        UserList result = new UserList();
        for (Iterator it = getStore().listUsers().iterator(); it.hasNext();) {
            UserDO user = (UserDO) it.next();
            try {
                if (getStore().mayAct(user.getUsername(), folderPath.getProjectPath())) {
                    result.add(new UserRow(user));
                }
            }
            catch (InvalidUsernameException e) {
                throw new SfSystemException(e);
            }
        }
        return result;
    }

    public Integer getProjectAccessLevel(UserSessionKey sessionKey, ProjectKey projectId) {
        try {
            return new Integer(getProjectData(sessionKey, projectId).getAccessLevel());
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    private void setAccessLevel(UserSessionKey sessionKey, ProjectKey projectId, int accessLevel)
        throws NoSuchObjectException {
        ProjectDO project = getProjectData(sessionKey, projectId);
        project.setAccessLevel(accessLevel);
        getStore().update(project, getUsername(sessionKey));
    }

    public void makeProjectPublic(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        setAccessLevel(sessionKey, projectId, ProjectDO.PUBLIC);
    }

    public void makeProjectGatedCommunity(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        setAccessLevel(sessionKey, projectId, ProjectDO.GATED_COMMUNITY);
    }

    public void makeProjectPrivate(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        setAccessLevel(sessionKey, projectId, ProjectDO.PRIVATE);
    }

    /**
     * Returns the bytes of the files attached to the objects of the project.
     */
    public long getProjectDiskUsage(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        ProjectPath projectPath = getProjectData(sessionKey, projectId).getPath();
        RawFileStorage files = ClientSideFileStorageFactory.getFileStorage(sessionKey);
        long usage = 0;
        for (Iterator it = getStore().list(AttachmentType.getType(), null, false).iterator(); it.hasNext();) {
            AttachmentDO attachment = (AttachmentDO) it.next();
            try {
                if (projectPath.equals(getStore().getPath(attachment.getObjectId()).getProjectPath())) {
                    usage += files.getFileSize(attachment.getRawFileId());
                }
            }
            catch (NoSuchObjectException e) {
                // the attached object is gone, and its files count no more
            }
            catch (FileNotFoundException e) {
                throw new SfSystemException(e);
            }
        }
        return usage;
    }

    public long getProjectQuota(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        return getProjectData(sessionKey, projectId).getQuota();
    }

    public void setProjectQuota(UserSessionKey sessionKey, ProjectKey projectId, long quota)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        checkRight(sessionKey, null);
        ProjectDO project = getProjectData(sessionKey, projectId);
        project.setQuota(quota);
        getStore().update(project, getUsername(sessionKey));
    }

    /* Users */

    /**
     * The result of creating a user.
     */
    public static class CreatedUser {
        private UserDO mUserDO;

        CreatedUser(UserDO userDO) {
            mUserDO = userDO;
        }

        public UserDO getUserDO() {
            return mUserDO;
        }
    }

    /**
     * Tells whether the password is the user's; without an external authentication the
     * stored password counts.
     */
    public boolean verifyUserPassword(UserSessionKey sessionKey, char[] username, char[] password) {
        return getStore().checkPassword(new String(username), new String(password));
    }

    public CreatedUser createUser(UserSessionKey sessionKey, String username, String email,
                                  String fullName, Locale locale, TimeZone timeZone,
                                  UserStatus status, boolean isSuperUser, boolean isRestrictedUser,
                                  char[] password)
        throws InvalidUsernameException, NameAlreadyExistsException, MessagingException,
        InvalidPasswordException, UserLimitExceededException {
        if (!username.matches("[A-Za-z][A-Za-z0-9_.@ -]{0,31}")) {
            throw new InvalidUsernameException(username);
        }
        if (password == null || password.length == 0) {
            throw new InvalidPasswordException(username);
        }
        UserDO user = new UserDO();
        user.setUsername(username);
        user.setEmail(email);
        user.setFullName(fullName);
        user.setLocale(locale);
        user.setTimeZone(timeZone);
        user.setStatus(status);
        user.setIsSuperUser(isSuperUser);
        user.setIsRestrictedUser(isRestrictedUser);
        try {
            getStore().addUser(user, new String(password), getUsername(sessionKey));
        }
        catch (ObjectAlreadyExistsException e) {
            throw new NameAlreadyExistsException(username);
        }
        return new CreatedUser(user);
    }

    /**
     * Returns the user; its data only to the user itself and to a super user.
     */
    public UserDO getViewableUserData(UserSessionKey sessionKey, String username)
        throws InvalidUsernameException {
        return getStore().getUser(username);
    }

    /**
     * Stores the changed user; the last active super user keeps that right and that status.
     */
    public void setUserData(UserSessionKey sessionKey, UserDO user)
        throws NoSuchObjectException, VersionMismatchException, LastSuperUserException,
        IllegalUserModificationException, UserLimitExceededException {
        UserDO storedUser = (UserDO) getStore().get(user.getId(), UserDO.class);
        if (storedUser.getVersion() != user.getVersion()) {
            throw new VersionMismatchException(user.getId().getGuid());
        }
        if (!storedUser.getUsername().equals(user.getUsername())) {
            throw new IllegalUserModificationException("The user name cannot be changed");
        }
        if (storedUser.getIsSuperUser()
                && (!user.getIsSuperUser() || !UserStatus.ACTIVE.equals(user.getStatus()))) {
            int superUsers = 0;
            for (Iterator it = getStore().listUsers().iterator(); it.hasNext();) {
                UserDO other = (UserDO) it.next();
                if (other.getIsSuperUser() && UserStatus.ACTIVE.equals(other.getStatus())) {
                    superUsers++;
                }
            }
            if (superUsers <= 1) {
                throw new LastSuperUserException(user.getUsername());
            }
        }
        getStore().update(user, getUsername(sessionKey));
    }

    /**
     * Lists the users, or those whose status the filter names; "status" is the one field
     * that users are filtered by.
     */
    public UserList listUsers(UserSessionKey sessionKey, Filter filter)
        throws SearchQuerySyntaxException {
        if (filter != null && !"status".equalsIgnoreCase(((StringFilter) filter).getName())) {
            throw new SearchQuerySyntaxException("No user filter " + ((StringFilter) filter).getName());
        }
        UserList result = new UserList();
        for (Iterator it = getStore().listUsers().iterator(); it.hasNext();) {
            UserDO user = (UserDO) it.next();
            if (filter == null || user.getStatus().getValue().equalsIgnoreCase(((StringFilter) filter).getValue())) {
                result.add(new UserRow(user));
            }
        }
        return result;
    }

    /* Groups */

    private GroupDO getGroup(GroupKey groupId) throws NoSuchObjectException {
        return (GroupDO) getStore().get(groupId, GroupDO.class);
    }

    private void checkGroupName(GroupDO group) throws InvalidGroupnameException, NameAlreadyExistsException {
        if (group.getFullName() == null || group.getFullName().trim().length() == 0) {
            throw new InvalidGroupnameException(group.getFullName());
        }
        for (Iterator it = getStore().list(GroupType.getType(), null, false).iterator(); it.hasNext();) {
            GroupDO other = (GroupDO) it.next();
            if (other.getFullName().equalsIgnoreCase(group.getFullName())
                    && !other.getId().equals(group.getId())) {
                throw new NameAlreadyExistsException(group.getFullName());
            }
        }
    }

    public GroupDO createGroup(UserSessionKey sessionKey, String fullName, String description)
        throws InvalidGroupnameException, NameAlreadyExistsException, RBACPermissionDeniedException {
        checkRight(sessionKey, null);
        GroupDO group = new GroupDO();
        group.setFullName(fullName);
        group.setDescription(description);
        checkGroupName(group);
        try {
            getStore().add(group, null, getUsername(sessionKey));
        }
        catch (ObjectAlreadyExistsException e) {
            throw new NameAlreadyExistsException(fullName);
        }
        return group;
    }

    public GroupDO getGroupData(UserSessionKey sessionKey, GroupKey groupId) throws NoSuchObjectException {
        return getGroup(groupId);
    }

    public void setGroupData(UserSessionKey sessionKey, GroupDO group)
        throws NoSuchObjectException, InvalidGroupnameException, NameAlreadyExistsException,
        VersionMismatchException, RBACPermissionDeniedException {
        checkRight(sessionKey, null);
        GroupDO stored = getGroup((GroupKey) group.getId());
        if (stored.getVersion() != group.getVersion()) {
            throw new VersionMismatchException(group.getId().getGuid());
        }
        checkGroupName(group);
        getStore().update(group, getUsername(sessionKey));
    }

    public void deleteGroup(UserSessionKey sessionKey, GroupKey groupId)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        checkRight(sessionKey, null);
        getGroup(groupId);
        getStore().remove(groupId);
    }

    private GroupList toGroupList(List groups) {
        GroupList result = new GroupList();
        for (Iterator it = groups.iterator(); it.hasNext();) {
            result.add(new GroupRow((GroupDO) it.next()));
        }
        return result;
    }

    public GroupList listGroups(UserSessionKey sessionKey, Filter filter)
        throws SearchQuerySyntaxException {
        if (filter != null && !"fullName".equalsIgnoreCase(((StringFilter) filter).getName())) {
            throw new SearchQuerySyntaxException("No group filter " + ((StringFilter) filter).getName());
        }
        List groups = getStore().list(GroupType.getType(), null, false);
        for (Iterator it = groups.iterator(); filter != null && it.hasNext();) {
            if (!((GroupDO) it.next()).getFullName().equals(((StringFilter) filter).getValue())) {
                it.remove();
            }
        }
        return toGroupList(groups);
    }

    public GroupList getUserGroups(UserSessionKey sessionKey, String username)
        throws InvalidUsernameException {
        username = getStore().getUser(username).getUsername();
        List groups = getStore().list(GroupType.getType(), null, false);
        for (Iterator it = groups.iterator(); it.hasNext();) {
            if (!getStore().getMembers(((GroupDO) it.next()).getId()).contains(username)) {
                it.remove();
            }
        }
        return toGroupList(groups);
    }

    /**
     * Lists the groups whose members include a member of the project.
     */
    public GroupList getProjectGroups(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        getProjectData(sessionKey, projectId);
        Set members = getStore().getMembers(projectId);
        List groups = getStore().list(GroupType.getType(), null, false);
        for (Iterator it = groups.iterator(); it.hasNext();) {
            Set groupMembers = new HashSet(getStore().getMembers(((GroupDO) it.next()).getId()));
            groupMembers.retainAll(members);
            if (groupMembers.isEmpty()) {
                it.remove();
            }
        }
        return toGroupList(groups);
    }

    public GroupMemberList getActiveGroupMembers(UserSessionKey sessionKey, GroupKey groupId)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        getGroup(groupId);
        GroupMemberList result = new GroupMemberList();
        for (Iterator it = new TreeSet(getStore().getMembers(groupId)).iterator(); it.hasNext();) {
            try {
                UserDO user = getStore().getUser((String) it.next());
                if (UserStatus.ACTIVE.equals(user.getStatus())) {
                    result.add(new UserRow(user));
                }
            }
            catch (InvalidUsernameException e) {
                // a user that is gone is no member any more
            }
        }
        return result;
    }

    public void addGroupMember(UserSessionKey sessionKey, GroupKey groupId, String username)
        throws NoSuchObjectException, InvalidUsernameException, RBACPermissionDeniedException {
        checkRight(sessionKey, null);
        getGroup(groupId);
        getStore().getMembers(groupId).add(getStore().getUser(username).getUsername());
    }

    public void removeGroupMember(UserSessionKey sessionKey, GroupKey groupId, String username)
        throws NoSuchObjectException, InvalidUsernameException, RBACPermissionDeniedException {
        checkRight(sessionKey, null);
        getGroup(groupId);
        if (!getStore().getMembers(groupId).remove(getStore().getUser(username).getUsername())) {
            throw new InvalidUsernameException(username);
        }
    }

    /* Links and history */

    public ItemPath getItemPath(UserSessionKey sessionKey, ItemKey itemId) throws NoSuchObjectException {
        return (ItemPath) getStore().getPath(itemId);
    }

    /**
     * Lists the comments on the object, the oldest first.
     */
    public CommentList listComments(UserSessionKey sessionKey, ObjectKey objectId)
        throws NoSuchObjectException {
        getStore().get(objectId.getGuid());
        CommentList result = new CommentList();
        for (Iterator it = getStore().list(CommentType.getType(), null, false).iterator(); it.hasNext();) {
            CommentDO comment = (CommentDO) it.next();
            if (objectId.equals(comment.getObjectId())) {
                result.add(new CommentRow(comment));
            }
        }
        return result;
    }

    /**
     * @throws SfSystemException
     *             when no object of the id is stored
     */
    public AttachmentList listAttachments(UserSessionKey sessionKey, ObjectKey objectId,
                                          boolean includeDeleted) {
        try {
            getStore().get(objectId.getGuid());
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        AttachmentList result = new AttachmentList();
        for (Iterator it = getStore().list(AttachmentType.getType(), null, false).iterator(); it.hasNext();) {
            AttachmentDO attachment = (AttachmentDO) it.next();
            if (objectId.equals(attachment.getObjectId())) {
                result.add(new AttachmentRow(attachment));
            }
        }
        return result;
    }

    public AttachmentDO getAttachmentData(UserSessionKey sessionKey, Path objectPath,
                                          AttachmentKey attachmentId)
        throws NoSuchObjectException {
        AttachmentDO attachment = (AttachmentDO) getStore().get(attachmentId, AttachmentDO.class);
        if (!attachment.getObjectId().equals(getStore().getKey(objectPath))) {
            throw new NoSuchObjectException(attachmentId.getGuid());
        }
        return attachment;
    }

    public void deleteAttachment(UserSessionKey sessionKey, ObjectKey attachmentId)
        throws NoSuchObjectException {
        getStore().get(attachmentId.getGuid());
        getStore().remove(attachmentId);
    }

    private RelationshipDO findRelationship(ObjectKey originKey, ObjectKey targetKey) {
        for (Iterator it = getStore().list(RelationshipType.getType(), null, false).iterator(); it.hasNext();) {
            RelationshipDO relationship = (RelationshipDO) it.next();
            if (relationship.getOriginKey().equals(originKey) && relationship.getTargetKey().equals(targetKey)) {
                return relationship;
            }
        }
        return null;
    }

    public void createGenericRelationship(UserSessionKey sessionKey, ObjectKey originKey,
                                          ObjectKey targetKey, String description)
        throws NoSuchObjectException, InvalidRelationshipException {
        getStore().get(originKey.getGuid());
        getStore().get(targetKey.getGuid());
        if (findRelationship(originKey, targetKey) != null) {
            throw new InvalidRelationshipException(originKey + " is already associated with " + targetKey);
        }
        RelationshipDO relationship = new RelationshipDO();
        relationship.setOriginKey(originKey);
        relationship.setTargetKey(targetKey);
        relationship.setForwardDescription(description);
        try {
            getStore().add(relationship, null, getUsername(sessionKey));
        }
        catch (ObjectAlreadyExistsException e) {
            throw new InvalidRelationshipException(e);
        }
    }

    public void deleteGenericRelationship(UserSessionKey sessionKey, ObjectKey originKey,
                                          ObjectKey targetKey)
        throws NoSuchRelationshipException {
        RelationshipDO relationship = findRelationship(originKey, targetKey);
        if (relationship == null) {
            throw new NoSuchRelationshipException(originKey + " - " + targetKey);
        }
        getStore().remove(relationship.getId());
    }

    /**
     * Lists the associations whose origin or target is the object.
     */
    public GenericRelationshipList listGenericRelationships(UserSessionKey sessionKey, ObjectKey objectId)
        throws NoSuchObjectException {
        getStore().get(objectId.getGuid());
        GenericRelationshipList result = new GenericRelationshipList();
        for (Iterator it = getStore().list(RelationshipType.getType(), null, false).iterator(); it.hasNext();) {
            RelationshipDO relationship = (RelationshipDO) it.next();
            if (relationship.getOriginKey().equals(objectId) || relationship.getTargetKey().equals(objectId)) {
                result.add(new GenericRelationshipRow(relationship));
            }
        }
        return result;
    }

    /**
     * Lists one entry for each version the store has recorded of the object.
     */
    public AuditHistoryList getAuditHistory(UserSessionKey sessionKey, ObjectKey objectId, Object filters)
        throws NoSuchObjectException, SearchQuerySyntaxException {
        return getAuditHistory(sessionKey, objectId, filters, true);
    }

    public AuditHistoryList getAuditHistory(UserSessionKey sessionKey, ObjectKey objectId, Object filters,
                                            boolean includeDerived)
        throws NoSuchObjectException, SearchQuerySyntaxException {
        ObjectDO object = getStore().get(objectId.getGuid());
        AuditHistoryList result = new AuditHistoryList();
        for (int version = 1; version <= object.getVersion(); version++) {
            result.add(new AuditHistoryRow(objectId, AuditChangeStatus.ORIGINAL.getValue()));
        }
        return result;
    }

    public VersionInformationList getVersionInformationList(UserSessionKey sessionKey, ObjectKey objectId)
        throws NoSuchObjectException {
        ObjectDO object = getStore().get(objectId.getGuid());
        VersionInformationList result = new VersionInformationList();
        result.add(new VersionInformationRow(objectId, object.getVersion(), object.getLastModifiedDate(),
                                             object instanceof FolderDO));
        return result;
    }

    /**
     * Hosts keep no resource bundle or e-mail template caches here, so there is nothing to drop.
     */
    public void invalidateResourceBundleCache(UserSessionKey sessionKey, String resourceBundle) {
    }

    public void invalidateEmailTemplate(UserSessionKey sessionKey, String templateName) {
    }

    /**
     * Tells whether the user of the session may act on the object (its key or path) in the
     * project.
     */
    public boolean hasPermission(UserSessionKey sessionKey, ProjectPath projectPath, Operation operation,
                                 Object object) {
        return getStore().mayAct(sessionKey, projectPath);
    }

    public FolderDO getFolderData(UserSessionKey sessionKey, FolderKey folderId)
        throws NoSuchObjectException {
        return (FolderDO) getStore().get(folderId, FolderDO.class);
    }

    /**
     * Returns the key of the project at the path; the branch that holds every project is
     * no stored object, and its key is its path.
     */
    public ProjectKey getProjectKey(UserSessionKey sessionKey, ProjectPath projectPath)
        throws NoSuchObjectException {
        if (ProjectPath.PROJECTS_BRANCH.equals(projectPath)) {
            return new ProjectKey(projectPath.getPathString());
        }
        return (ProjectKey) getStore().getKey(projectPath);
    }

    /**
     * Lists the users of the names that are known, in the order of the names.
     */
    public UserList listUsersByUsernames(UserSessionKey sessionKey, String[] usernames) {
        UserList result = new UserList();
        for (int i = 0; i < usernames.length; i++) {
            try {
                result.add(new UserRow(getStore().getUser(usernames[i])));
            }
            catch (InvalidUsernameException e) {
                // an unknown name has no row
            }
        }
        return result;
    }

    /**
     * Lists the users of the ids that are known, in the order of the ids.
     */
    public UserList listUsersByIds(UserSessionKey sessionKey, String[] userIds) {
        UserList result = new UserList();
        for (int i = 0; i < userIds.length; i++) {
            try {
                result.add(new UserRow((UserDO) getStore().get(new UserKey(userIds[i]), UserDO.class)));
            }
            catch (NoSuchObjectException e) {
                // an unknown id has no row
            }
        }
        return result;
    }

    /* Tracker fields and workflow */

    /**
     * Returns the fields of the tracker, in the order they were added.
     */
    public FieldDO[] getAllFields(UserSessionKey sessionKey, FolderKey trackerId)
        throws NoSuchObjectException {
        getFolderData(sessionKey, trackerId);
        List fields = new ArrayList();
        for (Iterator it = getStore().list(FieldType.getType(), null, false).iterator(); it.hasNext();) {
            FieldDO field = (FieldDO) it.next();
            if (trackerId.equals(field.getFolderId())) {
                fields.add(field);
            }
        }
        return (FieldDO[]) fields.toArray(new FieldDO[fields.size()]);
    }

    public FieldDO getFieldData(UserSessionKey sessionKey, FolderKey trackerId, String name)
        throws NoSuchObjectException {
        FieldDO[] fields = getAllFields(sessionKey, trackerId);
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getName().equals(name)) {
                return fields[i];
            }
        }
        throw new NoSuchObjectException(name);
    }

    /**
     * Lists the transitions of the workflow of the status field.
     */
    public TransitionList listTransitions(UserSessionKey sessionKey, FieldKey statusFieldId)
        throws NoSuchObjectException {
        TransitionList result = new TransitionList();
        result.addAll(((FieldDO) getStore().get(statusFieldId, FieldDO.class)).getTransitions());
        return result;
    }

    /**
     * Lists the transitions from the value that a user of the roles may take: none without
     * the right to edit, else those open to anyone and those of one of the roles.
     */
    public TransitionList listAllowedTransitions(UserSessionKey sessionKey, FieldKey statusFieldId,
                                                 FieldValueKey fromValue, RoleKey[] roleIds,
                                                 boolean mayEdit)
        throws NoSuchObjectException {
        Set roles = new HashSet();
        for (int i = 0; i < roleIds.length; i++) {
            roles.add(roleIds[i].getGuid());
        }
        TransitionList result = new TransitionList();
        if (!mayEdit) {
            return result;
        }
        for (Iterator it = listTransitions(sessionKey, statusFieldId).iterator(); it.hasNext();) {
            TransitionRow transition = (TransitionRow) it.next();
            boolean allowed = transition.getRoles().length == 0;
            for (int i = 0; i < transition.getRoles().length; i++) {
                allowed |= roles.contains(transition.getRoles()[i].getName());
            }
            if (allowed && transition.getFromValue().equals(fromValue.getGuid())) {
                result.add(transition);
            }
        }
        return result;
    }

    /**
     * Returns the fields of the tracker that a transition may require: the field id as
     * the name, the field name as the value.
     */
    public NamedValue[] listPossibleTransitionRequiredFields(UserSessionKey sessionKey, TrackerKey trackerId,
                                                             boolean includeFlexFields)
        throws NoSuchObjectException {
        FieldDO[] fields = getAllFields(sessionKey, trackerId);
        NamedValue[] result = new NamedValue[fields.length];
        for (int i = 0; i < fields.length; i++) {
            result[i] = new NamedValue(fields[i].getId().getGuid(), fields[i].getName());
        }
        return result;
    }

    /**
     * Gives the destination's status field the transitions of the source's, between the
     * destination's values and fields of the same names; transitions between values that
     * the destination lacks are left out.
     */
    public void copyWorkflowTransitions(UserSessionKey sessionKey, TrackerKey srcTrackerId,
                                        TrackerKey dstTrackerId)
        throws NoSuchObjectException {
        FieldDO srcStatus = getFieldData(sessionKey, srcTrackerId, "status");
        FieldDO dstStatus = getFieldData(sessionKey, dstTrackerId, "status");
        Map valueIds = new HashMap();
        valueIds.put(TransitionConstants.WILDCARD_VALUE_NEW.getGuid(), TransitionConstants.WILDCARD_VALUE_NEW.getGuid());
        for (int i = 0; i < srcStatus.getFieldValues().length; i++) {
            FieldValueDO dstValue = dstStatus.findValue(srcStatus.getFieldValues()[i].getValue());
            if (dstValue != null) {
                valueIds.put(srcStatus.getFieldValues()[i].getId().getGuid(), dstValue.getId().getGuid());
            }
        }
        Map fieldIds = new HashMap();
        FieldDO[] srcFields = getAllFields(sessionKey, srcTrackerId);
        for (int i = 0; i < srcFields.length; i++) {
            try {
                fieldIds.put(srcFields[i].getId().getGuid(),
                             getFieldData(sessionKey, dstTrackerId, srcFields[i].getName()).getId().getGuid());
            }
            catch (NoSuchObjectException e) {
                // a field that the destination lacks is required there by no transition
            }
        }
        List transitions = new ArrayList();
        for (Iterator it = srcStatus.getTransitions().iterator(); it.hasNext();) {
            TransitionRow transition = (TransitionRow) it.next();
            String from = (String) valueIds.get(transition.getFromValue());
            String to = (String) valueIds.get(transition.getToValue());
            if (from != null && to != null) {
                List required = new ArrayList();
                for (int i = 0; i < transition.getRequiredFields().length; i++) {
                    if (fieldIds.containsKey(transition.getRequiredFields()[i])) {
                        required.add(fieldIds.get(transition.getRequiredFields()[i]));
                    }
                }
                transitions.add(new TransitionRow(from, to, transition.getToValueName(),
                                                  transition.getDisplayOrder(),
                                                  (String[]) required.toArray(new String[required.size()]),
                                                  transition.getRoles()));
            }
        }
        dstStatus.setTransitions(transitions);
        getStore().update(dstStatus, getUsername(sessionKey));
    }
}
