package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SoapFilter;

import java.rmi.RemoteException;

/**
 * Server interface for GalroToSoapMessage subsystem. This interface provides methods for interacting with the SOAP
 * interface of GalroTo Enterprise Edition.
 */
public interface IGalroToSoap
{
    /**
     * This method gets the version of GalroTo that is running
     * 
     * @return String
     */
    public String getVersion(String sessionId) throws RemoteException;

    /**
     * This method gets the version of the GalroTo SOAP API
     * 
     * @return String
     */
    public String getApiVersion() throws RemoteException;

    /**
     * This method can be used to keep the session alive
     * 
     * @param sessionId
     */
    public void keepAlive(String sessionId) throws RemoteException;

    /**
     * This method logs in anonymously to the given project
     */
    public String loginAnonymous(String projectId) throws RemoteException;

    /**
     * This method returns the session id given valid user credentials are supplied. Exceptions are thrown if the
     * credentials are not valid
     * 
     * @param username
     *            Name of the user trying to login
     * @param password
     *            Secret password for access
     * @return System generated string for session identification. This id should be used for any follow-on operations.
     */
    public String login(String username, String password) throws RemoteException;

    /**
     * This method returns the session id given a valid login token (project id is only relevant in the QA case)
     * 
     * @param token
     *            system generated token
     * @param projectId
     *            the id of the project to login to (optional - if not provided, it'll log into the token's project)
     * @return System generated string for session identification. This id should be used for any follow-on operations.
     */
    public String loginWithToken(String token, String projectId) throws RemoteException;

    /**
     * This method deletes the session id
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     */
    public void logoff(String sessionId, String projectId) throws RemoteException;

    /**
     * This method checks to see if a user has the indicated permission in a given project or at the global (site)
     * level. Exceptions are thrown if the session id is not valid. During this check the SOAPMessageService will ensure
     * that the following conditions are met: <br>
     * a) the purported session owner is authenticated <br>
     * b) the session owner has not been deactivated or expired <br>
     * c) the session owner has permission to access the indicated project or site
     * 
     * @param sessionId
     *            unique id for the session
     * @param op
     *            name of the granular operation to check permission for
     * @return boolean indicating whether or not permission is granted
     */
    public boolean hasPermission(String sessionId, String projectId, String op, String categoryId)
            throws RemoteException;

    // Project Methods

    /**
     * This method returns all projects in a System controlled by the Enterprise Edition
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @return All projects
     */
    public ProjectSoapList getProjectList(String sessionId) throws RemoteException;

    /**
     * This method returns all projects that the currently logged in user belongs to.
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @return Returns all projects that the currently logged in user belongs to
     */
    public ProjectSoapList getUserProjectList(String sessionId) throws RemoteException;

    /**
     * This method returns all projects that a specified user belongs to. Throws an exception if the user whose projects
     * we want to see isn't found or if the user being impersonated isn't the logged in user, and the logged in user
     * doesn't have admin permission
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param username
     *            the username of the user whose projects we want returned
     * @return A sequence of all projects that the specified user belongs to
     */
    public ProjectSoapList getProjectListForUser(String sessionId, String username) throws RemoteException;

    /**
     * This method returns a list of all projects that the specified user has access to.
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param username
     *            Name of the user whose projects we want to find
     * @return A list of all the projects that the specific user has access to. Exceptions are thrown if the user is not
     *         found, or if the calling user (determined by sessionId) is not authorized to see that user's projects.
     */
    public ProjectSoapList getProjectsForUser(String sessionId, String username) throws RemoteException;

    /**
     * This method creates a new project
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @return ProjectDO Project Data Object, showing the created data after successful creation.
     */
    public ProjectSoapDO createProject(String sessionId, String projectName, String description, String projectTemplateId)
            throws RemoteException;

    /**
     * This method creates a project template or replaces an existing one
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @return Project Data Object, showing the created data after successful creation.
     */
    public ProjectSoapDO createOrReplaceProjectTemplate(String sessionId, String projectName, String description,
            String projectTemplateId, String[] categories, String projectLocation) throws RemoteException;

    /**
     * This method creates a new project from an existing project template located in the repository. For a list of
     * existing project templates, use listTemplates().
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param templatePath
     *            Path to a project template (i.e. "/Building_Construction_Bug_Tracking").
     * @param newProjectName
     *            Name of new project
     * @param newProjectPrefix
     *            The prefix to be used in the new project. This should be at most 3 characters long and it should be
     *            capitalized
     * @param newProjectDescription
     *            Description of new project
     * @return ProjectDO Project Data Object, showing the created data after successful creation.
     */
    public ProjectSoapDO createProjectFromTemplate(String sessionId, String templatePath, String newProjectName,
            String newProjectPrefix, String newProjectDescription) throws RemoteException;

