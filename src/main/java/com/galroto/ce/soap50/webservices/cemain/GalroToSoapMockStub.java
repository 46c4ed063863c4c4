/*
 * Replays canned outcomes for the IGalroToSoap calls and keeps no state of its own: prepared
 * results go into ClientSoapMockStub through addSimulatedResult and come back through
 * simulateCall. A test calls a prepare method first and then runs the code under test, whose
 * interface call fetches the outcome and turns it into a return value or a thrown exception. Each
 * replay method handles the outcome in one fixed order: exceptions are rethrown or wrapped, null
 * becomes StubNotFoundException, and anything else is cast to the declared return type. Methods
 * that return nothing treat the string "void" as success, and each of them has two prepare
 * overloads, one storing that marker and one storing an Exception.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ClientSoapMockStub;
import com.vasoftware.sf.server.types.ObjectKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * Test double for IGalroToSoap. Each remote call has a prepareX method that registers a result
 * under the call's name and argument array, and an X method that replays that result through
 * simulateCall. A test must prepare with the same arguments it later passes to the call.
 */
public class GalroToSoapMockStub extends ClientSoapMockStub implements IGalroToSoap {
    /**
     * The URL is only forwarded to the ClientSoapMockStub constructor and nothing in this class
     * reads it again, so the outcomes depend only on what was prepared, never on a live server.
     */
    public GalroToSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Stores the getVersion outcome under a one-element array holding sessionId. The result should
     * be a String to return or an Exception to throw; any other type passes here and only fails
     * later at the String cast.
     */
    public void prepareGetVersion(String sessionId, Object result) {
        addSimulatedResult("getVersion", new Object[]{sessionId}, result);
    }
    /**
     * Example: after prepareGetVersion("s1", "v") a call with "s1" returns "v", and after
     * prepareGetVersion("s1", new RemoteException()) the same call throws that exception.
     */
    public String getVersion(String sessionId) throws RemoteException {
        // The argument array is built the same way as in prepareGetVersion, with the same single
        // element, so the call and its preparation agree on the key.
        Object result = simulateCall("getVersion",
                               new Object[]{sessionId});

        // Exceptions are tested before null and before the cast, so a prepared failure is thrown
        // rather than reaching the String cast, where it would only raise ClassCastException.
        if (result instanceof Exception) {
            // RemoteException and its subclasses, StubNotFoundException among them, are rethrown
            // unchanged because the interface method declares RemoteException.
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        // A null outcome becomes StubNotFoundException naming the call. That type extends
        // RemoteException, so code under test that catches RemoteException treats a missing result
        // like a transport failure.
        if (result == null) {
            throw new StubNotFoundException("getVersion");
        }

        // A non-String result, such as an Integer passed to prepareGetVersion by mistake, fails
        // here with ClassCastException and not when it was prepared.
        return (String) result;
    }

    /**
     * getApiVersion has no parameters, so its key is the call name with an empty array, and every
     * call presents that same empty array.
     */
    public void prepareGetApiVersion(Object result) {
        addSimulatedResult("getApiVersion", new Object[]{}, result);
    }
    /**
     * Returns the prepared API version string; exceptions, null and the cast are handled in the
     * same order as getVersion.
     */
    public String getApiVersion() throws RemoteException {
        Object result = simulateCall("getApiVersion",
                               new Object[]{});

        // This check has to come first here too: a prepared RemoteException is itself non-null and
        // would otherwise reach the String cast.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getApiVersion");
        }

        // The result must be a String; a StringBuilder or any other CharSequence fails this cast.
        return (String) result;
    }

    /**
     * Prepares keepAlive to fail: the exception is stored where the "void" marker would go and is
     * thrown when keepAlive runs with the same sessionId.
     */
    public void prepareKeepAlive(String sessionId, Exception returnVal) {
        addSimulatedResult("keepAlive", new Object[]{sessionId}, returnVal);
    }

