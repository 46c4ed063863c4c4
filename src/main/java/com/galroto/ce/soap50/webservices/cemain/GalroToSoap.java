/*
 * Exposes SOAP operations for sessions, projects, templates, groups, users, comments, attachments,
 * associations, audit history, quotas and configuration. Each one turns its string arguments into
 * keys and calls the server API, then converts the result into SOAP list or DO types through
 * singleton marshalers. Most operations first pass the caller's session id to
 * checkAndSaveSessionId and only then read getSessionKey for remote calls, so that check must stay
 * first. Authorization happens here, by a super-user test or by checkPermission on an object path,
 * before the data call. The login methods create a WebServiceSession, attach the server's user
 * session key to it and register it with the shared WebServiceSessionManager; its session id is
 * what later calls pass in.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.fault.ActivationUserAlreadyRemovedFault;
import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.IllegalUserModificationFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.LastSuperUserFault;
import com.galroto.ce.soap50.fault.LoginFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.RemoveOnlyProjectAdminFault;
import com.galroto.ce.soap50.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.UserLimitExceededFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.WebService;
import com.vasoftware.sf.common.BadParameterException;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.UserLimitExceededException;
import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.NumericFilter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.session.ServerSession;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.api.testsupport.TestSupport;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.application.ApplicationTemplatingException;
import com.vasoftware.sf.server.services.application.NoSuchApplicationException;
import com.vasoftware.sf.server.services.application.NoSuchObjectTypeException;
import com.vasoftware.sf.server.services.application.NoSuchOperationException;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.auditing.AuditChangeStatus;
import com.vasoftware.sf.server.services.auditing.AuditHistoryList;
import com.vasoftware.sf.server.services.auditing.AuditHistoryListFilter;
import com.vasoftware.sf.server.services.authentication.InvalidPasswordException;
import com.vasoftware.sf.server.services.authentication.InvalidSessionKeyException;
import com.vasoftware.sf.server.services.authentication.InvalidTokenException;
import com.vasoftware.sf.server.services.authentication.UserEulaLoginException;
import com.vasoftware.sf.server.services.authentication.UserLoginException;
import com.vasoftware.sf.server.services.authentication.ValidCredentialsNoDBException;
import com.vasoftware.sf.server.services.authentication.ValidCredentialsUnknownUserException;
import com.vasoftware.sf.server.services.comment.CommentList;
import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectListFilter;
import com.vasoftware.sf.server.services.core.ProjectMemberList;
import com.vasoftware.sf.server.services.core.ProjectStatus;
import com.vasoftware.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.vasoftware.sf.server.services.core.VersionInformationList;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.docman.DocumentDO;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;
import com.vasoftware.sf.server.services.group.GroupDO;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupMemberList;
import com.vasoftware.sf.server.services.group.InvalidGroupnameException;
import com.vasoftware.sf.server.services.messaging.MessagingException;
import com.vasoftware.sf.server.services.relationship.GenericRelationshipList;
import com.vasoftware.sf.server.services.relationship.InvalidRelationshipException;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.user.IllegalUserModificationException;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.user.LastSuperUserException;
import com.vasoftware.sf.server.services.user.NameAlreadyExistsException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserService;
import com.vasoftware.sf.server.services.user.UserStatus;
import com.vasoftware.sf.server.types.AnonymousUserSessionKey;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.AttachmentKey;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GroupKey;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.SystemUserSessionKey;
import com.vasoftware.sf.server.types.TaskType;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements IGalroToSoap on top of WebService, whose inherited helpers (checkAndSaveSessionId,
 * getSessionKey, getSfMain, checkPermission, isSuperUser, validateString, getUserName and others)
 * every session-bound operation here relies on. The class declares no instance fields, so any
 * per-request state that getSessionKey or getUserName return is held outside this class. Checked
 * server exceptions are caught per method and rethrown as SOAP fault types, so the mapping differs
 * from method to method and must be read in each catch list.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {

    /**
     * Class-wide logger: unexpected system exceptions are logged at error level before being
     * wrapped in SystemFault, while expected login failures are logged only at info level.
     */
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);

    /**
     * Returns the server's configured version string with at most one matching pair of surrounding
     * quotes removed; a null configured version is returned as null.
     */
    public String getVersion(String sessionId) throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        String rawVersion = getSfMain().getConfiguration(getSessionKey()).getVersion();
        if (rawVersion == null) {
            return null;
        }
        // strip surrounding quotes
        if (rawVersion.startsWith("\"") && rawVersion.endsWith("\"")) {
            // Only a matching pair is stripped, and only one layer: a value "5.3" wrapped in
            // double quotes becomes 5.3, a value wrapped in double quotes around single quotes
            // keeps the inner single quotes, and a value opening with a double quote but ending
            // with a single quote falls through unchanged.
            return rawVersion.substring(1, rawVersion.length() - 1);
        } else if (rawVersion.startsWith("'") && rawVersion.endsWith("'")) {
            return rawVersion.substring(1, rawVersion.length() - 1);
        } else {
            return rawVersion;
        }
    }




    /**
     * Returns a fixed API version and needs no session, unlike getVersion, which reports the
     * version the server's configuration holds.
     */
    public String getApiVersion() {
        return "5.3.0.0";
    }




    public void keepAlive(String sessionId) throws InvalidSessionFault {
        // sessionId is kept alive by the checkAndSaveSessionId method...this call is only to keep alive
        checkAndSaveSessionId(sessionId);
    }




    /**
     * Creates a session bound to the anonymous user key when the caller presents the configured
     * SOAP shared secret, returning the new session id. With no secret configured, anonymous login
     * is refused with LoginFault("Disabled") unless the sandbox test mode described below applies.
     */
    public String loginAnonymous(String anonSharedSecret) throws LoginFault, SystemFault {
        String sharedSecret = SfConfiguration.getConfiguration().getSoapSharedSecret();
        if (StringUtil.isEmpty(sharedSecret)) {
            // shared secret is not set
            boolean canUseEmpty = false;
            // The empty-secret exception needs both conditions: a sandbox environment and the
            // test-support stub reporting the distort-keys mode for the anonymous session key.
            // Outside a sandbox the TestSupport stub is never requested.
            if (ServiceUtil.isSandboxEnvironment()) {
                TestSupport testSupport =
                        (TestSupport) ClientSideApiStubFactory.getClientSideApiStub(TestSupport.class);
                if (testSupport.isDistortScmRequestKeysMode(AnonymousUserSessionKey.KEY)) {
                    // in test mode, allow the empty shared secret
                    canUseEmpty = true;
                    smLogger.warn("loginAnonymous(...): allowing empty shared secret for"
                            + " test mode");
                    sharedSecret = "";
                }
            }
            // Without the test-mode allowance, an unset secret rejects every caller, whatever
            // value they send, before any comparison is made.
            if (!canUseEmpty) {
                smLogger.warn("loginAnonymous(...): shared secret not set, disabled");
                throw new LoginFault("Disabled");
            }
        }
        // equals is called on the configured secret, so a null anonSharedSecret just fails the
        // comparison and is reported as "Invalid Login" rather than throwing.
        if (!sharedSecret.equals(anonSharedSecret)) {
            smLogger.error("loginAnonymous(...): invalid login");
            throw new LoginFault("Invalid Login");
        }
        smLogger.info("loginAnonymous(...)");
        try {
            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            WebServiceSession session = new WebServiceSession();
            // No user data is ever set on an anonymous session; logoff relies on that, because it
            // skips its username ownership check when getUserData returns null.
            session.setSessionKey(AnonymousUserSessionKey.KEY);
            sessionManager.addSession(session);
            return session.getSessionId();
        } catch (InvalidSessionFault e) {
            throw new LoginFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    /**
     * Authenticates a user name and password and returns the id of a new web-service session tied
     * to a server-side user session. Order is fixed: the new session's id goes to
     * createUserSession, the returned key is stored on the session before addSession registers it,
     * and only then is the user's data fetched with that key and cached on the session. A null
     * userName or password throws NullPointerException at toCharArray, which the RuntimeException
     * handler logs and rethrows.
     */
    public String login(String userName, String password) throws LoginFault, SystemFault {
        try {
            ServerSession serverSession =
                    (ServerSession) ClientSideApiStubFactory.getClientSideApiStub(ServerSession.class);
            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            WebServiceSession session = new WebServiceSession();
            // create RMI user session
            UserSessionKey userSessionKey =
                    serverSession.createUserSession(sessionManager.getSoapServerKey(), session.getSessionId(),
                            userName.toCharArray(), password.toCharArray(), new String[] {"SOAP"}, false, true);
            // The key must be on the session before it is registered and before getUserData below,
            // which reads it back through session.getSessionKey().
            session.setSessionKey(userSessionKey);
            sessionManager.addSession(session);

            // query user data and store in session
            SfMain sfmain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
            UserDO userData = sfmain.getUserData(session.getSessionKey(), userName);
            // The cached user data is what logoff later compares against the user name it is
            // given.
            session.setUserData(userData);

            // failing to record the login time must not fail the login
            try {
                UserService userService = ServiceUtil.getUserService();
                // Throwable is caught, so even an Error from the user service leaves the session
                // registered and the login still returns its id.
                userService.updateLoginTime(userData.getUsername());
            } catch (Throwable x) {
                // ignored
            }
            return session.getSessionId();
        } catch (UserEulaLoginException e) {
            throw new LoginFault(e.getMessage());
        } catch (UserLoginException e) {
            smLogger.info("login(): " + e.toString());
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (InvalidSessionKeyException e) {
            smLogger.info("login(): " + e.toString());
            // An invalid session key from the server during login is treated as a system problem,
            // not a credential problem, and so surfaces as SystemFault.
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            smLogger.info("login(): " + e.toString());
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (ValidCredentialsUnknownUserException e) {
            smLogger.info("login(): " + e.toString());
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (ValidCredentialsNoDBException e) {
            smLogger.info("login(): " + e.toString());
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (InvalidSessionFault e) {
            // InvalidSessionFault from the session manager during registration is reported as
            // LoginFault.
            throw new LoginFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RuntimeException e) {
            // Runtime exceptions are logged and rethrown as they are, not wrapped in a SOAP fault.
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }




    /**
     * Logs in with a one-time token instead of a password, following the same session order as
     * login: create the server session for the new session id, attach its key, register, then
     * cache user data. User data is loaded with getCurrentUserData for the new key rather than by
     * the supplied username. Credential failures are not logged here, and there is no
     * RuntimeException handler.
     */
    public String loginWithToken(String username, String oneTimeToken) throws LoginFault, SystemFault {
        try {
            ServerSession serverSession =
                    (ServerSession)ClientSideApiStubFactory.getClientSideApiStub(ServerSession.class);
            SfMain sfmain =
                    (SfMain)ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);

            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            WebServiceSession session = new WebServiceSession();
            // create RMI user session
            UserSessionKey userSessionKey =
                    serverSession.createUserSessionWithToken(sessionManager.getSoapServerKey(),
                            session.getSessionId(),
                            username, oneTimeToken,
                            new String[] {"SOAP"});
            session.setSessionKey(userSessionKey);
            sessionManager.addSession(session);

            // query user data and store in session
            UserDO userData = sfmain.getCurrentUserData(session.getSessionKey());
            // Cached for the same reason as in login: logoff compares the session's username
            // against its argument.
            session.setUserData(userData);

            // failing to record the login time must not fail the login
            try {
                UserService userService = ServiceUtil.getUserService();
                // updateLoginTime gets the caller-supplied username here, whereas login passes the
                // username read back from the stored user data.
                userService.updateLoginTime(username);
            } catch (Throwable x) {
                // ignored
            }
            return session.getSessionId();
        } catch (UserLoginException e) {
            // User-login, rejected-token and unknown-user failures all return the same generic
            // message as bad credentials in login.
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (InvalidSessionKeyException e) {
            throw new SystemFault(e);
        } catch (InvalidTokenException e) {
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        } catch (InvalidSessionFault e) {
            throw new LoginFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (ValidCredentialsUnknownUserException e) {
            throw new LoginFault("Error logging in.  Please verify the username and password.");
        }
    }

    /**
     * Ends the session named by sessionId after checking that it belongs to userName.
     */
    public void logoff(String userName, String sessionId) throws InvalidSessionFault, SystemFault {
        try {
            WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
            WebServiceSession session = sessionManager.getSession(sessionId, true);
            UserDO userData = session.getUserData();
            // Sessions without cached user data, such as those created by loginAnonymous, skip the
            // ownership check and are ended for any userName. When the names differ, the fault is
            // thrown before endSession, so the session stays open; for example, a session cached
            // for user a, logged off as user b, is left as it was.
            if (userData != null && !userData.getUsername().equals(userName)) {
                // the session belongs to another user
                throw new InvalidSessionFault(sessionId);
            }
            session.endSession();
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    /**
     * Reports whether the session's user may perform an operation, written as
     * "objectType.operation", on an object in a project. The object is objectId when given; when
     * objectId is null it is the root folder of the operation's application inside that project.
     */
    public boolean hasPermission(String sessionId, String projectId, String operationString,
                                 String objectId) throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The string is split at its first dot: for "x.y" indexOfDot is 1, giving type "x" and
            // operation "y"; for "x.y.z" the operation name becomes "y.z". A string without a dot
            // (-1) or starting with one (0) throws an unchecked IllegalArgumentException, which
            // none of the catch blocks below turn into a fault.
            int indexOfDot = operationString.indexOf(".");
            if (indexOfDot <= 0) {
                throw new IllegalArgumentException("Illegal operation String: " + operationString);
            }
            String objectTypeString = operationString.substring(0, indexOfDot);
            ObjectType permissionObjectType = ObjectType.findObjectType(objectTypeString);
            Operation operation =
                    permissionObjectType.findOperationByName(operationString.substring(indexOfDot + 1));
            SfMain sfmain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
            ObjectKey objectKey;
            if (objectId == null) {
                // With no objectId, the root folder's name comes from the operation's application,
                // is joined to the project's path, and is then resolved to a key, so the check is
                // made against that folder.
                String rootFolderName =
                        sfmain.getApplicationRootFolderName(getSessionKey(), permissionObjectType
                                .getApplicationName());

                // build the path of the application's root folder in the project
                ProjectKey projectKey = new ProjectKey(projectId);
                ProjectPath projectPath =
                        (ProjectPath)sfmain.getObjectPath(getSessionKey(), projectKey);
                FolderPath appRootFolderPath =
                        new FolderPath(projectPath, rootFolderName);

                // Now, we get the key for the root folder.
                objectKey = sfmain.getObjectKey(getSessionKey(), appRootFolderPath);
            }
            else {
                objectKey = sfmain.getObjectKey(getSessionKey(), objectId);
            }
            // An operation of one object type may not be checked against an object of another
            // type; such a request is rejected instead of being evaluated.
            if (!objectKey.getObjectType().equals(operation.getObjectType())) {
                throw new IllegalArgumentFault("Operation object type does not match type of objectId");
            }
            // The project path for the permission call is fetched again through getProjectPath;
            // the one built in the null branch is local to that branch.
            ProjectPath projectPath = getProjectPath(projectId);
            return sfmain.hasPermission(getSessionKey(), projectPath, operation, objectKey);
        } catch (NoSuchObjectTypeException e) {
            // Unknown object type, operation or application names all reach the caller as
            // IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        } catch (NoSuchOperationException e) {
            throw new IllegalArgumentFault(e);
        } catch (NoSuchApplicationException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }




    /**
     * Lists projects visible to the session with a null filter. Since no query comes from the
     * caller, a search syntax error is treated as a system problem and reported as SystemFault.
     */
    public ProjectSoapList getProjectList(String sessionId) throws InvalidSessionFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectList projectList = getSfMain().getProjectList(getSessionKey(), null);
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            smLogger.info("getProjectList(): " + e.toString());
            throw new SystemFault(e);
        } catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }




    public ProjectSoapList getUserProjectList(String sessionId) throws InvalidSessionFault,
            SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The user whose projects are listed is always the session's own user, taken from
            // getUserName, not from any argument.
            ProjectList projectList = getSfMain().getUserProjects(getSessionKey(), getUserName());
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    /**
     * Lists the projects of another user, identified by userId, as seen by the calling user;
     * refused in hosted mode before any user lookup is made.
     */
    public ProjectSoapList getProjectListForUser(String sessionId, String userId)
            throws InvalidSessionFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);

            // disable for hosted
            ConfigurationDO configuration = getSfMain().getConfiguration(getSessionKey());
            if (configuration.getIsHostedMode()) {
                throw new SystemFault("Operation not supported for hosted mode");
            }

            // we first have to get username from userId
            // doing this to make sure it's a valid user
            UserDO userDO = getSfMain().getUserData(getSessionKey(), userId);
            ProjectList projectList =
                    getSfMain().getProjectListForUser(getSessionKey(), getUserName(),
                            userDO.getUsername());
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            // A permission denial is answered with an empty list instead of a fault, so a caller
            // without rights gets a ProjectSoapList holding zero rows, the same shape as a user
            // with no projects.
            ProjectSoapList projectSoapList = new ProjectSoapList();
            ProjectSoapRow[] projectSoapRows = new ProjectSoapRow[0];
            projectSoapList.setDataRows(projectSoapRows);
            return projectSoapList;
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    /**
     * Like getProjectListForUser but without the hosted-mode refusal or the caller's name, and
     * without a permission-denial handler, so denials are not turned into an empty list here.
     */
    public ProjectSoapList getProjectsForUser(String sessionId, String userId)
            throws InvalidSessionFault, SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            // we first have to get username from userId
            // doing this to make sure it's a valid user
            UserDO userDO = getSfMain().getUserData(getSessionKey(), userId);
            ProjectList projectList = getSfMain().getProjectsForUser(getSessionKey(), userDO.getUsername());
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    /**
     * Creates a project; the super-user test runs before the server call, and a server-side RBAC
     * denial is also mapped to PermissionDeniedFault. Bad parameters and invalid names both become
     * IllegalArgumentFault; a duplicate becomes ObjectAlreadyExistsFault.
     */
    public ProjectSoapDO createProject(String sessionId, String name, String title, String description)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Make sure the user is a super-user
            if (!isSuperUser()) {
                throw new PermissionDeniedFault("You must be a site administratorto create a project.");
            }
            ProjectDO projectDO = getSfMain().createProject(getSessionKey(), name, title, description);
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch (BadParameterException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidNameException e) {
            throw new IllegalArgumentFault(e);
        }
    }




    public ProjectSoapDO createOrReplaceProjectTemplate(String sessionId, String projectId, String title,
                                                        String description, String[] contentChoices,
                                                        String templateId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault, IllegalArgumentFault {

        // Argument checks run before the session is validated, so a bad argument is reported as
        // IllegalArgumentFault even when the session id is invalid. contentChoices is checked only
        // for null; an empty array is passed on.
        validateString("projectId", projectId);
        validateString("title", title);
        validateString("description", description);
        if (contentChoices == null) {
            throw new IllegalArgumentFault("contentChoices must not be null");
        }

        try {
            checkAndSaveSessionId(sessionId);
            // Make sure the user is a super-user
            if (!isSuperUser()) {
                throw new PermissionDeniedFault("You must be a site administrator to create or replace a template.");
            }
            // An already-existing object here is logged and reported as SystemFault, whereas
            // createProjectFromTemplate reports the same exception as ObjectAlreadyExistsFault.
            ProjectDO projectDO = getTemplate().createOrReplaceProjectTemplate(getSessionKey(), new ProjectKey(projectId),
                title, description, contentChoices, templateId, true);
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (ApplicationTemplatingException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }


    /**
     * Creates a project from a template; templateId is turned straight into a ProjectKey, so a
     * template is addressed by its project id. Only super-users may call it.
     */
    public ProjectSoapDO createProjectFromTemplate(String sessionId, String templateId, String name,
                                                   String title, String description)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Make sure the user is a super-user
            if (!isSuperUser()) {
                throw new PermissionDeniedFault("You must be a site administrator to create a project.");
            }
            ProjectDO projectDO = getTemplate().createProjectFromTemplate(getSessionKey(), new ProjectKey(templateId),
                name, title, description);
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch (ApplicationTemplatingException e) {
            throw new SystemFault(e);
        } catch (InvalidNameException e) {
            throw new IllegalArgumentFault(e);
        }
    }


    public ProjectSoapList listTemplates(String sessionId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault, ObjectAlreadyExistsFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Only return active project templates
            Filter filter = StringFilter.newEqualsFilter(ProjectListFilter.STATUS, ProjectStatus.ACTIVE.getValue());
            ProjectList templateList = getTemplate().listTemplates(getSessionKey(), filter);
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(templateList);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        }
    }


    /**
     * Runs a search restricted to the project type and casts the result to ProjectList.
     * queryString is validated before the session check; a syntax error becomes
     * SearchQuerySyntaxFault, while other search failures and an unsearchable type become
     * SystemFault.
     */
    public ProjectSoapList findProjects(String sessionId, String queryString)
            throws InvalidSessionFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);
            ProjectList projectList = (ProjectList) getSearch().findSomething(getSessionKey(),
                    queryString, ProjectType.getType(), null, true, true, true, true);
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (SearchException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    public ProjectSoapDO getProjectData(String sessionId, String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // check for permission before proceeding
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);
            ProjectDO projectData =
                    getSfMain().getProjectData(getSessionKey(), new ProjectKey(projectId));

            // A project or template whose status is not active is reported exactly like a missing
            // one, with a NoSuchObjectFault carrying only the projectId.
            if (!ProjectStatus.ACTIVE.getValue().equals(projectData.getStatus())) {
                smLogger.error("Project/template status is not active");
                throw new NoSuchObjectFault(projectId);
            }

            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectData);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectId);
        }
    }




    public ProjectMemberSoapList getProjectMemberList(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // check for permission before proceeding
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);
            ProjectMemberList memberList =
                    getSfMain().getProjectMembers(getSessionKey(), new ProjectKey(projectId));
            return (ProjectMemberSoapList) ProjectMemberSoapListMarshaler.getInstance().rmiToSoap(
                    memberList);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectId);
        }
    }




    public UserSoapList listProjectAdmins(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            // check for permission before proceeding, need to be able to view project
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            // Admins are the users holding the project ADMIN permission on the project's root
            // folder path; the caller only needs VIEW on the project to see them.
            UserList adminList =
                    getSfMain().listUsersWithGeneralPermission(getSessionKey(),
                            ProjectType.CATEGORY_ADMIN.ADMIN,
                            projectPath.getRootFolderPath());
            return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(adminList);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    public GroupSoapList getProjectGroupList(String sessionId, String projectId)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // check for permission before proceeding
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_ADMIN.ADMIN);
            GroupList groupList = getSfMain().getProjectGroups(getSessionKey(), new ProjectKey(projectId));
            return (GroupSoapList) GroupSoapListMarshaler.getInstance().rmiToSoap(groupList);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectId);
        }
    }




    public void addProjectMember(String sessionId, String projectId, String userName)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // check for permission before proceeding
            ProjectPath projectPath = getProjectPath(projectId);
            // MANAGE_MEMBERSHIP is required; an unknown user name is reported as
            // NoSuchObjectFault, the same fault as an unknown project.
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP);
            getSfMain().addProjectMember(getSessionKey(), new ProjectKey(projectId), userName);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }




    public void removeProjectMember(String sessionId, String projectId, String userName)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            RemoveOnlyProjectAdminFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // check for permission before proceeding
            ProjectPath projectPath = getProjectPath(projectId);
            checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP);
            // Same permission as adding a member; the server's RemoveOnlyProjectAdminException
            // gets its own fault type, so callers can tell it apart from a missing object.
            getSfMain().removeProjectMember(getSessionKey(), new ProjectKey(projectId), userName);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        } catch (RemoveOnlyProjectAdminException e) {
            throw new RemoveOnlyProjectAdminFault(e);
        }
    }




    public GroupSoapDO createGroup(String sessionId, String fullName, String description)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault,
            ObjectAlreadyExistsFault, SystemFault {
        // fullName is validated before the session, so a bad name faults even with an invalid
        // session. An unchecked IllegalArgumentException from the server is logged as a warning
        // and becomes IllegalArgumentFault.
        validateString("fullName", fullName);
        try {
            checkAndSaveSessionId(sessionId);
            // Make sure the user is a super-user
            if (!isSuperUser()) {
                throw new PermissionDeniedFault("Only Super-users can create new groups.");
            }
            GroupDO groupDO = getSfMain().createGroup(getSessionKey(), fullName, description);
            return (GroupSoapDO) GroupSoapDOMarshaler.getInstance().rmiToSoap(groupDO);
        } catch (InvalidGroupnameException e) {
            throw new IllegalArgumentFault(e);
        } catch (NameAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (IllegalArgumentException e) {
            smLogger.warn("Illegal Argument", e);
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    public GroupSoapDO getGroupData(String sessionId, String groupId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Only super-users may read group data; an unknown groupId is reported with a fault
            // carrying just the id.
            if (!isSuperUser()) {
                throw new PermissionDeniedFault("Only Super-users can view group data.");
            }
            GroupDO groupData = getSfMain().getGroupData(getSessionKey(), new GroupKey(groupId));
            return (GroupSoapDO) GroupSoapDOMarshaler.getInstance().rmiToSoap(groupData);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(groupId);
        }
    }




    public void setGroupData(String sessionId, GroupSoapDO groupData) throws InvalidSessionFault,
            NoSuchObjectFault, VersionMismatchFault, PermissionDeniedFault, ObjectAlreadyExistsFault,
            IllegalArgumentFault {
        // The trimmed name is what gets validated, but the untrimmed groupData is what gets
        // marshaled and stored; a null name is passed to validateString as null.
        validateString("fullName", groupData.getFullName() == null ? null : groupData.getFullName().trim());
        try {
            checkAndSaveSessionId(sessionId);
            // Make sure the user is a super-user
            if (!isSuperUser()) {
                throw new PermissionDeniedFault("Only Super-users can modify group data.");
            }
            GroupDO groupRmiData =
                    (GroupDO) GroupSoapDOMarshaler.getInstance().soapToRmi(groupData);
            getSfMain().setGroupData(getSessionKey(), groupRmiData);
        } catch (InvalidGroupnameException e) {
            throw new IllegalArgumentFault(e);
        } catch (NameAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        }
    }




    public void deleteGroup(String sessionId, String groupId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Only super-users may delete groups; an RBAC denial from the server itself is also
            // mapped to PermissionDeniedFault.
            if (!isSuperUser()) {
                throw new PermissionDeniedFault(
                        "Only system administrators are allowed to perform this operation");
            }
            getSfMain().deleteGroup(getSessionKey(), new GroupKey(groupId));
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }




    /**
     * Runs the same group query as getGroupList and differs only in the marshaler and return type.
     * The session and super-user checks sit outside the try, so their faults bypass the catch
     * blocks.
     */
    public Group2SoapList getGroupList2(String sessionId, SoapFilter filter) throws InvalidSessionFault,
            SearchQuerySyntaxFault, IllegalArgumentFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault("Only Super-users can list groups.");
        }
        try {
            // A null filter means no filtering; otherwise the SOAP filter becomes one equality
            // filter on its name and value, so only a single name-value condition can be
            // expressed.
            GroupList groupList = getSfMain().listGroups(getSessionKey(), filter == null ? null
                    : StringFilter.newEqualsFilter(filter.getName(), filter.getValue()));
            return (Group2SoapList) Group2SoapListMarshaler.getInstance().rmiToSoap(groupList);
        } catch (SearchQuerySyntaxException e) {
            throw new SearchQuerySyntaxFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    public GroupSoapList getGroupList(String sessionId, SoapFilter filter) throws InvalidSessionFault,
            SearchQuerySyntaxFault, IllegalArgumentFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault("Only Super-users can list groups.");
        }
        try {
            GroupList groupList = getSfMain().listGroups(getSessionKey(), filter == null ? null
                    : StringFilter.newEqualsFilter(filter.getName(), filter.getValue()));
            return (GroupSoapList) GroupSoapListMarshaler.getInstance().rmiToSoap(groupList);
        } catch (SearchQuerySyntaxException e) {
            throw new SearchQuerySyntaxFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    public GroupSoapList getUserGroupList(String sessionId, String username) throws InvalidSessionFault,
            SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        // A non-super-user may list only their own groups: a caller whose session user is user a
        // may pass a, but passing b is refused.
        if (!isSuperUser() && !getUserName().equals(username)) {
            throw new PermissionDeniedFault("Only Super-users can list groups for another user.");
        }
        try {
            GroupList groupList = getSfMain().getUserGroups(getSessionKey(), username);
            return (GroupSoapList) GroupSoapListMarshaler.getInstance().rmiToSoap(groupList);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }




    public UserSoapList getActiveGroupMembers(String sessionId, String groupId)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault("Only Super-users can get group members.");
        }
        try {
            // Only the group's active members are returned; super-user status is tested here, and
            // a server-side RBAC denial is logged and mapped too.
            GroupMemberList activeGroupMembers = getSfMain().getActiveGroupMembers(getSessionKey(),
                    new GroupKey(groupId));
            return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(activeGroupMembers);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            smLogger.error("Permission denied", e);
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }




    public void addGroupMember(String sessionId, String groupId, String userName)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault("Only Super-users can add members to groups.");
        }
        try {
            // An unknown group and an unknown user name both surface as NoSuchObjectFault; the
            // latter is logged first.
            getSfMain().addGroupMember(getSessionKey(), new GroupKey(groupId), userName);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            smLogger.error("Permission denied Exception", e);
            throw new PermissionDeniedFault(e);
        } catch (InvalidUsernameException e) {
            smLogger.error("Invalid user name", e);
            throw new NoSuchObjectFault(e);
        }
    }




    public void removeGroupMember(String sessionId, String groupId, String userName)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        if (!isSuperUser()) {
            throw new PermissionDeniedFault("Only Super-users can remove members from groups.");
        }
        try {
            // Mirrors addGroupMember: super-users only, with the same exception-to-fault mapping.
            getSfMain().removeGroupMember(getSessionKey(), new GroupKey(groupId), userName);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            smLogger.error("Invalid user name", e);
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            smLogger.error("Permission denied Exception", e);
            throw new PermissionDeniedFault(e);
        }
    }




    /**
     * Creates an active user with the given locale and time zone. userName, password, fullName,
     * email and locale are validated before the session; timeZone may be null or empty. With
     * external authentication, the credentials must verify before the super-user test is reached.
     */
    public UserSoapDO createUser(String sessionId, String userName, String email, String fullName,
                                 String locale, String timeZone, boolean isSuperUser,
                                 boolean isRestrictedUser, String password) throws InvalidSessionFault,
            PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault, UserLimitExceededFault, SystemFault {
        validateString("userName", userName);
        validateString("password", password);
        validateString("fullName", fullName);
        validateString("email", email);
        validateString("locale", locale);
        try {
            checkAndSaveSessionId(sessionId);
            // Under external authentication the verification runs before the super-user test, so a
            // non-super-user with non-matching credentials gets the external-authentication fault
            // rather than the super-user one.
            if (getSfMain().getConfiguration(getSessionKey()).getIsUsingExternalUserAuthentication()) {
                // For external user authentication, check the password
                if (!getSfMain().verifyUserPassword(getSessionKey(), userName.toCharArray(), password
                        .toCharArray())) {
                    throw new PermissionDeniedFault(
                            "The username or password does not match the external authentication information.");
                }
            }

            // Make sure the user is a super-user
            if (!isSuperUser()) {
                throw new PermissionDeniedFault("Only Super-users can create new users.");
            }
            // Null or empty timeZone keeps the JVM default; TimeZone.getTimeZone returns GMT for
            // an id it does not recognise, so a misspelt zone is not rejected here.
            TimeZone tz = TimeZone.getDefault();
            if (timeZone != null && timeZone.length() != 0) {
                tz = TimeZone.getTimeZone(timeZone);
            }
            Locale lc = getLocale(locale);
            // The new user's status is always ACTIVE; isSuperUser and isRestrictedUser are
            // forwarded as given, and the DO inside the returned result is marshaled back.
            UserDO userDO = getSfMain().createUser(getSessionKey(), userName, email, fullName, lc, tz,
                    UserStatus.ACTIVE, isSuperUser, isRestrictedUser, password.toCharArray()).getUserDO();
            return (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userDO);
        } catch (InvalidUsernameException e) {
            throw new IllegalArgumentFault(e);
        } catch (NameAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch (MessagingException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            smLogger.warn("Illegal Argument", e);
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (InvalidPasswordException e) {
            // A password rejected by the server is reported as an illegal argument, and a reached
            // user limit gets its own fault.
            throw new IllegalArgumentFault(e);
        } catch (UserLimitExceededException e) {
            throw new UserLimitExceededFault(e);
        }
    }




    public UserSoapDO getUserData(String sessionId, String username) throws IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault {
        validateString("username", username);
        try {
            checkAndSaveSessionId(sessionId);
            // No permission check is made in this layer; the server's getViewableUserData decides
            // what may be seen, and an unknown username becomes NoSuchObjectFault.
            UserDO userData = getSfMain().getViewableUserData(getSessionKey(), username);
            return (UserSoapDO) UserSoapDOMarshaler.getInstance().rmiToSoap(userData);
        } catch (InvalidUsernameException e) {
            throw new NoSuchObjectFault(e);
        }
    }




    public void setUserData(String sessionId, UserSoapDO userData) throws InvalidSessionFault,
            NoSuchObjectFault, VersionMismatchFault, ActivationUserAlreadyRemovedFault, LastSuperUserFault,
            IllegalUserModificationFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        // The super-user test runs outside the try, before the SOAP data is converted, so no
        // marshaling happens for other callers.
        if (!isSuperUser()) {
            throw new PermissionDeniedFault("You must be a site admin to perform this operation");
        }

        try {
            UserDO userRmiData =
                    (UserDO) UserSoapDOMarshaler.getInstance().soapToRmi(userData);
            getSfMain().setUserData(getSessionKey(), userRmiData);
        } catch (LastSuperUserException e) {
            throw new LastSuperUserFault(e);
        } catch (IllegalUserModificationException e) {
            throw new IllegalUserModificationFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (UserLimitExceededException e) {
            throw new VersionMismatchFault(e);
        }
    }




    public UserSoapList findUsers(String sessionId, String queryString) throws InvalidSessionFault,
            SearchQuerySyntaxFault, IllegalArgumentFault, SystemFault {
        // queryString is validated before the session; the search is restricted to the user type
        // and its result cast to UserList.
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);
            UserList userList = (UserList) getSearch().findSomething(getSessionKey(),
                    queryString, UserType.getType(), null, true, true, true, true);
            return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        } catch (SearchException e) {
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    public UserSoapList getUserList(String sessionId, SoapFilter filter) throws InvalidSessionFault,
            SearchQuerySyntaxFault, IllegalArgumentFault, SystemFault, PermissionDeniedFault {
        checkAndSaveSessionId(sessionId);
        // disable for hosted
        ConfigurationDO configuration = getSfMain().getConfiguration(getSessionKey());
        // In hosted mode only super-users may list users; otherwise any valid session may, with
        // the same single equality filter as the group lists.
        if (configuration.getIsHostedMode()) {
            if (!isSuperUser()) {
                throw new PermissionDeniedFault(
                        "Only system administrators are allowed to perform this operation in Hosted Mode");
            }
        }

        try {
            UserList userList = null;
            userList = getSfMain().listUsers(getSessionKey(), filter == null ? null
                    : StringFilter.newEqualsFilter(filter.getName(), filter.getValue()));
            return (UserSoapList) UserSoapListMarshaler.getInstance().rmiToSoap(userList);
        } catch (SearchQuerySyntaxException e) {
            throw new SearchQuerySyntaxFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    public int getProjectAccessLevel(String sessionId, String projectId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);

        // If the user does not have admin rights on this project do not expose access level
        ProjectPath projectPath = getProjectPath(projectId);
        // Only project admins may read the access level; the server's Integer is unboxed into the
        // int returned.
        checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
        Integer accessLevel = getSfMain().getProjectAccessLevel(getSessionKey(), new ProjectKey(
                projectId));
        return accessLevel.intValue();
    }




    public void setProjectAccessLevel(String sessionId, String projectId, int accessLevel)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault {
        checkAndSaveSessionId(sessionId);

        // If the user does not have admin rights on this project do not allow access level modification
        ProjectPath projectPath = getProjectPath(projectId);
        // The permission test runs before the level is validated, so a non-admin sending an
        // invalid level gets PermissionDeniedFault, not IllegalArgumentFault.
        checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);

        try {
            // Only the PUBLIC, GATED_COMMUNITY and PRIVATE constants are accepted, each mapped to
            // its own server call; any other int is rejected with an IllegalArgumentFault naming
            // "accessLevel".
            if (accessLevel == ProjectSoapDO.PUBLIC) {
                getSfMain().makeProjectPublic(getSessionKey(), new ProjectKey(projectId));
            } else if (accessLevel == ProjectSoapDO.GATED_COMMUNITY) {
                getSfMain().makeProjectGatedCommunity(getSessionKey(), new ProjectKey(projectId));
            } else if (accessLevel == ProjectSoapDO.PRIVATE) {
                getSfMain().makeProjectPrivate(getSessionKey(), new ProjectKey(projectId));
            } else {
                throw new IllegalArgumentFault("accessLevel", "Invalid access level");
            }
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }

    }




    public CommentSoapList getCommentList(String sessionId, String objectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);
            // The key is cast to ItemKey so the item path can be read, and that path is what the
            // permission is checked against.
            ItemPath objectPath = getSfMain().getItemPath(getSessionKey(), (ItemKey)objectKey);
            // "view" + ".view" is the operation name "view.view", looked up on the object's own
            // type, so the check follows whichever type the id resolves to.
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view" +
                    ".view"));
            CommentList commentList = getSfMain().listComments(getSessionKey(), objectKey);
            return (CommentSoapList) CommentSoapListMarshaler.getInstance().rmiToSoap(commentList);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }




    public AttachmentSoapList listAttachments(String sessionId, String objectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);
            // Unlike getCommentList, the generic object path is used here, so no item cast is
            // involved; the same view operation guards the listing.
            Path objectPath = getSfMain().getObjectPath(getSessionKey(), objectKey);
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view" +
                    ".view"));
            AttachmentList attchmentList = getSfMain().listAttachments(getSessionKey(), objectKey, false);
            return (AttachmentSoapList) AttachmentSoapListMarshaler.getInstance().rmiToSoap(
                    attchmentList);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    public Attachment2SoapList listAttachments2(String sessionId, String objectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);
            Path objectPath = getSfMain().getObjectPath(getSessionKey(), objectKey);
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view" +
                    ".view"));
            // Runs the same query as listAttachments, with the same false flag, and differs only
            // in the marshaler and result type.
            AttachmentList attchmentList = getSfMain().listAttachments(getSessionKey(),
                    objectKey, false);
            return (Attachment2SoapList) Attachment2SoapListMarshaler.getInstance().rmiToSoap(
                    attchmentList);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    public void deleteAttachment(String sessionId, String objectId, String attachmentId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);
            Path objectPath = getSfMain().getObjectPath(getSessionKey(), objectKey);
            // Deleting an attachment requires edit permission on the owning object, not on the
            // attachment itself.
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("edit" +
                    ".edit"));
            // The attachment is looked up through the owning object's path, and deletion uses the
            // id read back from that data rather than the raw attachmentId string.
            AttachmentDO attachmentData =
                    getSfMain().getAttachmentData(getSessionKey(), objectPath,
                            new AttachmentKey(attachmentId));
            getSfMain().deleteAttachment(getSessionKey(), attachmentData.getId());
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }




    public void createAssociation(String sessionId, String originId, String targetId, String description)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            ObjectKey originKey = getSfMain().getObjectKey(getSessionKey(), originId);
            ObjectKey targetKey = getSfMain().getObjectKey(getSessionKey(), targetId);
            // Self-association is rejected before any permission check, so it faults even for
            // callers who could edit the object.
            if (originKey.equals(targetKey)) {
                throw new IllegalArgumentFault("Cannot associate an object with itself.");
            }
            boolean hasEditOrigin, hasEditTarget;
            // Both checks always run, so each object needs at least view permission even when the
            // first already has edit. Edit on the origin with view on the target is allowed; view
            // on both is refused; missing view on either throws from the helper.
            hasEditOrigin = verifyPermForAssocCreation(originKey);
            hasEditTarget = verifyPermForAssocCreation(targetKey);
            if (!hasEditOrigin && !hasEditTarget) {
                throw new PermissionDeniedFault("Need to have edit permission on at least one of the " +
                        "objects");
            }
            getSfMain().createGenericRelationship(getSessionKey(), originKey, targetKey, description);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidRelationshipException e) {
            throw new IllegalArgumentFault(e);
        }
    }




    /*
     * Check the permission for the object's path; for a document review, the reviewed
     * document's path and operations are used. Returns whether edit permission is granted,
     * otherwise view permission is required.
     */
    private boolean verifyPermForAssocCreation(ObjectKey objectKey)
            throws NoSuchObjectException, InvalidSessionFault, PermissionDeniedFault, SystemFault {
        boolean hasEdit = false;
        Path path;
        Operation viewOp, editOp;
        // A document review is checked against the document it reviews: the review's document
        // version key loads that document, whose path and type supply both operations.
        if (objectKey instanceof DocumentReviewKey) {
            DocumentReviewDO revDO = getDocMan().
                    getDocumentReviewData(getSessionKey(), (DocumentReviewKey)objectKey);
            DocumentDO docDO = getDocMan().
                    getDocumentData(getSessionKey(), revDO.getDocumentVersionKey());
            path = docDO.getPath();
            viewOp = docDO.getType().findOperationByName("view" + ".view");
            editOp = docDO.getType().findOperationByName("edit" + ".edit");
        } else {
            path = getSfMain().getObjectPath(getSessionKey(), objectKey);
            viewOp = objectKey.getObjectType().findOperationByName("view" + ".view");
            editOp = objectKey.getObjectType().findOperationByName("edit" + ".edit");
        }

        try {
            // Edit is tried first; on PermissionDeniedFault view is tried instead, and if view
            // also fails that fault leaves this method. A false result therefore means view
            // without edit.
            checkPermission(path, editOp);
            hasEdit = true;
        } catch (PermissionDeniedFault fault) {
            checkPermission(path, viewOp);
        }
        return hasEdit;
    }




    /**
     * Removes the association between two objects; a missing relationship is reported as
     * IllegalArgumentFault rather than NoSuchObjectFault.
     */
    public void deleteAssociation(String sessionId, String originId, String targetId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);

            ObjectKey originKey = getSfMain().getObjectKey(getSessionKey(), originId);
            ObjectKey targetKey = getSfMain().getObjectKey(getSessionKey(), targetId);
            Path originPath = getSfMain().getObjectPath(getSessionKey(), originKey);
            Path targetPath = getSfMain().getObjectPath(getSessionKey(), targetKey);

            // The checks are asymmetric, edit on the origin and view on the target, so swapping
            // originId and targetId changes which object needs edit rights.
            checkPermission(originPath, originKey.getObjectType().findOperationByName("edit.edit"));
            checkPermission(targetPath, targetKey.getObjectType().findOperationByName("view.view"));

            getSfMain().deleteGenericRelationship(getSessionKey(), originKey, targetKey);
        } catch (NoSuchRelationshipException e) {
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }




    public void deleteProject(String sessionId, String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Only super-users may delete projects; no project-level permission check is made.
            if (!isSuperUser()) {
                throw new PermissionDeniedFault(
                        "Only system administrators are allowed to perform this operation");
            }
            getSfMain().deleteProject(getSessionKey(), new ProjectKey(projectId));
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }




    public AssociationSoapList getAssociationList(String sessionId, String objectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        try {
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);
            Path objectPath = getSfMain().getObjectPath(getSessionKey(), objectKey);
            // View permission on the object is required before its associations are listed.
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view" +
                    ".view"));
            GenericRelationshipList genericRelationshipList =
                    getSfMain().listGenericRelationships(getSessionKey(), objectKey);
            return (AssociationSoapList) AssociationSoapListMarshaler.getInstance().rmiToSoap(
                    genericRelationshipList);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }




    public AuditHistorySoapList getAuditHistoryList(String sessionId, String objectId)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, NoSuchObjectFault,
            SystemFault {
        checkAndSaveSessionId(sessionId);
        try {
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);
            Path objectPath = getSfMain().getObjectPath(getSessionKey(), objectKey);
            // Only tasks and artifacts are accepted; the type check runs after the path lookup but
            // before the permission check, so other object types fault as illegal arguments
            // whatever the caller's rights.
            if (!objectKey.getObjectType().equals(TaskType.getType()) &&
                    !objectKey.getObjectType().equals(ArtifactType.getType())) {
                throw new IllegalArgumentFault("objectId", "Object must be a task or an artifact.");
            }
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view" +
                    ".view"));
            AuditHistoryList auditHistoryList = getSfMain().getAuditHistory(getSessionKey(), objectKey, null);
            CommentList commentList = getSfMain().listComments(getSessionKey(), objectKey);
            AuditHistorySoapListMarshaler marshaler =
                    (AuditHistorySoapListMarshaler) AuditHistorySoapListMarshaler.getInstance();
            // Audit history and comments are fetched separately and merged by the marshaler; the
            // final flag is true here and false in getAuditHistoryList2.
            return marshaler.rmiToSoap(auditHistoryList, commentList, true);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        }
    }




    /**
     * Like getAuditHistoryList but can leave out audit entries whose change status is DERIVED.
     */
    public AuditHistorySoapList getAuditHistoryList2(String sessionId, String objectId,
                                                     boolean includeDerivedChanges)
            throws InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, NoSuchObjectFault,
            SystemFault {
        checkAndSaveSessionId(sessionId);
        try {
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);
            Path objectPath = getSfMain().getObjectPath(getSessionKey(), objectKey);
            if (!objectKey.getObjectType().equals(TaskType.getType()) &&
                    !objectKey.getObjectType().equals(ArtifactType.getType())) {
                throw new IllegalArgumentFault("objectId", "Object must be a task or an artifact.");
            }
            checkPermission(objectPath, objectKey.getObjectType().findOperationByName("view" +
                    ".view"));

            FilterAndCombiner filters = new FilterAndCombiner();
            // When includeDerivedChanges is false, one not-equal filter on change status drops
            // DERIVED entries; when true, an empty combiner is passed, so nothing is filtered.
            if (!includeDerivedChanges) {
                filters.add(NumericFilter.newNotEqualFilter(AuditHistoryListFilter.CHANGE_STATUS,
                        AuditChangeStatus.DERIVED.getValue()));
            }

            AuditHistoryList auditHistoryList = getSfMain().getAuditHistory(getSessionKey(), objectKey,filters, false);
            CommentList commentList = getSfMain().listComments(getSessionKey(), objectKey);
            AuditHistorySoapListMarshaler marshaler =
                    (AuditHistorySoapListMarshaler) AuditHistorySoapListMarshaler.getInstance();
            return marshaler.rmiToSoap(auditHistoryList, commentList, false);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        }
    }

    public VersionInformationSoapList getVersionInformationList(String sessionId, String folderId)
             throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        try {
            // The folderId is resolved and its key and path used as folder types; view permission
            // on the folder is required before version information is read.
            FolderKey fKey = (FolderKey)getSfMain().getObjectKey(getSessionKey(), folderId);
            FolderPath fPath = (FolderPath)getSfMain().getObjectPath(getSessionKey(), fKey);
            checkPermission(fPath, fKey.getObjectType().findOperationByName("view" + ".view"));
            VersionInformationList list = getSfMain().getVersionInformationList(getSessionKey(), fKey);
            return (VersionInformationSoapList) VersionInformationSoapListMarshaler.getInstance().rmiToSoap(list);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }


    public void reindexObject(String sessionId, String objectId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        // Only super-users may reindex.
        if (!isSuperUser()) {
            throw new PermissionDeniedFault(
                    "Only system administrators are allowed to perform this operation");
        }
        ObjectKey objectKey = getObjectKey(objectId);
        // Dispatch follows the key's type: a project reindexes its contents, a folder reindexes
        // its contents, and any other object is indexed by itself.
        if (objectKey instanceof ProjectKey) {
            getSearch().indexProjectContents(getSessionKey(), (ProjectKey)objectKey);
        } else if (objectKey instanceof FolderKey) {
            getSearch().indexFolderContents(getSessionKey(), (FolderKey)objectKey);
        } else {
            getSearch().indexObject(getSessionKey(), objectKey);
        }
    }




    public boolean isHostedMode(String sessionId) throws InvalidSessionFault {
        checkAndSaveSessionId(sessionId);
        // Read from the same configuration that getProjectListForUser and getUserList consult for
        // their hosted-mode restrictions.
        return getSfMain().getConfiguration(getSessionKey()).getIsHostedMode();
    }




    public long getProjectDiskUsage(String sessionId, String projectId)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ObjectKey objectKey = getObjectKey(projectId);
        // The id must resolve to a ProjectKey; an id of any other object type is reported as
        // NoSuchObjectFault with the id, just as a missing project is.
        if (!(objectKey instanceof ProjectKey)) {
            throw new NoSuchObjectFault(projectId);
        }

        try {
            ProjectPath projectPath =
                    (ProjectPath)getSfMain().getObjectPath(getSessionKey(), objectKey);
            // VIEW on the project is enough to read its disk usage.
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            return getSfMain().getProjectDiskUsage(getSessionKey(), (ProjectKey)objectKey);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(projectId);
        }
    }




    public long getProjectQuota(String sessionId, String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ObjectKey objectKey = getObjectKey(projectId);
        if (!(objectKey instanceof ProjectKey)) {
            throw new NoSuchObjectFault(projectId);
        }

        try {
            ProjectPath projectPath =
                    (ProjectPath)getSfMain().getObjectPath(getSessionKey(), objectKey);
            // Same rules as getProjectDiskUsage: project ids only, and VIEW suffices to read the
            // quota.
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW);
            return getSfMain().getProjectQuota(getSessionKey(), (ProjectKey)objectKey);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }




    public void setProjectQuota(String sessionId, String projectId, long quota)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        ObjectKey objectKey = getObjectKey(projectId);
        if (!(objectKey instanceof ProjectKey)) {
            throw new NoSuchObjectFault(projectId);
        }

        try {
            ProjectPath projectPath =
                    (ProjectPath)getSfMain().getObjectPath(getSessionKey(), objectKey);
            // Changing the quota needs EDIT, stricter than the VIEW needed to read it; quota is
            // passed on unchanged, with no range check in this layer.
            checkPermission(projectPath, ProjectType.CATEGORY_EDIT.EDIT);
            getSfMain().setProjectQuota(getSessionKey(), (ProjectKey)objectKey, quota);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

    public String getConfigurationValue(String sessionId, String keyValue)
            throws InvalidSessionFault, SystemFault {

        checkAndSaveSessionId(sessionId);
        ConfigurationDO config = getSfMain().getConfiguration(getSessionKey());
        // All public methods of the configuration object are candidates; Class.getMethods returns
        // them in no particular order.
        final Method[] allMethods = config.getClass().getMethods();

        Object objConfigValue = null;
        // only a few configuration values may be read
        List configList = new ArrayList();
        // Only these three keys are served; any other key gets SystemFault("Not Implemented...")
        // without any reflection.
        configList.add("RequireAssociationOnDocumentCreate");
        configList.add("RequireArtifactToBeOpenOnDocumentAssociation");
        configList.add("AllowedAssociationTypeOnDocumentCreate");
        if (configList.contains(keyValue)) {
            for (int i = 0; i < allMethods.length; i++) {
                Method method = allMethods[i];
                String mname = method.getName();
                // Matching uses contains, not equality, so every public method whose name includes
                // the key qualifies; if several match, which one answers first depends on the
                // unordered method array.
                if (mname.contains(keyValue)) {
                    try {
                        // The method is invoked with no arguments, so a matching method that needs
                        // parameters throws IllegalArgumentException, which becomes SystemFault,
                        // as do access and invocation failures.
                        objConfigValue = method.invoke(config);
                    } catch (IllegalArgumentException e) {
                        throw new SystemFault(e);
                    } catch (IllegalAccessException e) {
                        throw new SystemFault(e);
                    } catch (InvocationTargetException e) {
                        throw new SystemFault(e);
                    }

                    // A null result keeps the scan going; the first non-null value is returned as
                    // its toString, and null is returned when no matching method yields a value.
                    if (objConfigValue != null)
                        return objConfigValue.toString();
                }
            }
            return null;
        }
        throw new SystemFault("Not Implemented for the Configuration key value passed");
    }
    
    
    /**
     * Takes no session id and does not call checkAndSaveSessionId; the cache invalidation runs
     * under the system user session key.
     */
    public void invalidateResourceBundleCache(String userresourcebundle) 
            throws InvalidSessionFault, SystemFault {
    	SfMain sfMain = getSfMain();
    	sfMain.
    	invalidateResourceBundleCache(SystemUserSessionKey.KEY,userresourcebundle);
	}



	/**
	 * Like invalidateResourceBundleCache: no session check, and the named email template is
	 * invalidated under the system user session key.
	 */
	public void invalidateEmailTemplate(String templateName) throws InvalidSessionFault, SystemFault {
    	SfMain sfMain = getSfMain();
    	sfMain.
    	invalidateEmailTemplate(SystemUserSessionKey.KEY, templateName);
	}

}