    /**
     * This method returns a list of all project templates
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @return Returns a list of all project templates, or an empty list if none exist.
     */
    public ProjectSoapList listTemplates(String sessionId) throws RemoteException;

    /**
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param name
     *            The name to use in the search
     * @return All projects with the specified name matching exactly
     */
    public ProjectSoapList findProjects(String sessionId, String name) throws RemoteException;

    /**
     * This method returns the project for the passed session and project/template id
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @return ProjectDO Project Data Object.
     */
    public ProjectSoapDO getProjectData(String sessionId, String projectId) throws RemoteException;

    /**
     * This method returns all members of the selected project
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param projectId
     *            System generated string project identification. This is used to identify a project. Example:
     *            "p000100".
     * @return All members of the selected project.
     */
    public ProjectMemberSoapList getProjectMemberList(String sessionId, String projectId) throws RemoteException;

    /**
     * This method returns the list of user that have admin permission within the specified project
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param projectId
     *            System generated string project identification. This is used to identify a project. Example:
     *            "p000100".
     * @return A list of all users that have admin permission within the specified project
     */
    public UserSoapList listProjectAdmins(String sessionId, String projectId) throws RemoteException;

    /**
     * This method retrieves all the groups belonging to a project
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param projectId
     *            System generated string project identification. The project the group belongs to. Example: "p000100".
     * @return A sequence of group data objects
     */
    public GroupSoapList getProjectGroupList(String sessionId, String projectId) throws RemoteException;

    /**
     * This method adds a specified user to the specified project as a project member
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param projectId
     *            System generated string project identification. The user will be added to this project. Example:
     *            "p000100".
     * @param userId
     *            Identifier of the user we're going to add to the project
     */
    public void addProjectMember(String sessionId, String projectId, String userId) throws RemoteException;

    /**
     * This method removes a specified user from the specified project
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param projectId
     *            System generated string project identification. The user will be removed from this project. Example:
     *            "p000100".
     * @param userId
     *            Identifier of the user we're going to remove from the project
     */
    public void removeProjectMember(String sessionId, String projectId, String userId) throws RemoteException;

    // Group Methods

    /**
     * This method creates a new group object for the SFEE database
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param projectId
     *            System generated string project identification. The group belongs to this project. Example: "p000100".
     * @param fullName
     *            User entered name of group object
     * @return GroupDO Data Object, showing the created data after successful creation.
     */
    public GroupSoapDO createGroup(String sessionId, String projectId, String fullName) throws RemoteException;

    /**
     * This method returns data for a specified group
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param groupId
     *            The group id. Example: "g000100".
     * @return GroupDO Data Object, containing the group's field data.
     */
    public GroupSoapDO getGroupData(String sessionId, String groupId) throws RemoteException;

    /**
     * This method modifies data for a specified group
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param groupData
     *            The group data
     */
    public void setGroupData(String sessionId, GroupSoapDO groupData) throws RemoteException;

    /**
     * This method deletes the group object
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param groupId
     *            The group id Example: "g000100".
     */
    public void deleteGroup(String sessionId, String groupId) throws RemoteException;

    /**
     * This method returns a list of groups, including their ids
     * 
     * @see #getGroupList
     */
    public Group2SoapList getGroupList2(String sessionId, SoapFilter filter) throws RemoteException;

    /**
     * This method returns a list of groups
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param filter
     *            Any filter the user wants to specify
     * @return A sequence of GroupDO's
     */
    public GroupSoapList getGroupList(String sessionId, SoapFilter filter) throws RemoteException;

    /**
     * This method returns a list of all groups that a user belongs to
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param userId
     *            System generated string for identifying a user.
     * @return A list of groups that the specified user belongs to
     */
    public GroupSoapList getUserGroupList(String sessionId, String userId) throws RemoteException;

    /**
     * This method returns a list of all users who belong to the specified group
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param groupId
     *            System generated string for identifying a group.
     * @return List of all users who belong to the specified group
     */
    public UserSoapList getActiveGroupMembers(String sessionId, String groupId) throws RemoteException;

    /**
     * This method adds a specified user to the specified group
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param groupId
     *            System generated string for identifying a group. That's the group we're going to add a member to.
     * @param userId
     *            Id of the user we want to add to the group
     */
    public void addGroupMember(String sessionId, String groupId, String userId) throws RemoteException;

    /**
     * This method removes the specified user from the specified group
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param groupId
     *            System generated string for identifying a group. That's the group we're going to remove a member from.
     * @param userId
     *            Id of the user we want to remove from the group
     */
    public void removeGroupMember(String sessionId, String groupId, String userId) throws RemoteException;

