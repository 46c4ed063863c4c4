package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Impelemting class of IGalroToSoap.
 * <p>
 * Allows you to log-in and out, do user, group and project maintenance and supplies
 * system information.
 * 
 * @see com.galroto.ce.soap50.webservices.ClientSoapStub
 * 
 */
public class GalroToSoapStub extends ClientSoapStub implements IGalroToSoap {

	public GalroToSoapStub(String soapServerUrl) {
		super(soapServerUrl);
	}

	/**
	 * Returns the version (not the API version) of the GalroTo Enterprise Server.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Client.databaseError</code>:<code>setCommonProperties() entered incorrect</code><br>
	 * <code>soapenv:Client</code>:<code>java.lang.NullPointerException</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code>
	 */
	public String getVersion(String sessionId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getVersion");		
		Object soapResult = call.invoke(paramList.toArray());

		return (String) soapResult;
	}

	/**
	 * Returns the version of the GalroTo Enterprise Server SOAP interface.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Client</code>:<code>Couldn't load resource bundle com.galroto.teamforge.soap.ApplicationResources_en_us.properties</code>
	 */
	public String getApiVersion() throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		Call call = getServiceCall("getApiVersion");		
		Object soapResult = call.invoke(paramList.toArray());

		return (String) soapResult;
	}

	/**
	 * Keeps this session alive so that you don't get logged off
         * when your session times out.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code>
	 */
	public void keepAlive(String sessionId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("keepAlive");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Login anonymous user.
	 *
	 * @param anonSharedSecret The secret shared between a remote client and 
         * the GalroTo Server to provide anonymous access
	 */
	public String loginAnonymous(String anonSharedSecret) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(anonSharedSecret == null ? anonSharedSecret : anonSharedSecret.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("loginAnonymous");		
		Object soapResult = call.invoke(paramList.toArray());

		return (String) soapResult;
	}

	/**
	 * This method is used as an authentication-mechanism. If successful, this method returns a 
         * sessionId that is used for successive operations (it is needed to call all of the other 
         * methods in this class of the API!). After the session is no longer needed, the logoff method 
         * should be called.
         * <p>
         * Since the server terminates sessions that are inactive for some time, you need to keep your session 
         * alive by regularly calling keepAlive(String).
         *
	 * @param userName Name of the user you want to log in with. This is a string with fixed syntax
         * rules: the string can contain letters, digits, "-", "_", "@", "." and "space" only. First character must be a letter. 
         * To length is limited to 32 characters. 
	 * @param password Password used with that account.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>attempt to login with an anonymous account, use loginAnonymous(String) instead</code>
	 */
	public String login(String userName, String password) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(userName == null ? userName : userName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(password == null ? password : password.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("login");		
		Object soapResult = call.invoke(paramList.toArray());

		return (String) soapResult;
	}

	/**
	 * Login using a one-time-token.
          *
           * @param username username of the user you want to log in with. This is a string with fixed syntax
         * rules: the string can contain letters, digits, "-", "_", "@", "." and "space" only. First character must be a letter. 
         * To length is limited to 32 characters. 
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>attempt to login with an anonymous account, use loginAnonymous(String) instead</code>
	 */
	public String loginWithToken(String username, String oneTimeToken) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(username == null ? username : username.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(oneTimeToken == null ? oneTimeToken : oneTimeToken.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("loginWithToken");		
		Object soapResult = call.invoke(paramList.toArray());

		return (String) soapResult;
	}

	/**
	 * Logoff a user.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>invalid method call</code>
	 */
	public void logoff(String userName, String sessionId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(userName == null ? userName : userName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("logoff");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Check if current session holds the permission for doing an operation on the specified object.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>Invalid operation: </code><br>
	 * <code>soapenv:Server.generalException</code>:<code>Operator uninitialized</code><br>
	 * <code>soapenv:Server.databaseTransactionError</code>:<code>There was an error starting the transaction while checking for a permission.</code><br>
	 * <code>soapenv:Server.generalException</code>:<code>Possible internal error!</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code><br>
	 * <code>soapenv:Client.databaseError</code>:<code>setCommonProperties() entered incorrect</code><br>
	 * <code>soapenv:Client</code>:<code>java.lang.NullPointerException</code>
	 */
	public boolean hasPermission(String sessionId, String projectId, String operationString, String objectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(operationString == null ? operationString : operationString.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("hasPermission");		
		Object soapResult = call.invoke(paramList.toArray());

		return (Boolean) soapResult;
	}

	/**
	 *This is the AllProjects ProjectList.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>reached sqlException after executing: select pj.* from scarab_projects pj WHERE ( pj.deleted = ? ) ORDER BY pj.title ASC</code><br>
	 * <code>soapenv:Server.generalException</code>:<code>could not return the list of projects because we could not run the query for a list</code><br>
	 * <code>soapenv:Client.databaseError</code>:<code>setCommonProperties() entered incorrect</code><br>
	 * <code>soapenv:Client</code>:<code>java.lang.NullPointerException</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code>
	 */
	public ProjectSoapList getProjectList(String sessionId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getProjectList");		
		ProjectSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapList) soapResult;
	}

	public ProjectSoapList getUserProjectList(String sessionId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getUserProjectList");		
		ProjectSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapList) soapResult;
	}

	/**
	 * Get a list of Project objects for a specific user.
	 */
	public ProjectSoapList getProjectListForUser(String sessionId, String userId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(userId == null ? userId : userId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getProjectListForUser");		
		ProjectSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapList) soapResult;
	}

	/**
	 * Get a list of Project objects for a specific user.
	 * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>Unable to obtain database connection</code>
	 */
	public ProjectSoapList getProjectsForUser(String sessionId, String userId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(userId == null ? userId : userId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getProjectsForUser");		
		ProjectSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapList) soapResult;
	}

	/**
	 * Create a project, not a template.
	 *
	 * @param title Full title of the project to be created. This is a String of length 80 or less. 
         * It is used for display in applications.
	 * @param name Name of the project. A string of length 32 or less that can contain only letters, 
         * digits, hyphens ("-"), underscores ("_"), @, and dots ('.').
	 * @param description Description of the project. A String of length 255 or less.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server</code>:<code>An error happened for: field=title in postCreate. Invalid attribute value.</code><br>
	 * <code>soapenv:Server</code>:<code>An error happened for: test of uniqeness of projectName in postCreate.Invalid attribute value, name is already in use</code><br>
	 * <code>soapenv:Server</code>:<code>There is an excpetion on constraintViolation in postCreate: workflow transaction is null</code><br>
	 * <code>soapenv:Server.databaseError</code>:<code>Error saving object</code><br>
	 * <code>soapenv:Server.userException</code>:<code>the user does not have permission to create a project</code><br>
	 * <code>soapenv:Server.userException</code>:<code>project name should consist only of letters, digits, dots, hyphens, and underscores; it should also start with a letter</code><br>
	 * <code>soapenv:Server.userException</code>:<code>The title you chose is incorrect or too long. Please set a privilege first!</code><br>
	 * <code>soapenv:Server.userException</code>:<code>Please provide a name for the project</code><br>
	 * <code>soapenv:Server.databaseTransactionError</code>:<code>There was an error starting the transaction for a create project with name ; title ; description</code><br>
	 * <code>soapenv:Client.databaseError</code>:<code>setCommonProperties() entered incorrect</code><br>
	 * <code>soapenv:Client</code>:<code>java.lang.NullPointerException</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code>
	 */
	public ProjectSoapDO createProject(String sessionId, String name, String title, String description) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(name == null ? name : name.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(title == null ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(description == null ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("createProject");		
		ProjectSoapDO.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapDO) soapResult;
	}

	/**
	 * Set the data of a group.
	 */
	public void setGroupData(String sessionId, GroupSoapDO groupData) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(groupData);
		Call call = getServiceCall("setGroupData");		
		GroupSoapDO.registerTypeMappings(call);
		 call.invoke(paramList.toArray());

	}

	/**
	 * Creates a project template from a project. The input project will be defined as a template.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>Unable to obtain database connection</code><br>
	 * <code>soapenv:Server</code>:<code>An error happened for: field=null in postCreate. Should not be retried.</code><br>
	 * <code>soapenv:Server.databaseError</code>:<code>Error saving object</code><br>
	 * <code>soapenv:Server.userException</code>:<code>The user does not have permissions to modify the scarab_template project.</code><br>
	 * <code>soapenv:Server.generalException</code>:<code>This project does not exist (redundacy check) &#39;243&#39;</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code>
	 */
	public ProjectSoapDO createOrReplaceProjectTemplate(String sessionId, String projectId, String title, String description, String[] contentChoices, String templateId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(title == null ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(description == null ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(contentChoices);
		paramList.add(templateId == null ? templateId : templateId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("createOrReplaceProjectTemplate");		
		ProjectSoapDO.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapDO) soapResult;
	}

	/**
	 * Creates a project based on a project template.
	 * @param title Full title of the project to be created. This is a String of length 80 or less. 
         * It is used for display in applications.
	 * @param name Name of the project. A string of length 32 or less that can contain only letters, 
         * digits, hyphens ("-"), underscores ("_"), @, and dots ('.').
	 * @param description Description of the project. A String of length 255 or less.
	 * @param templateId The project template on which the new project will be based.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server</code>:<code>An error happened for: field=null in postCreate. Should not be retried.</code><br>
	 * <code>soapenv:Server.databaseError</code>:<code>Error saving object</code><br>
	 * <code>soapenv:Server</code>:<code>An error happened for: test of uniqeness of projectName in postCreate.Invalid attribute value, name is already in use</code><br>
	 * <code>soapenv:Server</code>:<code>There is an excpetion on constraintViolation in postCreate: workflow transaction is null</code><br>
	 * <code>soapenv:Server.generalException</code>:<code>Unable to attach privileges from the template project</code><br>
	 * <code>soapenv:Server.userException</code>:<code>the user does not have permission to create a project</code><br>
	 * <code>soapenv:Server.databaseTransactionError</code>:<code>There was an error starting the transaction for a create project with name ; title ; description</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code>
	 */
	public ProjectSoapDO createProjectFromTemplate(String sessionId, String templateId, String name, String title, String description) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(templateId == null ? templateId : templateId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(name == null ? name : name.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(title == null ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(description == null ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("createProjectFromTemplate");		
		ProjectSoapDO.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapDO) soapResult;
	}

	/**
	 * Returns a list of all the project templates available on the system.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Client.databaseError</code>:<code>setCommonProperties() entered incorrect</code><br>
	 * <code>soapenv:Client</code>:<code>java.lang.NullPointerException</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code><br>
	 * <code>soapenv:Server.generalException</code>:<code>getTemplatesList() could not run the query for a list</code>
	 */
	public ProjectSoapList listTemplates(String sessionId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("listTemplates");		
		ProjectSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapList) soapResult;
	}

	/**
	 * Find projects matching a query string.
	 */
	public ProjectSoapList findProjects(String sessionId, String queryString) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(queryString == null ? queryString : queryString.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("findProjects");		
		ProjectSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapList) soapResult;
	}

	/**
	 * Get all the data for a project.
	 *
	 * @param projectId Internal id of that project
	 */
	public ProjectSoapDO getProjectData(String sessionId, String projectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getProjectData");		
		ProjectSoapDO.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectSoapDO) soapResult;
	}

	/**
	 * Get a list of all the members (Users) of a project. This is basically a join of the group members
         * of all groups the user is a member of.
         * <p>
         * We use userName and projectId, not the display name of the project - note: project ID!
	 * Note: The returning list will be sorted alphabetically.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>no such project: </code>
	 */
	public ProjectMemberSoapList getProjectMemberList(String sessionId, String projectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getProjectMemberList");		
		ProjectMemberSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (ProjectMemberSoapList) soapResult;
	}

	/**
	 * list project admins
        *
         *Note: Nonadmin users get an empty return list.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>no such project: </code>
	 */
	public UserSoapList listProjectAdmins(String sessionId, String projectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("listProjectAdmins");		
		UserSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (UserSoapList) soapResult;
	}

	/**
	 * Get a list of all the groups that a project has. 
         * <p>
         * Note: The returning list will be sorted alphabetically.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>no such project: </code>
	 */
	public GroupSoapList getProjectGroupList(String sessionId, String projectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getProjectGroupList");		
		GroupSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (GroupSoapList) soapResult;
	}

	/**
	 * Add a user to a project.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>failed to add a group to a project, reason was: </code><br>
	 * <code>soapenv:Server.generalException</code>:<code>Group does not exist</code><br>
	 * <code>soapenv:Server.userException</code>:<code>cannot add pseudo group to project</code><br>
	 * <code>soapenv:Server.userException</code>:<code>Project does not exist</code><br>
	 * <code>soapenv:Server.userException</code>:<code>no such pending user: </code>
	 */
	public void addProjectMember(String sessionId, String projectId, String userName) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(userName == null ? userName : userName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("addProjectMember");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Remove a user from a project.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>no such group: </code>
	 */
	public void removeProjectMember(String sessionId, String projectId, String userName) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(userName == null ? userName : userName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("removeProjectMember");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Create a new Soap Update Mechanism group.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.databaseError</code>:<code>Error saving object</code><br>
	 * <code>soapenv:Server.userException</code>:<code>Invalid group name.<br/>Group name should consist only of letters, digits or spaces;<br/>it should start with a letter;<br/>it should be between 2 and 64 characters long.</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code><br>
	 * <code>soapenv:Server.userException</code>:<code>Can&#39;t create new groups for the object ScarabProject for id 240!</code><br>
	 * <code>soapenv:Server.generalException</code>:<code>This project does not exist (redundacy check) &#39;240&#39;</code>
	 */
	public GroupSoapDO createGroup(String sessionId, String fullName, String description) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(fullName == null ? fullName : fullName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(description == null ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("createGroup");		
		GroupSoapDO.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (GroupSoapDO) soapResult;
	}

	/**
	 * Get all the data for a group. Returns a group DO object.
	 *
	 * @param groupId internal Id of the group
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>no such group: </code>
	 */
	public GroupSoapDO getGroupData(String sessionId, String groupId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(groupId == null ? groupId : groupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getGroupData");		
		GroupSoapDO.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (GroupSoapDO) soapResult;
	}

	/**
	 * Delete a group.
	 */
	public void deleteGroup(String sessionId, String groupId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(groupId == null ? groupId : groupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("deleteGroup");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Get a list of groups that fulfill provided filter.
	 */
	public Group2SoapList getGroupList2(String sessionId, SoapFilter filter) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(filter);
		Call call = getServiceCall("getGroupList2");		
		SoapFilter.registerTypeMappings(call);
		Group2SoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (Group2SoapList) soapResult;
	}

	/**
	 * Get a list of groups that fulfill provided filter.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server</code>:<code>An error happened for: null</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code>
	 */
	public GroupSoapList getGroupList(String sessionId, SoapFilter filter) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(filter);
		Call call = getServiceCall("getGroupList");		
		SoapFilter.registerTypeMappings(call);
		GroupSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (GroupSoapList) soapResult;
	}

	/**
	 * Get a list of all the groups that a user is member of.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>getAllGroups() could not run the query for a list</code><br>
	 * <code>soapenv:Server.userException</code>:<code>no such user: </code><br>
	 * <code>soapenv:Client.databaseError</code>:<code>setCommonProperties() entered incorrect</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code><br>
	 * <code>soapenv:Client</code>:<code>java.lang.NullPointerException</code><br>
	 * <code>soapenv:Server.databaseError</code>:<code>Error saving object</code>
	 */
	public GroupSoapList getUserGroupList(String sessionId, String username) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(username == null ? username : username.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getUserGroupList");		
		GroupSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (GroupSoapList) soapResult;
	}

	/**
	 * Get a list of all the members (Users) of a group.
	 * Note: The returning list will be sorted alphabetically.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>No such Group</code>
	 */
	public UserSoapList getActiveGroupMembers(String sessionId, String groupId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(groupId == null ? groupId : groupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getActiveGroupMembers");		
		UserSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (UserSoapList) soapResult;
	}

	/**
	 * Add a user to a group.
         * <p>
         *Important: you have to use the name of the group - not its displayName.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>no such group: </code>
	 */
	public void addGroupMember(String sessionId, String groupId, String userName) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(groupId == null ? groupId : groupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(userName == null ? userName : userName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("addGroupMember");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Remove a user from a group.
	 * @param groupId The Id of the group from which the user should be removed. 
	 * @param userName The name of the group member who the user should be removed.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>no such group: </code>
	 */
	public void removeGroupMember(String sessionId, String groupId, String userName) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(groupId == null ? groupId : groupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(userName == null ? userName : userName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("removeGroupMember");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Create a new User.
	 *
	 * @param userName The name of the user. This is a string with fixed syntax
         * rules: the string can contain letters, digits, "-", "_", "@", "." and "space" only. First character must be a letter. 
         * To length is limited to 32 characters.
	 * @param email Email address of the user. This is a string with fixed syntax
         * rules: the string can contain letters, digits, "-", "_", "@", "." only. 
         * The first character must be a letter, at least one "@" is needed and there must be letters 
         * after the last dot. To length is limited to 255 characters.
	 * @param fullName The full name of the user. A String of length 64 or less.
	 * @param locale The language and country specification of this user. This string is of the 
         * format "language-country.encoding" (eg. "en-US.ASCII" for USA with ASCII, "de-DE.UTF8" for Germany with UTF8).
	 * @param timeZone This is the time zone in which the server and the user resides. And ID of the Java TimeZone.
	 * @param isSuperUser Revoke or sets the super user flag for the user.
	 * @param isRestrictedUser This user is restricted and may only submit issues. (NOTE: that there is another mode: external. 
         * A restricted user can be upgraded to "internal" or "managed" first by a project administrator 
         * (by using setUserData operation)). Also note: "external" is not enough if they also want 
         * to restrict users; only a "managed" or "internal" user can be subtly changed into a 
         * restricted user via the User DO. So this boolean is set and a User already exists, 
         * you should use the "setUserData" operation instead, to update it via a modified UserDO object.
	 * @param password Password.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.dataBaseError</code>:<code>Fail to implement email verification process</code><br>
	 * <code>soapenv:Server.userException</code>:<code>Invalid username specified.
Provide a username that begins with a letter;
use only one subsequent word.
Example: jdoe, jdoe2 and jdoe@informatics</code><br>
	 * <code>soapenv:Server.userException</code>:<code>the user does not have permissions</code><br>
	 * <code>soapenv:Server.databaseError</code>:<code>Error saving object</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code><br>
	 * <code>soapenv:Client.databaseError</code>:<code>setCommonProperties() entered incorrect</code><br>
	 * <code>soapenv:Client</code>:<code>java.lang.NullPointerException</code>
	 */
	public UserSoapDO createUser(String sessionId, String userName, String email, String fullName, String locale, String timeZone, boolean isSuperUser, boolean isRestrictedUser, String password) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(userName == null ? userName : userName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(email == null ? email : email.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(fullName == null ? fullName : fullName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(locale == null ? locale : locale.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(timeZone == null ? timeZone : timeZone.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(Boolean.valueOf(isSuperUser));
		paramList.add(Boolean.valueOf(isRestrictedUser));
		paramList.add(password == null ? password : password.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("createUser");		
		UserSoapDO.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (UserSoapDO) soapResult;
	}

	/**
	 * Returns all data of a user.
	 *
	 * @param username Name of the user you want to get the data of. This is a string with fixed syntax
         * rules: the string can contain letters, digits, "-", "_", "@", "." and "space" only. First character must be a letter. 
         * To length is limited to 32 characters.
        * 
	 * Note 1: When a normal user is calling this operation, then such user will be allowed to 
         * collect data only about association users.<br>
         * When it comes to all other types of users:<br>
         * super-users will be allowed to collect data of all users <br> 
         * project-admins will be allowed to collect data about the users that have something to do with their site.<br>
	 *
	 * Note 2: If you want to get a list of the project IDs that the user is a member of  (no other data 
         * like this is exposed), you should use the getUserProjects method of the user DO.
	 */
	public UserSoapDO getUserData(String sessionId, String username) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(username == null ? username : username.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getUserData");		
		UserSoapDO.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (UserSoapDO) soapResult;
	}

	/**
	 * Set the data of a user.
         * <p>
         * Note: If you want to change the password of a user, please use the "set_pasword"
	 * method of the user DO.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server</code>:<code>An error happened for: Username invalid. Must be less than 32 chars and start with character.</code><br>
	 * <code>soapenv:Server.userException</code>:<code>Invalid username specified.
Provide a username that begins with a letter;
use only one subsequent word.
Example: jdoe, jdoe2 and jdoe@informatics</code><br>
	 * <code>soapenv:Server.databaseError</code>:<code>Error saving object</code><br>
	 * <code>soapenv:Server.generalException</code>:<code>getUserByUsernameForExport() could not run the query for a list</code><br>
	 * <code>soapenv:Server.userException</code>:<code>Only admins may update users</code><br>
	 * <code>soapenv:Client.databaseError</code>:<code>setCommonProperties() entered incorrect</code><br>
	 * <code>soapenv:Client</code>:<code>java.lang.NullPointerException</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code>
	 */
	public void setUserData(String sessionId, UserSoapDO userData) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(userData);
		Call call = getServiceCall("setUserData");		
		UserSoapDO.registerTypeMappings(call);
		 call.invoke(paramList.toArray());

	}

	/**
	 * Find a list of user names given a query string for full name or usernames.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>could not return the list of users because we could not run the query for a list</code>
	 */
	public UserSoapList findUsers(String sessionId, String queryString) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(queryString == null ? queryString : queryString.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("findUsers");		
		UserSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (UserSoapList) soapResult;
	}

	/**
	 * Gets all users satisfying conditions provided in filter
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server</code>:<code>An error happened for: null</code>
	 */
	public UserSoapList getUserList(String sessionId, SoapFilter filter) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(filter);
		Call call = getServiceCall("getUserList");		
		SoapFilter.registerTypeMappings(call);
		UserSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (UserSoapList) soapResult;
	}

	/**
	 * Returns the access level of your session on this project as integer.
	 * Possible return values are:
	 * 0: No access to this project.<p>
	 * 1: You have at least read access to this project.<p>
	 * 2: You have at least restricted read access to this project. This means: you can only read those issues, that were submitted by you.<p>
	 * 3: You have write access to this project.<p>
	 * 4: You have full admin access to this project.<p>
	 *
	 * Note: An access level constant of 4 or higher implies that the user has a project access level of at least 1 (read only).
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>getAccessType() could not run the query for a list</code><br>
	 * <code>soapenv:Server.generalException</code>:<code>Possible internal error!</code><br>
	 * <code>soapenv:Server</code>:<code>An error happened. Should be dropped.</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code>
	 */
	public int getProjectAccessLevel(String sessionId, String projectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getProjectAccessLevel");		
		Object soapResult = call.invoke(paramList.toArray());

		return (Integer) soapResult;
	}

	/**
	 * setProjectAccessLevel - set the default security privileges for the project.
	 *
	 * Possible access level values are:
	 * 0: No access to this project.<p>
	 * 1: You have at least read access to this project.<p>
	 * 2: You have at least restricted read access to this project. This means: you can only read those issues, that were submitted by you.<p>
	 * 3: You have write access to this project.<p>
	 * 4: You have full admin access to this project.<p>
	 *
	 * @param accessLevel int's as described above.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server</code>:<code>An error happened for: null</code>
	 */
	public void setProjectAccessLevel(String sessionId, String projectId, int accessLevel) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(new Integer(accessLevel));
		Call call = getServiceCall("setProjectAccessLevel");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * This method returns a list of the comments of an artifact.
         * @param objectId of the artifact you want to get your comments from.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>Attempted to establish a new comment for a non-artifact</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Sorry, the predecessor of the current session was closed a long time ago!</code>
	 */
	public CommentSoapList getCommentList(String sessionId, String objectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getCommentList");		
		CommentSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (CommentSoapList) soapResult;
	}

	/**
	 * List the attachments for an object (artifact). Returns an AttachmentList DO.
	 * @param objectId the ID (number) of the artifact.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>Possible internal error!</code><br>
	 * <code>soapenv:Client.BadSessionToken</code>:<code>Serious error while getting the session.</code>
	 */
	public AttachmentSoapList listAttachments(String sessionId, String objectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("listAttachments");		
		AttachmentSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (AttachmentSoapList) soapResult;
	}

	/**
	 * List the attachments for an object(artifact). Returns an FileAttachment2DO List. 
         * This is the same as listAttachments but makes returns a bit more information so you can
         * display them.
	 *
	 * @param objectId the id (hopefully an issueId) that the attachments are related to
	 */
	public Attachment2SoapList listAttachments2(String sessionId, String objectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("listAttachments2");		
		Attachment2SoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (Attachment2SoapList) soapResult;
	}

	/**
	 * Delete an attachment of an artifact. Returns nothing.
	 * @param objectId the ObjectId (objectId) of the artifact.
	 * @param attachmentId the ID of the attachment, as returned from listAttachments.
         * @throws java.rmi.RemoteException
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server</code>:<code>delete file here</code><br>
	 * <code>soapenv:Server.generalException</code>:<code>Possible internal error!</code><br>
	 * <code>soapenv:Server.userException</code>:<code>put in some text about why we can&#39;t do what you want</code>
	 */
	public void deleteAttachment(String sessionId, String objectId, String attachmentId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(attachmentId == null ? attachmentId : attachmentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("deleteAttachment");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Create an association.
	 * @param originId ObjectId of the source object.
	 * @param targetId ObjectId of the target object.
	 * @param description Description of the association.
	 */
	public void createAssociation(String sessionId, String originId, String targetId, String description) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(originId == null ? originId : originId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(targetId == null ? targetId : targetId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(description == null ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("createAssociation");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Delete an association between two objects.
	 *
	 * @param originId id of source object.
	 * @param targetId id of target object.
	 */
	public void deleteAssociation(String sessionId, String originId, String targetId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(originId == null ? originId : originId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(targetId == null ? targetId : targetId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("deleteAssociation");		
		 call.invoke(paramList.toArray());

	}

	/**
         * Delete a project.
	 * @param projectId internal id of the project that you want to delete.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server</code>:<code>field=null. in postDelete. was not retried..</code>
	 */
	public void deleteProject(String sessionId, String projectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("deleteProject");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Gets a list of all associations the given object is involved in.
	 *
	 * @param objectId id of the object to get all the associations of.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>Unable to obtain database connection</code>
	 */
	public AssociationSoapList getAssociationList(String sessionId, String objectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getAssociationList");		
		AssociationSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (AssociationSoapList) soapResult;
	}

	/**
	 * Returns a list of audit history
	 * @param objectId Id of the object (currently only an artifact) to get the audit history from.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>Unable to obtain database connection</code><br>
	 * <code>soapenv:Server.userException</code>:<code>user does not have permission to view the audit history</code>
	 */
	public AuditHistorySoapList getAuditHistoryList(String sessionId, String objectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getAuditHistoryList");		
		AuditHistorySoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (AuditHistorySoapList) soapResult;
	}

	/**
	 * Returns a list of audit history
	 * @param objectId Id of the object (currently only an artifact) to get the audit history from.
	 * @param includeDerivedChanges If true this operation returns additional changes where
	 *  a field value was changed indirectly.
         * <p>
         * @throws java.rmi.RemoteException
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>Unable to obtain database connection</code>
	 */
	public AuditHistorySoapList getAuditHistoryList2(String sessionId, String objectId, boolean includeDerivedChanges) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(Boolean.valueOf(includeDerivedChanges));
		Call call = getServiceCall("getAuditHistoryList2");		
		AuditHistorySoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (AuditHistorySoapList) soapResult;
	}

	/**
	 * Get a list version information based on a folder path
	 * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>plugin did not allow getVersions</code>
	 */
	public VersionInformationSoapList getVersionInformationList(String sessionId, String folderId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(folderId == null ? folderId : folderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getVersionInformationList");		
		VersionInformationSoapList.registerTypeMappings(call);
		Object soapResult = call.invoke(paramList.toArray());

		return (VersionInformationSoapList) soapResult;
	}

	/**
	 * Operation to trigger immediate reindex of the object with specified objectId.
	 */
	public void reindexObject(String sessionId, String objectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(objectId == null ? objectId : objectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("reindexObject");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Checks if the Enterprise Server system runs in hosted mode.
	 */
	public boolean isHostedMode(String sessionId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("isHostedMode");		
		Object soapResult = call.invoke(paramList.toArray());

		return (Boolean) soapResult;
	}

	/**
	 * Returns the disk usage of a project in bytes. Returned value might be inaccurate because it can be up to one hour old.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>Not enough privileges to get this information</code>
	 */
	public long getProjectDiskUsage(String sessionId, String projectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getProjectDiskUsage");		
		Object soapResult = call.invoke(paramList.toArray());

		return (Long) soapResult;
	}

	/**
	 * Returns the current quota associated with a project.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>Not enough privileges to get this information</code>
	 */
	public long getProjectQuota(String sessionId, String projectId) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getProjectQuota");		
		Object soapResult = call.invoke(paramList.toArray());

		return (Long) soapResult;
	}

	/**
	 * Sets the quota (in Megabytes) for a project.
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.userException</code>:<code>Not enough privileges to get this information</code>
	 */
	public void setProjectQuota(String sessionId, String projectId, long quota) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(new Long(quota));
		Call call = getServiceCall("setProjectQuota");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Get a configuration value from the GalroTo Enterprise Server.
	 * @param keyValue @see GalroToSoap50Client class for possible values
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server.generalException</code>:<code>Possible internal error!</code><br>
	 * <code>soapenv:Server.generalException</code>:<code>name is missing</code>
	 */
	public String getConfigurationValue(String sessionId, String keyValue) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		paramList.add(keyValue == null ? keyValue : keyValue.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("getConfigurationValue");		
		Object soapResult = call.invoke(paramList.toArray());

		return (String) soapResult;
	}

	/**
	 * Invalidate a particular cached resource bundle.
	 * This iterates all languages and countries and looks for an entry of this name/value tuple
         * 
           	 * Throws AxisFault:
	 * <p>
	 * <code>soapenv:Server</code>:<code>An error happened for: null</code>
	 */
	public void invalidateResourceBundleCache(String bundle) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(bundle == null ? bundle : bundle.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("invalidateResourceBundleCache");		
		 call.invoke(paramList.toArray());

	}

	/**
	 * Invalidate a particular cached email template.
	 */
	public void invalidateEmailTemplate(String templateName) throws java.rmi.RemoteException {
		List paramList = new ArrayList();
		paramList.add(templateName == null ? templateName : templateName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
		Call call = getServiceCall("invalidateEmailTemplate");		
		 call.invoke(paramList.toArray());

	}

}
