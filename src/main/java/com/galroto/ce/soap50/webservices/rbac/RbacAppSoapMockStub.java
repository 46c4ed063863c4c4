/*
 * Stands in for the RBAC SOAP client in tests, replaying prepared outcomes instead of contacting a
 * server. Each operation comes as a pair. A prepare method records an outcome under the operation
 * name and its argument values through addSimulatedResult. The matching operation later fetches
 * that outcome with simulateCall, using the same name and argument array. The fetched object
 * decides what the call does: an exception is thrown, null or an unexpected marker becomes
 * StubNotFoundException, and anything else is cast to the declared return type. So a prepare call
 * must come before the operation it feeds, with equal argument values in the same order.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.ClientSoapMockStub;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapList;
import com.galroto.ce.soap50.webservices.cemain.UserSoapList;

import java.rmi.StubNotFoundException;

/**
 * Prepared outcomes are held in the inherited ClientSoapMockStub state, so all prepare and
 * operation methods on one instance share them.
 */
public class RbacAppSoapMockStub extends ClientSoapMockStub implements IRbacAppSoap{

	/**
	 * The endpoint is only handed to the superclass; no method here reads it.
	 */
	public RbacAppSoapMockStub(java.lang.String _endpoint) {
		super(_endpoint);
	}

	/**
	 * Takes any Object, so one method prepares both a normal RoleSoapDO reply and a failure:
	 * passing an exception makes createRole throw it. Passing null makes createRole throw
	 * StubNotFoundException, just as if nothing had been prepared.
	 */
	public void prepareCreateRole(java.lang.String auth, java.lang.String projectId, java.lang.String title, java.lang.String description, Object result) {
		// The array order auth, projectId, title, description must stay identical to the one built
		// in createRole, or the call looks up a different argument list and finds nothing.
		addSimulatedResult("createRole", new Object[] { auth, projectId, title, description }, result);
	}