    // User Methods

    /**
     * This method creates a new user object for the SFEE database
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param name
     *            User entered name of user (used as the login and for email addresses, etc.)
     * @param firstName
     *            User entered first name of user
     * @param lastName
     *            User entered last name of user
     * @param email
     *            User entered email address (optional)
     * @param password
     *            User's password
     * @param active
     *            A boolean flag indicating whether the new user is active or not
     * @param sfrAdmin
     *            A boolean flag indicating whether the new user is an administrator in the site realm
     * @param locale
     *            User entered locale (e.g. 'en_US').
     * @return UserDO Data Object, showing the created data after successful creation.
     */
    public UserSoapDO createUser(String sessionId, String name, String firstName, String lastName, String email,
            String password, boolean active, boolean sfrAdmin, String locale) throws RemoteException;

    /**
     * This method returns data for a specified user, if it exists. An anonymous user is returned if the invoking user
     * isn't logged in/hasn't admin permission
     * 
     * @param sessionId
     *            The session id for the logged in user.
     * @param name
     *            The name of the user to retrieve.
     * @return UserDO Data Object, containing the user's field data.
     */
    public UserSoapDO getUserData(String sessionId, String name) throws RemoteException;

    /**
     * This method allows a non-admin to update certain information about his user. It is also usable by admins who wish
     * to change any information about a user.
     * 
     * @param sessionId
     *            The session id for the logged in user.
     * @param user
     *            The user data.
     */
    public void setUserData(String sessionId, UserSoapDO user) throws RemoteException;

    /**
     * This method returns all the users in the SFEE database which match the name String supplied
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param name
     *            The name to use in the search
     * @return UserList-Data Object
     */
    public UserSoapList findUsers(String sessionId, String name) throws RemoteException;

    /**
     * This method returns a list of users
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param filter
     *            Any filter the user wants to specify
     * @return A sequence of users
     */
    public UserSoapList getUserList(String sessionId, SoapFilter filter) throws RemoteException;

    /**
     * This method gets the access level of the project
     * 
     * @param sessionId
     *            The SOAP session id for the logged in user.
     * @param projectId
     *            The id of the project whose access level we want
     * @return The access level of the project
     */
    public int getProjectAccessLevel(String sessionId, String projectId) throws RemoteException;

    /**
     * This method sets the access level of the project to protected, private, or public
     * 
     * @param sessionId
     *            The SOAP session id for the logged in user.
     * @param projectId
     *            The id of the project whose access level we want to change
     * @param newLevel
     *            The new access level
     */
    public void setProjectAccessLevel(String sessionId, String projectId, int newLevel) throws RemoteException;

    // Comments Methods

    /**
     * This method returns list of all comments for selected artifact
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param artifactId
     *            System generated string artifact identification. This is used to identify a artifact.
     * @return A list of all comments for selected artifact
     */
    public CommentSoapList getCommentList(String sessionId, String artifactId) throws RemoteException;

    // Attachment Methods

    /**
     * This method returns list of all attachments for selected artifact
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param artifactId
     *            System generated string artifact identification. This is used to identify an artifact.
     * @return An array of attachment names associated with the specified artifact
     */
    public AttachmentSoapList listAttachments(String sessionId, String artifactId) throws RemoteException;

    /**
     * This method returns list of all attachments for selected artifact, given its id
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param artifactId
     *            System generated string artifact identification. This is used to identify an artifact.
     * @return An array of attachment names associated with the specified artifact
     */
    public Attachment2SoapList listAttachments2(String sessionId, String artifactId) throws RemoteException;

    /**
     * This method deletes an attachment from an artifact
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param artifactId
     *            System generated string artifact identification. This is used to identify an artifact.
     * @param attachmentId
     *            System generated string attachment identification
     */
    public void deleteAttachment(String sessionId, String artifactId, String attachmentId) throws RemoteException;

    // Other Methods

    /**
     * This method establishes an association between two items. Access control is enforced by the secured service, so
     * we needn't worry about it here.
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param sourceItemId
     *            The id of the item we want to associate with the target
     * @param targetItemId
     *            The id of the item we want to associate with the source
     * @param associationType
     *            The type of association we want to create
     */
    public void createAssociation(String sessionId, String associationType, String sourceItemId, String targetItemId)
            throws RemoteException;

    /**
     * This method removes an association between two items. Access control is enforced by the Secured Service, so we
     * needn't worry about it here.
     * 
     * @param sessionId
     *            System generated string for session identification. This id should be used for any follow-on
     *            operations.
     * @param sourceId
     *            The id of the item we want to un-associate with the target
     * @param targetId
     *            The id of the item we want to un-associate with the source
     */
    public void deleteAssociation(String sessionId, String sourceId, String targetId) throws RemoteException;