    /**
     * Prepares a successful keepAlive by storing "void", the only non-exception value that
     * keepAlive accepts.
     */
    public void prepareKeepAlive(String sessionId) {
        // A plain String stands for success because a void method has no return value to register;
        // keepAlive checks for it with equals, not identity.
        String result = "void";
        addSimulatedResult("keepAlive", new Object[]{sessionId}, result);
    }
    /**
     * Nothing is returned, so the prepared outcome only decides whether the call completes quietly
     * or throws.
     */
    public void keepAlive(String sessionId) throws RemoteException {
        Object result = simulateCall("keepAlive",
                               new Object[]{sessionId});

        // A prepared exception from either keepAlive overload is handled here before the marker
        // check, so it never reaches the "void" comparison.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        // A null outcome is treated as missing, so even a void call needs an explicit
        // prepareKeepAlive to complete.
        if (result == null) {
            throw new StubNotFoundException("keepAlive");
        }

        // equals compares content, so any String equal to "void" counts as success, not only the
        // instance made in prepareKeepAlive.
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            // This branch is reached only when something other than the two keepAlive overloads
            // stored a value, for example "ok" added directly through addSimulatedResult; such a
            // value is reported the same way as a missing one.
            throw new StubNotFoundException("keepAlive");
        }
    }

    /**
     * The key holds only the shared-secret argument, so the test has to register exactly the
     * secret string that the code under test will pass.
     */
    public void prepareLoginAnonymous(String anonSharedSecret, Object result) {
        addSimulatedResult("loginAnonymous", new Object[]{anonSharedSecret}, result);
    }
    /**
     * Returns the prepared session identifier for an anonymous login; preparing a RemoteException
     * instead makes the login fail.
     */
    public String loginAnonymous(String anonSharedSecret) throws RemoteException {
        Object result = simulateCall("loginAnonymous",
                               new Object[]{anonSharedSecret});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        // A null outcome makes the anonymous login throw StubNotFoundException("loginAnonymous")
        // instead of handing back a null session.
        if (result == null) {
            throw new StubNotFoundException("loginAnonymous");
        }

        return (String) result;
    }

    /**
     * The array holds userName first and then password, the same order login uses, so
     * prepareLogin("u", "p", "sid") lines up with login("u", "p").
     */
    public void prepareLogin(String userName, String password, Object result) {
        addSimulatedResult("login", new Object[]{userName, password}, result);
    }
    /**
     * Returns the prepared session id; a test can reuse that value as the sessionId argument when
     * preparing later calls.
     */
    public String login(String userName, String password) throws RemoteException {
        Object result = simulateCall("login",
                               new Object[]{userName, password});

        // Preparing a RemoteException here is how a test simulates rejected credentials or an
        // unreachable server for login.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("login");
        }

        // The session id must be prepared as a String; the cast is the only type check.
        return (String) result;
    }

    /**
     * Keyed by userName and the one-time token in that order; a different token value makes a
     * different argument array.
     */
    public void prepareLoginWithToken(String userName, String oneTimeToken, Object result) {
        addSimulatedResult("loginWithToken", new Object[]{userName, oneTimeToken}, result);
    }
    /**
     * Returns the session string prepared for this user and token pair, or throws the prepared
     * exception.
     */
    public String loginWithToken(String userName, String oneTimeToken) throws RemoteException {
        Object result = simulateCall("loginWithToken",
                               new Object[]{userName, oneTimeToken});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        // A missing token outcome is reported as StubNotFoundException("loginWithToken"), which
        // callers see as a RemoteException.
        if (result == null) {
            throw new StubNotFoundException("loginWithToken");
        }

        return (String) result;
    }

    /**
     * Stores an exception so that logoff for this userName and sessionId pair throws it.
     */
    public void prepareLogoff(String userName, String sessionId, Exception returnVal) {
        addSimulatedResult("logoff", new Object[]{userName, sessionId}, returnVal);
    }

    /**
     * Stores the "void" success marker for logoff under the same two-element array that logoff
     * builds.
     */
    public void prepareLogoff(String userName, String sessionId) {
        String result = "void";
        addSimulatedResult("logoff", new Object[]{userName, sessionId}, result);
    }
    /**
     * Completes silently only when the prepared outcome equals "void"; otherwise it throws.
     */
    public void logoff(String userName, String sessionId) throws RemoteException {
        Object result = simulateCall("logoff",
                               new Object[]{userName, sessionId});

        // A checked non-remote exception prepared for logoff surfaces wrapped in
        // RuntimeException("Invalid exception"), not as a RemoteException.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("logoff");
        }

        // The marker check runs only after the exception and null checks, so by this point result
        // is a non-null value that is not an Exception.
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            // Any other stored value leaves logoff through StubNotFoundException("logoff").
            throw new StubNotFoundException("logoff");
        }
    }

    /**
     * The key holds four Strings in the order sessionId, projectId, operationString, objectId; the
     * result should be a Boolean, or the boolean literal that autoboxes to one.
     */
    public void prepareHasPermission(String sessionId, String projectId, String operationString, String objectId, Object result) {
        addSimulatedResult("hasPermission", new Object[]{sessionId, projectId, operationString, objectId}, result);
    }
    /**
     * Example: prepareHasPermission("s", "p", "op", "o", true) makes hasPermission("s", "p", "op",
     * "o") return true.
     */
    public boolean hasPermission(String sessionId, String projectId, String operationString, String objectId) throws RemoteException {
        Object result = simulateCall("hasPermission",
                               new Object[]{sessionId, projectId, operationString, objectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("hasPermission");
        }

        // The cast to Boolean is unboxed to the primitive return type; a String "true" prepared by
        // mistake fails with ClassCastException.
        return (Boolean) result;
    }

    /**
     * Registers the project list returned for this session; the value is handed back as the very
     * object stored, after a cast.
     */
    public void prepareGetProjectList(String sessionId, Object result) {
        addSimulatedResult("getProjectList", new Object[]{sessionId}, result);
    }
    /**
     * Returns the prepared ProjectSoapList for sessionId, or throws the prepared exception.
     */
    public ProjectSoapList getProjectList(String sessionId) throws RemoteException {
        Object result = simulateCall("getProjectList",
                               new Object[]{sessionId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        // With nothing useful to return, a null list becomes
        // StubNotFoundException("getProjectList"), so a caller never receives null from this
        // method.
        if (result == null) {
            throw new StubNotFoundException("getProjectList");
        }

        // A result of another list type, such as UserSoapList, fails this cast.
        return (ProjectSoapList) result;
    }

    /**
     * Stored under the name getUserProjectList, separate from getProjectList even though both take
     * only sessionId and return ProjectSoapList.
     */
    public void prepareGetUserProjectList(String sessionId, Object result) {
        addSimulatedResult("getUserProjectList", new Object[]{sessionId}, result);
    }
    /**
     * Returns the list prepared with prepareGetUserProjectList; outcomes prepared for
     * getProjectList are stored under a different call name.
     */
    public ProjectSoapList getUserProjectList(String sessionId) throws RemoteException {
        Object result = simulateCall("getUserProjectList",
                               new Object[]{sessionId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getUserProjectList");
        }

        // The declared return type is ProjectSoapList, so the stored result must be an instance of
        // it.
        return (ProjectSoapList) result;
    }

    /**
     * Keyed by sessionId and userId in that order, so two users in one session each need their own
     * preparation.
     */
    public void prepareGetProjectListForUser(String sessionId, String userId, Object result) {
        addSimulatedResult("getProjectListForUser", new Object[]{sessionId, userId}, result);
    }
    /**
     * Returns the ProjectSoapList prepared for this session and userId pair.
     */
    public ProjectSoapList getProjectListForUser(String sessionId, String userId) throws RemoteException {
        Object result = simulateCall("getProjectListForUser",
                               new Object[]{sessionId, userId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        // An outcome prepared for another userId has a different argument array, so this call is
        // not served by it.
        if (result == null) {
            throw new StubNotFoundException("getProjectListForUser");
        }

        return (ProjectSoapList) result;
    }

    /**
     * Stored under getProjectsForUser, a call name separate from getProjectListForUser even though
     * the parameters match.
     */
    public void prepareGetProjectsForUser(String sessionId, String userId, Object result) {
        addSimulatedResult("getProjectsForUser", new Object[]{sessionId, userId}, result);
    }
    /**
     * Returns the ProjectSoapList prepared with prepareGetProjectsForUser for this session and
     * user.
     */
    public ProjectSoapList getProjectsForUser(String sessionId, String userId) throws RemoteException {
        Object result = simulateCall("getProjectsForUser",
                               new Object[]{sessionId, userId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        // A null outcome ends in StubNotFoundException("getProjectsForUser"), so the caller never
        // gets a null list.
        if (result == null) {
            throw new StubNotFoundException("getProjectsForUser");
        }

        return (ProjectSoapList) result;
    }

    /**
     * The key holds sessionId, name, title and description; changing any one of them, such as the
     * description text, makes a different key.
     */
    public void prepareCreateProject(String sessionId, String name, String title, String description, Object result) {
        addSimulatedResult("createProject", new Object[]{sessionId, name, title, description}, result);
    }
    /**
     * Returns the prepared ProjectSoapDO as if the project had been created; nothing is stored or
     * remembered beyond the prepared result.
     */
    public ProjectSoapDO createProject(String sessionId, String name, String title, String description) throws RemoteException {
        Object result = simulateCall("createProject",
                               new Object[]{sessionId, name, title, description});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        // A null ProjectSoapDO outcome is reported as StubNotFoundException("createProject")
        // rather than returned.
        if (result == null) {
            throw new StubNotFoundException("createProject");
        }

        // The result must be a ProjectSoapDO; preparing a ProjectSoapList here fails with
        // ClassCastException.
        return (ProjectSoapDO) result;
    }

    /**
     * Six elements: the String[] contentChoices is placed in the argument array as one element,
     * the array object itself, between description and templateId.
     */
    public void prepareCreateOrReplaceProjectTemplate(String sessionId, String projectId, String title, String description, String[] contentChoices, String templateId, Object result) {
        addSimulatedResult("createOrReplaceProjectTemplate", new Object[]{sessionId, projectId, title, description, contentChoices, templateId}, result);
    }
    /**
     * Returns the ProjectSoapDO prepared for this template call; the contentChoices argument goes
     * into the key as the array object passed in.
     */
    public ProjectSoapDO createOrReplaceProjectTemplate(String sessionId, String projectId, String title, String description, String[] contentChoices, String templateId) throws RemoteException {
        Object result = simulateCall("createOrReplaceProjectTemplate",
                               new Object[]{sessionId, projectId, title, description, contentChoices, templateId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("createOrReplaceProjectTemplate");
        }

        // The stored template result is cast to ProjectSoapDO, the same type createProject
        // returns.
        return (ProjectSoapDO) result;
    }

    /**
     * Keyed by sessionId, templateId, name, title and description in that order; templateId comes
     * second, unlike in createOrReplaceProjectTemplate.
     */
    public void prepareCreateProjectFromTemplate(String sessionId, String templateId, String name, String title, String description, Object result) {
        addSimulatedResult("createProjectFromTemplate", new Object[]{sessionId, templateId, name, title, description}, result);
    }
    /**
     * Returns the ProjectSoapDO prepared for creating a project from the given template.
     */
    public ProjectSoapDO createProjectFromTemplate(String sessionId, String templateId, String name, String title, String description) throws RemoteException {
        Object result = simulateCall("createProjectFromTemplate",
                               new Object[]{sessionId, templateId, name, title, description});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        // A null outcome throws StubNotFoundException("createProjectFromTemplate"), which callers
        // can catch as RemoteException.
        if (result == null) {
            throw new StubNotFoundException("createProjectFromTemplate");
        }

        return (ProjectSoapDO) result;
    }

    /**
     * Registers the template list for the session; the key is just sessionId.
     */
    public void prepareListTemplates(String sessionId, Object result) {
        addSimulatedResult("listTemplates", new Object[]{sessionId}, result);
    }
    /**
     * Returns the prepared template list as a ProjectSoapList.
     */
    public ProjectSoapList listTemplates(String sessionId) throws RemoteException {
        Object result = simulateCall("listTemplates",
                               new Object[]{sessionId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("listTemplates");
        }

        return (ProjectSoapList) result;
    }

    /**
     * The query string is part of the key, so a search with different text, even by one character,
     * needs its own preparation.
     */
    public void prepareFindProjects(String sessionId, String queryString, Object result) {
        addSimulatedResult("findProjects", new Object[]{sessionId, queryString}, result);
    }
    /**
     * Returns the ProjectSoapList prepared for this exact query string.
     */
    public ProjectSoapList findProjects(String sessionId, String queryString) throws RemoteException {
        Object result = simulateCall("findProjects",
                               new Object[]{sessionId, queryString});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        // A null search result is reported as StubNotFoundException("findProjects"), not as an
        // empty list.
        if (result == null) {
            throw new StubNotFoundException("findProjects");
        }

        return (ProjectSoapList) result;
    }

    /**
     * Registers the project object returned for this session and projectId.
     */
    public void prepareGetProjectData(String sessionId, String projectId, Object result) {
        addSimulatedResult("getProjectData", new Object[]{sessionId, projectId}, result);
    }
    /**
     * Returns the prepared ProjectSoapDO for the given project.
     */
    public ProjectSoapDO getProjectData(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getProjectData",
                               new Object[]{sessionId, projectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getProjectData");
        }

        // Cast to ProjectSoapDO; a list type registered here fails at this point.
        return (ProjectSoapDO) result;
    }

    /**
     * Stores the member list for the session and projectId pair; the result should be a
     * ProjectMemberSoapList.
     */
    public void prepareGetProjectMemberList(String sessionId, String projectId, Object result) {
        addSimulatedResult("getProjectMemberList", new Object[]{sessionId, projectId}, result);
    }
    /**
     * Returns the member list prepared for this project.
     */
    public ProjectMemberSoapList getProjectMemberList(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getProjectMemberList",
                               new Object[]{sessionId, projectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getProjectMemberList");
        }

        // The cast type here is ProjectMemberSoapList, not UserSoapList, unlike listProjectAdmins.
        return (ProjectMemberSoapList) result;
    }

    /**
     * Stores the admin list for the session and projectId pair; the result should be a
     * UserSoapList.
     */
    public void prepareListProjectAdmins(String sessionId, String projectId, Object result) {
        addSimulatedResult("listProjectAdmins", new Object[]{sessionId, projectId}, result);
    }
    /**
     * Returns the UserSoapList prepared for this project's admins.
     */
    public UserSoapList listProjectAdmins(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("listProjectAdmins",
                               new Object[]{sessionId, projectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("listProjectAdmins");
        }

        // A ProjectMemberSoapList prepared here would fail this cast.
        return (UserSoapList) result;
    }

    /**
     * Stores the group list for the session and projectId pair.
     */
    public void prepareGetProjectGroupList(String sessionId, String projectId, Object result) {
        addSimulatedResult("getProjectGroupList", new Object[]{sessionId, projectId}, result);
    }
    /**
     * Returns the GroupSoapList prepared for this project.
     */
    public GroupSoapList getProjectGroupList(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getProjectGroupList",
                               new Object[]{sessionId, projectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getProjectGroupList");
        }

        // The stored value must be a GroupSoapList, not a Group2SoapList.
        return (GroupSoapList) result;
    }

    /**
     * Prepares addProjectMember to throw the given exception for this session, project and
     * userName triple.
     */
    public void prepareAddProjectMember(String sessionId, String projectId, String userName, Exception returnVal) {
        addSimulatedResult("addProjectMember", new Object[]{sessionId, projectId, userName}, returnVal);
    }

    /**
     * Prepares a successful addProjectMember by storing "void" under the three-element key.
     */
    public void prepareAddProjectMember(String sessionId, String projectId, String userName) {
        String result = "void";
        addSimulatedResult("addProjectMember", new Object[]{sessionId, projectId, userName}, result);
    }
    /**
     * The member is not recorded anywhere; the call only completes or throws as prepared.
     */
    public void addProjectMember(String sessionId, String projectId, String userName) throws RemoteException {
        Object result = simulateCall("addProjectMember",
                               new Object[]{sessionId, projectId, userName});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("addProjectMember");
        }

        // Only a stored value equal to "void" lets the call return normally.
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            // A non-marker value registered for addProjectMember is reported as
            // StubNotFoundException.
            throw new StubNotFoundException("addProjectMember");
        }
    }

    /**
     * Prepares removeProjectMember to throw the given exception for this session, project and
     * userName triple.
     */
    public void prepareRemoveProjectMember(String sessionId, String projectId, String userName, Exception returnVal) {
        addSimulatedResult("removeProjectMember", new Object[]{sessionId, projectId, userName}, returnVal);
    }

    /**
     * Prepares a successful removeProjectMember with the "void" marker.
     */
    public void prepareRemoveProjectMember(String sessionId, String projectId, String userName) {
        String result = "void";
        addSimulatedResult("removeProjectMember", new Object[]{sessionId, projectId, userName}, result);
    }
    /**
     * Completes or throws according to the preparation; no membership is removed from anything.
     */
    public void removeProjectMember(String sessionId, String projectId, String userName) throws RemoteException {
        Object result = simulateCall("removeProjectMember",
                               new Object[]{sessionId, projectId, userName});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("removeProjectMember");
        }

        // The content comparison accepts any String equal to "void".
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("removeProjectMember");
        }
    }

    /**
     * Keyed by sessionId, fullName and description; the result should be the GroupSoapDO to hand
     * back.
     */
    public void prepareCreateGroup(String sessionId, String fullName, String description, Object result) {
        addSimulatedResult("createGroup", new Object[]{sessionId, fullName, description}, result);
    }
    /**
     * Returns the prepared GroupSoapDO as the newly created group.
     */
    public GroupSoapDO createGroup(String sessionId, String fullName, String description) throws RemoteException {
        Object result = simulateCall("createGroup",
                               new Object[]{sessionId, fullName, description});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("createGroup");
        }

        // The cast requires a GroupSoapDO.
        return (GroupSoapDO) result;
    }

    /**
     * Stores the group object returned for the session and groupId pair.
     */
    public void prepareGetGroupData(String sessionId, String groupId, Object result) {
        addSimulatedResult("getGroupData", new Object[]{sessionId, groupId}, result);
    }
    /**
     * Returns the GroupSoapDO prepared for this group.
     */
    public GroupSoapDO getGroupData(String sessionId, String groupId) throws RemoteException {
        Object result = simulateCall("getGroupData",
                               new Object[]{sessionId, groupId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getGroupData");
        }

        return (GroupSoapDO) result;
    }

    /**
     * The GroupSoapDO argument is placed in the key as the object passed in, next to sessionId,
     * and the exception is stored as the outcome.
     */
    public void prepareSetGroupData(String sessionId, GroupSoapDO groupData, Exception returnVal) {
        addSimulatedResult("setGroupData", new Object[]{sessionId, groupData}, returnVal);
    }

    /**
     * Stores the "void" marker for setGroupData with the given groupData object in the key.
     */
    public void prepareSetGroupData(String sessionId, GroupSoapDO groupData) {
        String result = "void";
        addSimulatedResult("setGroupData", new Object[]{sessionId, groupData}, result);
    }
    /**
     * Looks up the outcome with the groupData the code under test passes; the data is not applied
     * to anything.
     */
    public void setGroupData(String sessionId, GroupSoapDO groupData) throws RemoteException {
        Object result = simulateCall("setGroupData",
                               new Object[]{sessionId, groupData});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("setGroupData");
        }

        // Success requires the stored value to equal "void".
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("setGroupData");
        }
    }

    /**
     * Prepares deleteGroup to throw for this session and groupId.
     */
    public void prepareDeleteGroup(String sessionId, String groupId, Exception returnVal) {
        addSimulatedResult("deleteGroup", new Object[]{sessionId, groupId}, returnVal);
    }

    /**
     * Prepares deleteGroup to succeed by storing "void".
     */
    public void prepareDeleteGroup(String sessionId, String groupId) {
        String result = "void";
        addSimulatedResult("deleteGroup", new Object[]{sessionId, groupId}, result);
    }
    /**
     * Completes or throws as prepared; no group is removed anywhere.
     */
    public void deleteGroup(String sessionId, String groupId) throws RemoteException {
        Object result = simulateCall("deleteGroup",
                               new Object[]{sessionId, groupId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("deleteGroup");
        }

        // Content equality with "void" decides success.
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("deleteGroup");
        }
    }

    /**
     * The SoapFilter object is the second element of the key, stored under the call name
     * getGroupList2.
     */
    public void prepareGetGroupList2(String sessionId, SoapFilter filter, Object result) {
        addSimulatedResult("getGroupList2", new Object[]{sessionId, filter}, result);
    }
    /**
     * Returns the Group2SoapList prepared for this session and filter.
     */
    public Group2SoapList getGroupList2(String sessionId, SoapFilter filter) throws RemoteException {
        Object result = simulateCall("getGroupList2",
                               new Object[]{sessionId, filter});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getGroupList2");
        }

        // Needs a Group2SoapList; a GroupSoapList prepared here fails this cast.
        return (Group2SoapList) result;
    }

    /**
     * Uses the call name getGroupList, separate from getGroupList2 despite the same parameter
     * types.
     */
    public void prepareGetGroupList(String sessionId, SoapFilter filter, Object result) {
        addSimulatedResult("getGroupList", new Object[]{sessionId, filter}, result);
    }
    /**
     * Returns the GroupSoapList prepared for this session and filter.
     */
    public GroupSoapList getGroupList(String sessionId, SoapFilter filter) throws RemoteException {
        Object result = simulateCall("getGroupList",
                               new Object[]{sessionId, filter});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getGroupList");
        }

        // Cast to GroupSoapList, the same type getUserGroupList returns.
        return (GroupSoapList) result;
    }

    /**
     * Keyed by sessionId and username, in that order.
     */
    public void prepareGetUserGroupList(String sessionId, String username, Object result) {
        addSimulatedResult("getUserGroupList", new Object[]{sessionId, username}, result);
    }
    /**
     * Returns the GroupSoapList prepared for the named user.
     */
    public GroupSoapList getUserGroupList(String sessionId, String username) throws RemoteException {
        Object result = simulateCall("getUserGroupList",
                               new Object[]{sessionId, username});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getUserGroupList");
        }

        return (GroupSoapList) result;
    }

    /**
     * Stores the active member list for the session and groupId pair.
     */
    public void prepareGetActiveGroupMembers(String sessionId, String groupId, Object result) {
        addSimulatedResult("getActiveGroupMembers", new Object[]{sessionId, groupId}, result);
    }
    /**
     * Returns the UserSoapList prepared for the group's active members.
     */
    public UserSoapList getActiveGroupMembers(String sessionId, String groupId) throws RemoteException {
        Object result = simulateCall("getActiveGroupMembers",
                               new Object[]{sessionId, groupId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getActiveGroupMembers");
        }

        // The stored value must be a UserSoapList.
        return (UserSoapList) result;
    }

    /**
     * Prepares addGroupMember to throw for this session, group and userName.
     */
    public void prepareAddGroupMember(String sessionId, String groupId, String userName, Exception returnVal) {
        addSimulatedResult("addGroupMember", new Object[]{sessionId, groupId, userName}, returnVal);
    }

    /**
     * Prepares a successful addGroupMember with the "void" marker.
     */
    public void prepareAddGroupMember(String sessionId, String groupId, String userName) {
        String result = "void";
        addSimulatedResult("addGroupMember", new Object[]{sessionId, groupId, userName}, result);
    }
    /**
     * Completes or throws as prepared; membership is not tracked.
     */
    public void addGroupMember(String sessionId, String groupId, String userName) throws RemoteException {
        Object result = simulateCall("addGroupMember",
                               new Object[]{sessionId, groupId, userName});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("addGroupMember");
        }

        // Only a value equal to "void" counts as success.
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("addGroupMember");
        }
    }

    /**
     * Prepares removeGroupMember to throw for this session, group and userName.
     */
    public void prepareRemoveGroupMember(String sessionId, String groupId, String userName, Exception returnVal) {
        addSimulatedResult("removeGroupMember", new Object[]{sessionId, groupId, userName}, returnVal);
    }

    /**
     * Prepares removeGroupMember to succeed by storing "void".
     */
    public void prepareRemoveGroupMember(String sessionId, String groupId, String userName) {
        String result = "void";
        addSimulatedResult("removeGroupMember", new Object[]{sessionId, groupId, userName}, result);
    }
    /**
     * Completes or throws according to the preparation.
     */
    public void removeGroupMember(String sessionId, String groupId, String userName) throws RemoteException {
        Object result = simulateCall("removeGroupMember",
                               new Object[]{sessionId, groupId, userName});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("removeGroupMember");
        }

        // Any stored value other than "void" ends in StubNotFoundException.
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("removeGroupMember");
        }
    }

    /**
     * Nine elements; the two boolean flags are autoboxed to Boolean inside the array, so
     * createUser(..., true, false, ...) builds Boolean.TRUE and Boolean.FALSE at those positions.
     */
    public void prepareCreateUser(String sessionId, String userName, String email, String fullName, String locale, String timeZone, boolean isSuperUser, boolean isRestrictedUser, String password, Object result) {
        addSimulatedResult("createUser", new Object[]{sessionId, userName, email, fullName, locale, timeZone, isSuperUser, isRestrictedUser, password}, result);
    }
    /**
     * Builds the same nine-element array, with the same autoboxing of isSuperUser and
     * isRestrictedUser, so it matches the array from prepareCreateUser.
     */
    public UserSoapDO createUser(String sessionId, String userName, String email, String fullName, String locale, String timeZone, boolean isSuperUser, boolean isRestrictedUser, String password) throws RemoteException {
        Object result = simulateCall("createUser",
                               new Object[]{sessionId, userName, email, fullName, locale, timeZone, isSuperUser, isRestrictedUser, password});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("createUser");
        }

        // Returns the prepared UserSoapDO; no user is created or stored.
        return (UserSoapDO) result;
    }

    /**
     * Stores the user object returned for the session and username pair.
     */
    public void prepareGetUserData(String sessionId, String username, Object result) {
        addSimulatedResult("getUserData", new Object[]{sessionId, username}, result);
    }
    /**
     * Returns the UserSoapDO prepared for the named user.
     */
    public UserSoapDO getUserData(String sessionId, String username) throws RemoteException {
        Object result = simulateCall("getUserData",
                               new Object[]{sessionId, username});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getUserData");
        }

        return (UserSoapDO) result;
    }

    /**
     * The UserSoapDO argument goes into the key as the object passed in; the exception is the
     * stored outcome.
     */
    public void prepareSetUserData(String sessionId, UserSoapDO userData, Exception returnVal) {
        addSimulatedResult("setUserData", new Object[]{sessionId, userData}, returnVal);
    }

    /**
     * Stores the "void" marker for setUserData with this userData object in the key.
     */
    public void prepareSetUserData(String sessionId, UserSoapDO userData) {
        String result = "void";
        addSimulatedResult("setUserData", new Object[]{sessionId, userData}, result);
    }
    /**
     * Looks up the outcome with the userData the code under test passes; the data is applied
     * nowhere.
     */
    public void setUserData(String sessionId, UserSoapDO userData) throws RemoteException {
        Object result = simulateCall("setUserData",
                               new Object[]{sessionId, userData});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("setUserData");
        }

        // Content equality with "void" decides success.
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("setUserData");
        }
    }

    /**
     * The query string is part of the key, so each distinct search text needs its own preparation.
     */
    public void prepareFindUsers(String sessionId, String queryString, Object result) {
        addSimulatedResult("findUsers", new Object[]{sessionId, queryString}, result);
    }
    /**
     * Returns the UserSoapList prepared for this query.
     */
    public UserSoapList findUsers(String sessionId, String queryString) throws RemoteException {
        Object result = simulateCall("findUsers",
                               new Object[]{sessionId, queryString});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("findUsers");
        }

        return (UserSoapList) result;
    }

    /**
     * Keyed by sessionId and the SoapFilter object.
     */
    public void prepareGetUserList(String sessionId, SoapFilter filter, Object result) {
        addSimulatedResult("getUserList", new Object[]{sessionId, filter}, result);
    }
    /**
     * Returns the UserSoapList prepared for this session and filter.
     */
    public UserSoapList getUserList(String sessionId, SoapFilter filter) throws RemoteException {
        Object result = simulateCall("getUserList",
                               new Object[]{sessionId, filter});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getUserList");
        }

        return (UserSoapList) result;
    }

    /**
     * The result should be an Integer, or an int literal that autoboxes to one.
     */
    public void prepareGetProjectAccessLevel(String sessionId, String projectId, Object result) {
        addSimulatedResult("getProjectAccessLevel", new Object[]{sessionId, projectId}, result);
    }
    /**
     * Example: prepareGetProjectAccessLevel("s", "p", 2) autoboxes 2 to Integer, and
     * getProjectAccessLevel("s", "p") returns 2.
     */
    public int getProjectAccessLevel(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getProjectAccessLevel",
                               new Object[]{sessionId, projectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getProjectAccessLevel");
        }

        // The cast is to Integer and then unboxed to int; a Long such as 2L fails with
        // ClassCastException.
        return (Integer) result;
    }

    /**
     * The int accessLevel is wrapped with new Integer so the key holds an Integer equal in value
     * to the one setProjectAccessLevel builds.
     */
    public void prepareSetProjectAccessLevel(String sessionId, String projectId, int accessLevel, Exception returnVal) {
        addSimulatedResult("setProjectAccessLevel", new Object[]{sessionId, projectId, new Integer(accessLevel)}, returnVal);
    }

    /**
     * Stores the "void" marker under the key with accessLevel wrapped as an Integer, e.g. 3
     * becomes Integer 3.
     */
    public void prepareSetProjectAccessLevel(String sessionId, String projectId, int accessLevel) {
        String result = "void";
        addSimulatedResult("setProjectAccessLevel", new Object[]{sessionId, projectId, new Integer(accessLevel)}, result);
    }
    /**
     * Wraps accessLevel the same way as both prepare overloads, so all three hold an Integer of
     * the same value.
     */
    public void setProjectAccessLevel(String sessionId, String projectId, int accessLevel) throws RemoteException {
        Object result = simulateCall("setProjectAccessLevel",
                               new Object[]{sessionId, projectId, new Integer(accessLevel)});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("setProjectAccessLevel");
        }

        // Success needs the stored value to equal "void".
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("setProjectAccessLevel");
        }
    }

    /**
     * Stores the comment list for the session and objectId pair.
     */
    public void prepareGetCommentList(String sessionId, String objectId, Object result) {
        addSimulatedResult("getCommentList", new Object[]{sessionId, objectId}, result);
    }
    /**
     * Returns the CommentSoapList prepared for this object.
     */
    public CommentSoapList getCommentList(String sessionId, String objectId) throws RemoteException {
        Object result = simulateCall("getCommentList",
                               new Object[]{sessionId, objectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getCommentList");
        }

        return (CommentSoapList) result;
    }

    /**
     * Stores the attachment list for the session and objectId pair under listAttachments.
     */
    public void prepareListAttachments(String sessionId, String objectId, Object result) {
        addSimulatedResult("listAttachments", new Object[]{sessionId, objectId}, result);
    }
    /**
     * Returns the AttachmentSoapList prepared for this object.
     */
    public AttachmentSoapList listAttachments(String sessionId, String objectId) throws RemoteException {
        Object result = simulateCall("listAttachments",
                               new Object[]{sessionId, objectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("listAttachments");
        }

        // An Attachment2SoapList fails this cast; that type belongs to listAttachments2.
        return (AttachmentSoapList) result;
    }

    /**
     * Uses the call name listAttachments2, separate from listAttachments despite the same
     * parameters.
     */
    public void prepareListAttachments2(String sessionId, String objectId, Object result) {
        addSimulatedResult("listAttachments2", new Object[]{sessionId, objectId}, result);
    }
    /**
     * Returns the Attachment2SoapList prepared for this object.
     */
    public Attachment2SoapList listAttachments2(String sessionId, String objectId) throws RemoteException {
        Object result = simulateCall("listAttachments2",
                               new Object[]{sessionId, objectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("listAttachments2");
        }

        return (Attachment2SoapList) result;
    }

    /**
     * Prepares deleteAttachment to throw for this session, object and attachmentId.
     */
    public void prepareDeleteAttachment(String sessionId, String objectId, String attachmentId, Exception returnVal) {
        addSimulatedResult("deleteAttachment", new Object[]{sessionId, objectId, attachmentId}, returnVal);
    }

    /**
     * Prepares deleteAttachment to succeed by storing "void".
     */
    public void prepareDeleteAttachment(String sessionId, String objectId, String attachmentId) {
        String result = "void";
        addSimulatedResult("deleteAttachment", new Object[]{sessionId, objectId, attachmentId}, result);
    }
    /**
     * Completes or throws as prepared; nothing is deleted.
     */
    public void deleteAttachment(String sessionId, String objectId, String attachmentId) throws RemoteException {
        Object result = simulateCall("deleteAttachment",
                               new Object[]{sessionId, objectId, attachmentId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("deleteAttachment");
        }

        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("deleteAttachment");
        }
    }

    /**
     * Prepares createAssociation to throw; the key holds sessionId, originId, targetId and
     * description in that order.
     */
    public void prepareCreateAssociation(String sessionId, String originId, String targetId, String description, Exception returnVal) {
        addSimulatedResult("createAssociation", new Object[]{sessionId, originId, targetId, description}, returnVal);
    }

    /**
     * Stores the "void" marker for createAssociation under the four-element key.
     */
    public void prepareCreateAssociation(String sessionId, String originId, String targetId, String description) {
        String result = "void";
        addSimulatedResult("createAssociation", new Object[]{sessionId, originId, targetId, description}, result);
    }
    /**
     * Completes or throws as prepared; the association is not recorded.
     */
    public void createAssociation(String sessionId, String originId, String targetId, String description) throws RemoteException {
        Object result = simulateCall("createAssociation",
                               new Object[]{sessionId, originId, targetId, description});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("createAssociation");
        }

        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("createAssociation");
        }
    }

    /**
     * The key holds only the ObjectKey object, with no session id, unlike the other calls.
     */
    public void prepareVerifyPermForAssocCreation(ObjectKey objectKey, Object result) {
        addSimulatedResult("verifyPermForAssocCreation", new Object[]{objectKey}, result);
    }
    /**
     * Returns the Boolean prepared for this ObjectKey, unboxed to boolean.
     */
    public boolean verifyPermForAssocCreation(ObjectKey objectKey) throws RemoteException {
        Object result = simulateCall("verifyPermForAssocCreation",
                               new Object[]{objectKey});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("verifyPermForAssocCreation");
        }

        // A non-Boolean result fails this cast before unboxing.
        return (Boolean) result;
    }

    /**
     * Prepares deleteAssociation to throw for this session, origin and target.
     */
    public void prepareDeleteAssociation(String sessionId, String originId, String targetId, Exception returnVal) {
        addSimulatedResult("deleteAssociation", new Object[]{sessionId, originId, targetId}, returnVal);
    }

    /**
     * Stores the "void" marker for deleteAssociation under the three-element key.
     */
    public void prepareDeleteAssociation(String sessionId, String originId, String targetId) {
        String result = "void";
        addSimulatedResult("deleteAssociation", new Object[]{sessionId, originId, targetId}, result);
    }
    /**
     * Completes or throws as prepared.
     */
    public void deleteAssociation(String sessionId, String originId, String targetId) throws RemoteException {
        Object result = simulateCall("deleteAssociation",
                               new Object[]{sessionId, originId, targetId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("deleteAssociation");
        }

        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("deleteAssociation");
        }
    }

    /**
     * Prepares deleteProject to throw for this session and projectId.
     */
    public void prepareDeleteProject(String sessionId, String projectId, Exception returnVal) {
        addSimulatedResult("deleteProject", new Object[]{sessionId, projectId}, returnVal);
    }

    /**
     * Prepares deleteProject to succeed by storing "void".
     */
    public void prepareDeleteProject(String sessionId, String projectId) {
        String result = "void";
        addSimulatedResult("deleteProject", new Object[]{sessionId, projectId}, result);
    }
    /**
     * Completes or throws as prepared; no project is removed.
     */
    public void deleteProject(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("deleteProject",
                               new Object[]{sessionId, projectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("deleteProject");
        }

        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("deleteProject");
        }
    }

    /**
     * Stores the association list for the session and objectId pair.
     */
    public void prepareGetAssociationList(String sessionId, String objectId, Object result) {
        addSimulatedResult("getAssociationList", new Object[]{sessionId, objectId}, result);
    }
    /**
     * Returns the AssociationSoapList prepared for this object.
     */
    public AssociationSoapList getAssociationList(String sessionId, String objectId) throws RemoteException {
        Object result = simulateCall("getAssociationList",
                               new Object[]{sessionId, objectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getAssociationList");
        }

        return (AssociationSoapList) result;
    }

    /**
     * Stores the audit history for the session and objectId pair under getAuditHistoryList.
     */
    public void prepareGetAuditHistoryList(String sessionId, String objectId, Object result) {
        addSimulatedResult("getAuditHistoryList", new Object[]{sessionId, objectId}, result);
    }
    /**
     * Returns the AuditHistorySoapList prepared for this object.
     */
    public AuditHistorySoapList getAuditHistoryList(String sessionId, String objectId) throws RemoteException {
        Object result = simulateCall("getAuditHistoryList",
                               new Object[]{sessionId, objectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getAuditHistoryList");
        }

        return (AuditHistorySoapList) result;
    }

    /**
     * The includeDerivedChanges flag is autoboxed into the key, so outcomes for true and false are
     * prepared separately.
     */
    public void prepareGetAuditHistoryList2(String sessionId, String objectId, boolean includeDerivedChanges, Object result) {
        addSimulatedResult("getAuditHistoryList2", new Object[]{sessionId, objectId, includeDerivedChanges}, result);
    }
    /**
     * Builds the same three-element array with the flag autoboxed, then returns the prepared
     * AuditHistorySoapList.
     */
    public AuditHistorySoapList getAuditHistoryList2(String sessionId, String objectId, boolean includeDerivedChanges) throws RemoteException {
        Object result = simulateCall("getAuditHistoryList2",
                               new Object[]{sessionId, objectId, includeDerivedChanges});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getAuditHistoryList2");
        }

        // Both audit history calls return AuditHistorySoapList, but under different call names.
        return (AuditHistorySoapList) result;
    }

    /**
     * Keyed by sessionId and folderId.
     */
    public void prepareGetVersionInformationList(String sessionId, String folderId, Object result) {
        addSimulatedResult("getVersionInformationList", new Object[]{sessionId, folderId}, result);
    }
    /**
     * Returns the VersionInformationSoapList prepared for this folder.
     */
    public VersionInformationSoapList getVersionInformationList(String sessionId, String folderId) throws RemoteException {
        Object result = simulateCall("getVersionInformationList",
                               new Object[]{sessionId, folderId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getVersionInformationList");
        }

        return (VersionInformationSoapList) result;
    }

    /**
     * Prepares reindexObject to throw for this session and objectId.
     */
    public void prepareReindexObject(String sessionId, String objectId, Exception returnVal) {
        addSimulatedResult("reindexObject", new Object[]{sessionId, objectId}, returnVal);
    }

    /**
     * Prepares reindexObject to succeed by storing "void".
     */
    public void prepareReindexObject(String sessionId, String objectId) {
        String result = "void";
        addSimulatedResult("reindexObject", new Object[]{sessionId, objectId}, result);
    }
    /**
     * Completes or throws as prepared.
     */
    public void reindexObject(String sessionId, String objectId) throws RemoteException {
        Object result = simulateCall("reindexObject",
                               new Object[]{sessionId, objectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("reindexObject");
        }

        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("reindexObject");
        }
    }

    /**
     * The result should be a Boolean for this session.
     */
    public void prepareIsHostedMode(String sessionId, Object result) {
        addSimulatedResult("isHostedMode", new Object[]{sessionId}, result);
    }
    /**
     * Returns the prepared Boolean, unboxed; true or false depends only on the preparation.
     */
    public boolean isHostedMode(String sessionId) throws RemoteException {
        Object result = simulateCall("isHostedMode",
                               new Object[]{sessionId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("isHostedMode");
        }

        return (Boolean) result;
    }

    /**
     * The result must be a Long: prepareGetProjectDiskUsage("s", "p", 5) autoboxes 5 to Integer
     * and the call then fails at the cast, while 5L works.
     */
    public void prepareGetProjectDiskUsage(String sessionId, String projectId, Object result) {
        addSimulatedResult("getProjectDiskUsage", new Object[]{sessionId, projectId}, result);
    }
    /**
     * Returns the prepared Long, unboxed to long.
     */
    public long getProjectDiskUsage(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getProjectDiskUsage",
                               new Object[]{sessionId, projectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getProjectDiskUsage");
        }

        // Cast to Long, not Number, so no widening from Integer takes place.
        return (Long) result;
    }

    /**
     * As with disk usage, pass a long literal such as 1024L so the stored value is a Long.
     */
    public void prepareGetProjectQuota(String sessionId, String projectId, Object result) {
        addSimulatedResult("getProjectQuota", new Object[]{sessionId, projectId}, result);
    }
    /**
     * Returns the prepared Long quota, unboxed.
     */
    public long getProjectQuota(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getProjectQuota",
                               new Object[]{sessionId, projectId});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getProjectQuota");
        }

        return (Long) result;
    }

    /**
     * Wraps quota with new Long, so the key holds a Long equal in value to the one setProjectQuota
     * builds.
     */
    public void prepareSetProjectQuota(String sessionId, String projectId, long quota, Exception returnVal) {
        addSimulatedResult("setProjectQuota", new Object[]{sessionId, projectId, new Long(quota)}, returnVal);
    }

    /**
     * Stores the "void" marker under the key with quota wrapped as a Long, e.g. 1024 becomes Long
     * 1024.
     */
    public void prepareSetProjectQuota(String sessionId, String projectId, long quota) {
        String result = "void";
        addSimulatedResult("setProjectQuota", new Object[]{sessionId, projectId, new Long(quota)}, result);
    }
    /**
     * Wraps quota the same way as both prepare overloads, so all three arrays hold a Long of the
     * same value.
     */
    public void setProjectQuota(String sessionId, String projectId, long quota) throws RemoteException {
        Object result = simulateCall("setProjectQuota",
                               new Object[]{sessionId, projectId, new Long(quota)});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("setProjectQuota");
        }

        // Success needs the stored value to equal "void".
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("setProjectQuota");
        }
    }

    /**
     * The key holds sessionId and keyValue, so each configuration key needs its own preparation.
     */
    public void prepareGetConfigurationValue(String sessionId, String keyValue, Object result) {
        addSimulatedResult("getConfigurationValue", new Object[]{sessionId, keyValue}, result);
    }
    /**
     * Returns the prepared configuration String for this key.
     */
    public String getConfigurationValue(String sessionId, String keyValue) throws RemoteException {
        Object result = simulateCall("getConfigurationValue",
                               new Object[]{sessionId, keyValue});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("getConfigurationValue");
        }

        return (String) result;
    }

    /**
     * The key holds only the bundle name, with no session id; the exception is the stored outcome.
     */
    public void prepareInvalidateResourceBundleCache(String bundle, Exception returnVal) {
        addSimulatedResult("invalidateResourceBundleCache", new Object[]{bundle}, returnVal);
    }

    /**
     * Stores the "void" marker for this bundle name.
     */
    public void prepareInvalidateResourceBundleCache(String bundle) {
        String result = "void";
        addSimulatedResult("invalidateResourceBundleCache", new Object[]{bundle}, result);
    }
    /**
     * Completes or throws as prepared; no cache is touched.
     */
    public void invalidateResourceBundleCache(String bundle) throws RemoteException {
        Object result = simulateCall("invalidateResourceBundleCache",
                               new Object[]{bundle});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("invalidateResourceBundleCache");
        }

        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("invalidateResourceBundleCache");
        }
    }

    /**
     * The key holds only the template name; the exception is the stored outcome.
     */
    public void prepareInvalidateEmailTemplate(String templateName, Exception returnVal) {
        addSimulatedResult("invalidateEmailTemplate", new Object[]{templateName}, returnVal);
    }

    /**
     * Stores the "void" marker for this template name.
     */
    public void prepareInvalidateEmailTemplate(String templateName) {
        String result = "void";
        addSimulatedResult("invalidateEmailTemplate", new Object[]{templateName}, result);
    }
    /**
     * Completes or throws as prepared; no template is invalidated.
     */
    public void invalidateEmailTemplate(String templateName) throws RemoteException {
        Object result = simulateCall("invalidateEmailTemplate",
                               new Object[]{templateName});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException(
                        "Invalid exception",
                        (Exception) result);
            }
        }

        if (result == null) {
            throw new StubNotFoundException("invalidateEmailTemplate");
        }

        // Any value other than "void" reaches the StubNotFoundException below.
        if ("void".equals(result)) {
            // void call: nothing to return
        } else {
            throw new StubNotFoundException("invalidateEmailTemplate");
        }
    }
}