	/**
	 * Interprets the prepared outcome in a fixed order: exceptions first, then null, then a cast
	 * to RoleSoapDO. A prepared object of any other type fails the cast with a ClassCastException
	 * rather than a RemoteException.
	 */
	public RoleSoapDO createRole(java.lang.String auth, java.lang.String projectId, java.lang.String title, java.lang.String description) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("createRole", new Object[] { auth, projectId, title, description });
		// RemoteException and RuntimeException can be rethrown unchanged because the signature
		// allows them. Any other checked exception cannot be declared here, so it is wrapped
		// instead.
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				// For example, a prepared java.io.IOException reaches the caller as a
				// RuntimeException with message "Invalid exception" and the IOException as its
				// cause.
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			// StubNotFoundException is a RemoteException subclass, so callers that catch
			// RemoteException also catch this outcome, which means no usable result was prepared.
			throw new StubNotFoundException("createRole");
		}
		else {
			return (RoleSoapDO) resultObject;
		}
	}

	/**
	 * A void operation has no return value to prepare, so the string "void" is stored as the
	 * success marker that deleteRole checks for.
	 */
	public void prepareDeleteRole(java.lang.String auth, java.lang.String roleId) {
		String resultObject = "void";
		addSimulatedResult("deleteRole", new Object[] { auth, roleId }, resultObject);
	}

	/**
	 * Overload for the failure path: the exception is stored in place of the marker, and
	 * deleteRole throws it through the same branches as createRole.
	 */
	public void prepareDeleteRole(java.lang.String auth, java.lang.String roleId, java.lang.Exception exception) {
		addSimulatedResult("deleteRole", new Object[] { auth, roleId }, exception);
	}

	/**
	 * Example: after prepareDeleteRole("t", "r1"), a call to deleteRole("t", "r1") returns
	 * normally. After prepareDeleteRole("t", "r1", new IllegalStateException()), the same call
	 * throws that IllegalStateException unchanged.
	 */
	public void deleteRole(java.lang.String auth, java.lang.String roleId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("deleteRole", new Object[] { auth, roleId });
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("deleteRole");
		}
		else {
			// Any non-exception outcome other than the exact "void" marker counts as not prepared.
			// The prepare methods in this class store only the marker or an exception, so this
			// branch is reached only when something else was registered under "deleteRole".
			if (!"void".equals(resultObject)) {
				throw new StubNotFoundException("deleteRole");
			}
		}		
	}	
	
	/**
	 * Records the success marker for addCluster, keyed by auth, roleId, operationCluster and
	 * folderId in that order.
	 */
	public void prepareAddCluster(java.lang.String auth, java.lang.String roleId, java.lang.String operationCluster, java.lang.String folderId) {
		String resultObject = "void";
		addSimulatedResult("addCluster", new Object[] {auth, roleId, operationCluster, folderId}, resultObject);
	}

	/**
	 * Prepares a failing addCluster; the exception replaces the marker under the same four-value
	 * key.
	 */
	public void prepareAddCluster(java.lang.String auth, java.lang.String roleId, java.lang.String operationCluster, java.lang.String folderId, java.lang.Exception exception) {
		addSimulatedResult("addCluster", new Object[] {auth, roleId, operationCluster, folderId}, exception);
	}

	/**
	 * Same dispatch as deleteRole. It returns normally only when the prepared outcome is the
	 * "void" marker.
	 */
	public void addCluster(java.lang.String auth, java.lang.String roleId, java.lang.String operationCluster, java.lang.String folderId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("addCluster", new Object[] {auth, roleId, operationCluster, folderId});
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("addCluster");
		}
		else {
			if (!"void".equals(resultObject)) {
				throw new StubNotFoundException("addCluster");
			}
		}
	}
	
	/**
	 * The key name "removeCluster" is separate from "addCluster", so an outcome prepared for one
	 * never satisfies the other, even with identical arguments.
	 */
	public void prepareRemoveCluster(java.lang.String auth, java.lang.String roleId, java.lang.String operationCluster, java.lang.String folderId) {
		String resultObject = "void";
		addSimulatedResult("removeCluster", new Object[] {auth, roleId, operationCluster, folderId}, resultObject);
	}

	/**
	 * Failure overload for removeCluster; argument order matches the success overload and the
	 * operation.
	 */
	public void prepareRemoveCluster(java.lang.String auth, java.lang.String roleId, java.lang.String operationCluster, java.lang.String folderId, java.lang.Exception exception) {
		addSimulatedResult("removeCluster", new Object[] {auth, roleId, operationCluster, folderId}, exception);
	}

	/**
	 * Throws the prepared exception, returns on the marker, and otherwise raises
	 * StubNotFoundException naming removeCluster.
	 */
	public void removeCluster(java.lang.String auth, java.lang.String roleId, java.lang.String operationCluster, java.lang.String folderId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("removeCluster", new Object[] {auth, roleId, operationCluster, folderId});
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("removeCluster");
		}
		else {
			if (!"void".equals(resultObject)) {
				throw new StubNotFoundException("removeCluster");
			}
		}
	}
	
	/**
	 * constructResource takes no auth value, so its key array holds only operationCluster and
	 * folderId.
	 */
	public void prepareConstructResource(java.lang.String operationCluster, java.lang.String folderId, Object result) {
		addSimulatedResult("constructResource", new Object[] {operationCluster, folderId}, result);
	}

	/**
	 * The prepared object is cast to the server-side Resource type named here in full. Any
	 * exception stored through prepareConstructResource is thrown by the same three-way exception
	 * check.
	 */
	public com.vasoftware.sf.server.services.access.rbac.Resource constructResource(java.lang.String operationCluster, java.lang.String folderId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("constructResource", new Object[] {operationCluster, folderId});
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("constructResource");
		}
		else {
			return (com.vasoftware.sf.server.services.access.rbac.Resource) resultObject;
		}
	}

	/**
	 * A prepared RoleClusterSoapList is returned as is by listClusters; a prepared exception is
	 * thrown instead.
	 */
	public void prepareListClusters(java.lang.String auth, java.lang.String roleId, Object result) {
		addSimulatedResult("listClusters", new Object[] {auth, roleId}, result);
	}

	/**
	 * Looks up by auth and roleId. A null outcome ends in StubNotFoundException, not a null
	 * return, so callers never receive null from this stub.
	 */
	public RoleClusterSoapList listClusters(java.lang.String auth, java.lang.String roleId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("listClusters", new Object[] {auth, roleId});
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("listClusters");
		}
		else {
			return (RoleClusterSoapList) resultObject;
		}
	}
	
	/**
	 * Success marker for addUser, keyed by auth, roleId and username.
	 */
	public void prepareAddUser(java.lang.String auth, java.lang.String roleId, java.lang.String username) {
		String resultObject = "void";
		addSimulatedResult("addUser", new Object[] {auth, roleId, username}, resultObject);
	}

	/**
	 * Failure overload for addUser; the exception is looked up under the same three values.
	 */
	public void prepareAddUser(java.lang.String auth, java.lang.String roleId, java.lang.String username, java.lang.Exception exception) {
		addSimulatedResult("addUser", new Object[] {auth, roleId, username}, exception);
	}

	/**
	 * Returns normally only for the "void" marker; a RemoteException outcome propagates unchanged.
	 */
	public void addUser(java.lang.String auth, java.lang.String roleId, java.lang.String username) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("addUser", new Object[] {auth, roleId, username});
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("addUser");
		}
		else {
			if (!"void".equals(resultObject)) {
				throw new StubNotFoundException("addUser");
			}
		}
	}
	
	/**
	 * Stored under "removeUser", kept apart from addUser outcomes with the same arguments.
	 */
	public void prepareRemoveUser(java.lang.String auth, java.lang.String roleId, java.lang.String username) {
		String resultObject = "void";
		addSimulatedResult("removeUser", new Object[] {auth, roleId, username}, resultObject);
	}

	/**
	 * Failure overload for removeUser with the same key as its success overload.
	 */
	public void prepareRemoveUser(java.lang.String auth, java.lang.String roleId, java.lang.String username, java.lang.Exception exception) {
		addSimulatedResult("removeUser", new Object[] {auth, roleId, username}, exception);
	}

	/**
	 * Same exception, null and marker handling as addUser.
	 */
	public void removeUser(java.lang.String auth, java.lang.String roleId, java.lang.String username) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("removeUser", new Object[] {auth, roleId, username});
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("removeUser");
		}
		else {
			if (!"void".equals(resultObject)) {
				throw new StubNotFoundException("removeUser");
			}
		}		
	}	

	/**
	 * In addGroup keys, groupId comes before roleId, unlike the user and cluster methods, where
	 * roleId follows auth. Swapping them in a prepare call would leave addGroup unmatched.
	 */
	public void prepareAddGroup(java.lang.String auth, java.lang.String groupId, java.lang.String roleId, java.lang.String projectId) {
		String resultObject = "void";
		addSimulatedResult("addGroup", new Object[] {auth, groupId, roleId, projectId}, resultObject);
	}

	/**
	 * Failure overload for addGroup, keyed with the same groupId-then-roleId order.
	 */
	public void prepareAddGroup(java.lang.String auth, java.lang.String groupId, java.lang.String roleId, java.lang.String projectId, java.lang.Exception exception) {
		addSimulatedResult("addGroup", new Object[] {auth, groupId, roleId, projectId}, exception);
	}

	/**
	 * Builds its lookup array in the same auth, groupId, roleId, projectId order that
	 * prepareAddGroup records.
	 */
	public void addGroup(java.lang.String auth, java.lang.String groupId, java.lang.String roleId, java.lang.String projectId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("addGroup", new Object[] {auth, groupId, roleId, projectId});
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("addGroup");
		}
		else {
			if (!"void".equals(resultObject)) {
				throw new StubNotFoundException("addGroup");
			}
		}	
	}
	
	/**
	 * removeGroup uses the same four-value order as addGroup, under its own key name.
	 */
	public void prepareRemoveGroup(java.lang.String auth, java.lang.String groupId, java.lang.String roleId, java.lang.String projectId) {
		String resultObject = "void";
		addSimulatedResult("removeGroup", new Object[] {auth, groupId, roleId, projectId}, resultObject);
	}

	/**
	 * Failure overload for removeGroup with the shared argument order.
	 */
	public void prepareRemoveGroup(java.lang.String auth, java.lang.String groupId, java.lang.String roleId, java.lang.String projectId, java.lang.Exception exception) {
		addSimulatedResult("removeGroup", new Object[] {auth, groupId, roleId, projectId}, exception);
	}

	/**
	 * Returns normally only when the prepared outcome is the "void" marker.
	 */
	public void removeGroup(java.lang.String auth, java.lang.String groupId, java.lang.String roleId, java.lang.String projectId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("removeGroup", new Object[] {auth, groupId, roleId, projectId});
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("removeGroup");
		}
		else {
			if (!"void".equals(resultObject)) {
				throw new StubNotFoundException("removeGroup");
			}
		}	
	}	

	/**
	 * The result may be a RoleSoapList or an exception for getRoleList to throw.
	 */
	public void prepareGetRoleList(java.lang.String auth, java.lang.String projectId, Object result) {
		addSimulatedResult("getRoleList", new Object[] { auth, projectId }, result);
	}

	/**
	 * Looks up by auth and projectId and casts a non-exception, non-null outcome to RoleSoapList.
	 */
	public RoleSoapList getRoleList(java.lang.String auth, java.lang.String projectId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("getRoleList", new Object[] {auth, projectId});
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("getRoleList");
		}
		else {
			return (RoleSoapList) resultObject;
		}
	}

	/**
	 * Prepares the member list that getRoleMemberList returns for auth and roleId.
	 */
	public void prepareGetRoleMemberList(java.lang.String auth, java.lang.String roleId, Object result) {
		addSimulatedResult("getRoleMemberList", new Object[] { auth, roleId }, result);
	}

	/**
	 * The return type is written out in full but is the same imported UserSoapList used in the
	 * cast below.
	 */
	public com.galroto.ce.soap50.webservices.cemain.UserSoapList getRoleMemberList(java.lang.String auth, java.lang.String roleId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("getRoleMemberList", new Object[] { auth, roleId });
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("getRoleMemberList");
		}
		else {
			return (UserSoapList) resultObject;
		}
	}

	/**
	 * For getUserRoleList, projectId comes before username in the key.
	 */
	public void prepareGetUserRoleList(java.lang.String auth, java.lang.String projectId, java.lang.String username, Object result) {
		addSimulatedResult("getUserRoleList", new Object[] { auth, projectId, username }, result);
	}

	/**
	 * Shares the RoleSoapList cast with getRoleList, but is keyed by three values under a separate
	 * name, so results prepared for one do not answer the other.
	 */
	public RoleSoapList getUserRoleList(java.lang.String auth, java.lang.String projectId, java.lang.String username) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("getUserRoleList", new Object[] { auth, projectId, username });
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("getUserRoleList");
		}
		else {
			return (RoleSoapList) resultObject;
		}
	}
	
	/**
	 * For getGroupRoleList, groupId comes before projectId in the key.
	 */
	public void prepareGetGroupRoleList(java.lang.String auth, java.lang.String groupId, java.lang.String projectId, Object result) {
		addSimulatedResult("getGroupRoleList", new Object[] { auth, groupId, projectId }, result);
	}

	/**
	 * Returns the prepared RoleSoapList for the group and project, or throws the prepared
	 * exception.
	 */
	public RoleSoapList getGroupRoleList(java.lang.String auth, java.lang.String groupId, java.lang.String projectId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("getGroupRoleList", new Object[] { auth, groupId, projectId });
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("getGroupRoleList");
		}
		else {
			return (RoleSoapList) resultObject;
		}
	}
	
	/**
	 * Prepares the GroupSoapList or exception for getRoleGroupList.
	 */
	public void prepareGetRoleGroupList(java.lang.String auth, java.lang.String roleId, Object result) {
		addSimulatedResult("getRoleGroupList", new Object[] { auth, roleId }, result);
	}

	/**
	 * Keyed by auth and roleId; a missing or null outcome becomes StubNotFoundException.
	 */
	public GroupSoapList getRoleGroupList(java.lang.String auth, java.lang.String roleId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("getRoleGroupList", new Object[] { auth, roleId });
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("getRoleGroupList");
		}
		else {
			return (GroupSoapList) resultObject;
		}
	}

	/**
	 * Prepares the outcome for listGroupRolesByProject, keyed only by auth and projectId.
	 */
	public void prepareListGroupRolesByProject(java.lang.String auth, java.lang.String projectId, Object result) {
		addSimulatedResult("listGroupRolesByProject", new Object[] { auth, projectId }, result);
	}

	/**
	 * Casts the outcome to RoleGroupSoapList, a different list type from the RoleSoapList the
	 * other role queries return.
	 */
	public RoleGroupSoapList listGroupRolesByProject(java.lang.String auth, java.lang.String projectId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("listGroupRolesByProject", new Object[] { auth, projectId });
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("listGroupRolesByProject");
		}
		else {
			return (RoleGroupSoapList) resultObject;
		}
	}
	
	/**
	 * For getRoleGroupUsers, projectGroupId comes before roleId in the key.
	 */
	public void prepareGetRoleGroupUsers(java.lang.String auth, java.lang.String projectGroupId, java.lang.String roleId, Object result) {
		addSimulatedResult("getRoleGroupUsers", new Object[] { auth, projectGroupId, roleId }, result);
	}

	/**
	 * Returns a UserSoapList, the same type getRoleMemberList returns, but from a separately
	 * prepared outcome.
	 */
	public UserSoapList getRoleGroupUsers(java.lang.String auth, java.lang.String projectGroupId, java.lang.String roleId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("getRoleGroupUsers", new Object[] { auth, projectGroupId, roleId });
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("getRoleGroupUsers");
		}
		else {
			return (UserSoapList) resultObject;
		}
	}

	/**
	 * Prepares the SoapNamedValues outcome for listRolePaths, keyed by auth, repositoryRoleId and
	 * repositoryId.
	 */
	public void prepareListRolePaths(java.lang.String auth, java.lang.String repositoryRoleId, java.lang.String repositoryId, Object result) {
		addSimulatedResult("listRolePaths", new Object[] { auth, repositoryRoleId, repositoryId }, result);
	}

	/**
	 * Casts the outcome to SoapNamedValues after the usual exception and null checks.
	 */
	public SoapNamedValues listRolePaths(java.lang.String auth, java.lang.String repositoryRoleId, java.lang.String repositoryId) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("listRolePaths", new Object[] { auth, repositoryRoleId, repositoryId });
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("listRolePaths");
		}
		else {
			return (SoapNamedValues) resultObject;
		}
	}
	
	/**
	 * The paths object itself is part of the recorded argument array, so setRolePaths must be
	 * called with a paths argument the lookup treats as equal to this one.
	 */
	public void prepareSetRolePaths(java.lang.String auth, java.lang.String repositoryRoleId, java.lang.String repositoryId, com.galroto.ce.soap50.types.SoapNamedValues paths) {
		String resultObject = "void";
		addSimulatedResult("setRolePaths", new Object[] {auth, repositoryRoleId, repositoryId, paths}, resultObject);
	}

	/**
	 * Failure overload for setRolePaths; paths is part of the key here as well.
	 */
	public void prepareSetRolePaths(java.lang.String auth, java.lang.String repositoryRoleId, java.lang.String repositoryId, com.galroto.ce.soap50.types.SoapNamedValues paths, java.lang.Exception exception) {
		addSimulatedResult("setRolePaths", new Object[] {auth, repositoryRoleId, repositoryId, paths}, exception);
	}
	
	/**
	 * Returns normally only for the "void" marker; other non-exception outcomes raise
	 * StubNotFoundException naming setRolePaths.
	 */
	public void setRolePaths(java.lang.String auth, java.lang.String repositoryRoleId, java.lang.String repositoryId, com.galroto.ce.soap50.types.SoapNamedValues paths) throws java.rmi.RemoteException {
		Object resultObject = simulateCall("setRolePaths", new Object[] {auth, repositoryRoleId, repositoryId, paths});
		if (resultObject instanceof Exception) {
			if (resultObject instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException) resultObject;
			}
			else if (resultObject instanceof RuntimeException) {
				throw (RuntimeException) resultObject;
			}
			else {
				throw new RuntimeException("Invalid exception", (Exception) resultObject);
			}
		}
		else if (resultObject == null) {
			throw new StubNotFoundException("setRolePaths");
		}
		else {
			if (!"void".equals(resultObject)) {
				throw new StubNotFoundException("setRolePaths");
			}
		}		
	}	

}