    /**
     * This method deletes a project
     * 
     * @param sessionId
     *            The SOAP session id for the logged in user.
     * @param projectId
     *            id (guid) of the project to be deleted
     * @throws RemoteException
     *             Thrown if the project can't be deleted
     */
    public void deleteProject(String sessionId, String projectId) throws RemoteException;

    /**
     * This method retrieves all the association id's for the indicated item.
     * 
     * @param sessionId
     *            The SOAP session id for the logged in user.
     * @param itemId
     *            The id of the item whose associations we want to return
     * @return A list of the association id's for the indicated item.
     */
    public AssociationSoapList getAssociationList(String sessionId, String itemId) throws RemoteException;

    /**
     * This method retrieves all the audit history id's for the indicated item.
     * 
     * @param sessionId
     *            The SOAP session id for the logged in user.
     * @param itemId
     *            The id of the item we want the audit history list for
     * @return A list of history audit id's for the indicated item
     */
    public AuditHistorySoapList getAuditHistoryList(String sessionId, String itemId) throws RemoteException;

    /**
     * This method retrieves all the audit history id's for the indicated item.
     * 
     * @param sessionId
     *            The SOAP session id for the logged in user.
     * @param itemId
     *            The id of the item we want the audit history list for
     * @return A list of history audit id's for the indicated item
     */
    public AuditHistorySoapList getAuditHistoryList2(String sessionId, String itemId, boolean historicItemSnapshots)
            throws RemoteException;

    /**
     * This method returns all the version info for the specified item
     * 
     * @param sessionId
     *            The SOAP session id for the logged in user.
     * @param itemId
     *            The id of the item whose version info we want
     * @return All the VersionInfo's for the associated item in order of newest to oldest
     */
    public VersionInformationSoapList getVersionInformationList(String sessionId, String itemId) throws RemoteException;

    /**
     * Index the item in all the search engines using the worker threads. This will include the search indexes. Checks
     * for permissions on objects. If there is an error in indexing that will be logged.
     * 
     * @param sessionId
     *            The session of the user.
     * @param itemId
     *            ID of the affected object.
     */
    public void reindexObject(String sessionId, String itemId) throws RemoteException;

    /**
     * Check to see if we're running in hosted mode
     * 
     * @param sessionId
     *            The SOAP session id for the logged in user.
     * @return True if the site is running in hosted mode, otherwise false
     */
    public boolean isHostedMode(String sessionId) throws RemoteException;

    /**
     * Returns the current disk usage (in Bytes) of the indicated project (i.e. the disk space being used by non deleted
     * attachments that are referenced from the specified project). This cannot be called on a template.
     * 
     * @param sessionId
     *            SOAP session id for the logged in user
     * @param projectId
     *            The id of the project whose disk usage we want
     * @return The current disk usage of the indicated project
     */
    public long getProjectDiskUsage(String sessionId, String projectId) throws RemoteException;

    /**
     * This returns the quota (in bytes) for the specified project
     * 
     * @param sessionId
     *            SOAP session id for the logged in user
     * @param projectId
     *            The id of the project whose quota we want
     * @return The quota (in bytes) for the specified project
     */
    public long getProjectQuota(String sessionId, String projectId) throws RemoteException;

    /**
     * Sets the quota and the default quota (for new sub-projects only) for the indicated project. This cannot be called
     * on a template.
     * 
     * @param sessionId
     *            SOAP session id for the logged in user
     * @param projectId
     *            The id of the project whose quota we want to change
     * @param quota
     *            The new quota for the specified project
     */
    public void setProjectQuota(String sessionId, String projectId, long quota) throws RemoteException;

    /**
     * Gets the value of the specified configuration parameter. You can set parameters through the NSO's
     * "Service Configuration" tab in the admin UI
     * 
     * @param sessionId
     *            The session id for the logged in user.
     * @param iName
     *            The id of the configuration parameter to get. The id is the same as the name displayed in the "Service
     *            Configuration" tab. Spaces are removed, and characters are all lower case
     * @return The value of the specified configuration parameter
     */
    public String getConfigurationValue(String sessionId, String iName) throws RemoteException;

    /**
     * This will invalidate the resourceBundle cache and load the latest translation once and for all.
     * 
     * @param sessionId
     *            The session id for the logged in user.
     */
    public void invalidateResourceBundleCache(String sessionId) throws RemoteException;

    /**
     * This will invalidate the emailTemplate cache and load the latest translation once and for all.
     * 
     * @param sessionId
     *            The session id for the logged in user.
     */
    public void invalidateEmailTemplate(String sessionId) throws RemoteException;
}
