/*
 * Client-side proxy for the role-based access control SOAP service: each method packs its
 * arguments into a positional list, obtains an Axis Call for the named server operation from the
 * inherited getServiceCall, registers bean mappings for any complex type that crosses the wire,
 * invokes the call and casts the reply. Every string argument is first cleaned by replacing C0
 * control characters other than tab, line feed and carriage return with a space, while nulls pass
 * through untouched. The methods share no state of their own, and each builds a fresh parameter
 * list, so they can be called in any order.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.ClientSoapStub;
import com.galroto.ce.soap50.webservices.cemain.GroupSoapList;
import com.galroto.ce.soap50.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Client stub implementation of the IRbacAppSoap interface.
 * Each call is forwarded to the corresponding server method via SOAP.
 */ 
public class RbacAppSoapStub extends ClientSoapStub implements IRbacAppSoap {

    /**
     * The URL goes straight to the ClientSoapStub constructor; this class declares no fields, so
     * all connection state lives in the superclass.
     */
    public RbacAppSoapStub (final String soapServerUrl) {
        super (soapServerUrl);
    }
    
    /**
     * Creates a role and returns the server's reply as a RoleSoapDO; the strings go in the order
     * session, project, title, description, and that order must match the server operation's
     * parameters because Axis binds them by position.
     */
    public RoleSoapDO createRole (final String sessionId, final String projectId,final String title,final String description) throws RemoteException {
        List paramList = new ArrayList ();
        // Each character in the ranges 0x00-0x08, 0x0B-0x0C and 0x0E-0x1F becomes a space, since
        // XML 1.0 cannot carry them: "ab" followed by code point 1 and then "c" is sent as "ab c",
        // while a tab or newline is kept. A null is added as null rather than dereferenced.
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(projectId==null?projectId:projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(title==null?title:title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(description==null?description:description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The string passed here names the remote operation and has to match the server's
        // operation name.
        Call call = getServiceCall("createRole");
        // The mapping has to be registered before invoke, otherwise Axis has no deserializer for
        // the returned bean and cannot build a RoleSoapDO from the response.
        RoleSoapDO.registerTypeMappings(call);
        // invoke waits for the server's reply; a SOAP fault surfaces as AxisFault, which is a
        // RemoteException and so propagates to the caller through the throws clause.
        Object soapResult = call.invoke(paramList.toArray());            
        // The cast depends on the mapping registered above; a null reply is returned as null.
        return (RoleSoapDO)soapResult;
    }
    
    public void deleteRole (final String sessionId, final String roleId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("deleteRole");
        // Any value the server returns is discarded; failure is reported only through the
        // RemoteException thrown by invoke.
        call.invoke(paramList.toArray());            
    }
    
    /**
     * Argument order is session, role, operation cluster, folder; no type mapping is registered
     * because only strings are sent and nothing is read back.
     */
    public void addCluster (final String sessionId, final String roleId, final String operationCluster, final String folderId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(operationCluster==null?operationCluster:operationCluster.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(folderId==null?folderId:folderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("addCluster");
        call.invoke(paramList.toArray());            
    }
    
    /**
     * Sends the same four values in the same order as addCluster.
     */
    public void removeCluster (final String sessionId, final String roleId, final String operationCluster, final String folderId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(operationCluster==null?operationCluster:operationCluster.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(folderId==null?folderId:folderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("removeCluster");
        call.invoke(paramList.toArray());            
    }
    
    public RoleClusterSoapList listClusters (final String sessionId, final String roleId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("listClusters");
        // RoleClusterSoapList's registration also registers its row type, so the array inside the
        // list can be decoded.
        RoleClusterSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());            
        return (RoleClusterSoapList)soapResult;
    }
    
    public void addUser (final String sessionId, final String roleId, final String username) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(username==null?username:username.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("addUser");
        call.invoke(paramList.toArray());            
    }
    
    public void removeUser (final String sessionId, final String roleId, final String username) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(username==null?username:username.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("removeUser");
        call.invoke(paramList.toArray());            
    }
    
    /**
     * Here the group id precedes the role id, unlike the role-first order of addUser and
     * addCluster; swapping them would send each value into the other's slot on the server.
     */
    public void addGroup (final String sessionId, final String groupId, final String roleId, final String projectId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(groupId==null?groupId:groupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(projectId==null?projectId:projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("addGroup");
        call.invoke(paramList.toArray());            
    }
    
    /**
     * Sends the same four values in the same order as addGroup.
     */
    public void removeGroup (final String sessionId, final String groupId, final String roleId, final String projectId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(groupId==null?groupId:groupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(projectId==null?projectId:projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("removeGroup");
        call.invoke(paramList.toArray());            
    }
    
    public RoleSoapList getRoleList (final String sessionId, final String projectId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(projectId==null?projectId:projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getRoleList");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());            
        return (RoleSoapList)soapResult;
    }
    
    public UserSoapList getRoleMemberList (final String sessionId, final String roleId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getRoleMemberList");
        // UserSoapList comes from the cemain package, so the reply is decoded with that type's own
        // mappings.
        UserSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());            
        return (UserSoapList)soapResult;
    }
    
    /**
     * Argument order is session, project, username.
     */
    public RoleSoapList getUserRoleList (final String sessionId, final String projectId, final String username) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(projectId==null?projectId:projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(username==null?username:username.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getUserRoleList");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());            
        return (RoleSoapList)soapResult;
    }
    
    /**
     * The group id comes before the project id here, the reverse of getUserRoleList's
     * project-first layout.
     */
    public RoleSoapList getGroupRoleList (final String sessionId, final String groupId, final String projectId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(groupId==null?groupId:groupId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(projectId==null?projectId:projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getGroupRoleList");
        RoleSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());            
        return (RoleSoapList)soapResult;
    }
    
    public GroupSoapList getRoleGroupList (final String sessionId, final String roleId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getRoleGroupList");
        GroupSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());            
        return (GroupSoapList)soapResult;
    }
    
    /**
     * Returns role-to-group assignments for one project; the RoleGroupSoapList mappings are
     * registered before the call so the reply can be decoded.
     */
    public RoleGroupSoapList listGroupRolesByProject (final String sessionId, final String projectId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(projectId==null?projectId:projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("listGroupRolesByProject");
        RoleGroupSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());            
        return (RoleGroupSoapList)soapResult;
    }
    
    /**
     * Unlike getRoleMemberList, the project id is sent before the role id, giving three positional
     * arguments.
     */
    public UserSoapList getRoleGroupUsers (final String sessionId, final String projectId, final String roleId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(projectId==null?projectId:projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getRoleGroupUsers");
        UserSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());            
        return (UserSoapList)soapResult;
    }
    
    /**
     * Reads a SoapNamedValues reply for the given role and repository, decoded with the mappings
     * registered just before invoke.
     */
    public SoapNamedValues listRolePaths (final String sessionId, final String roleId, final String repositoryId) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(repositoryId==null?repositoryId:repositoryId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("listRolePaths");
        SoapNamedValues.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());            
        return (SoapNamedValues)soapResult;
    }
    
    /**
     * Sends three cleaned strings followed by the SoapNamedValues object as the fourth positional
     * argument.
     */
    public void setRolePaths (final String sessionId, final String roleId, final String repositoryId, final SoapNamedValues rolePaths) throws RemoteException {
        List paramList = new ArrayList ();
        paramList.add(sessionId==null?sessionId:sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(roleId==null?roleId:roleId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(repositoryId==null?repositoryId:repositoryId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The SoapNamedValues is passed as is: the control-character cleanup applies only to the
        // string arguments, and a null rolePaths is sent as null.
        paramList.add(rolePaths);
        Call call = getServiceCall("setRolePaths");
        // Here the mapping is needed to serialize the outgoing SoapNamedValues argument, not to
        // read a reply.
        SoapNamedValues.registerTypeMappings(call);
        call.invoke(paramList.toArray());            
    }
    
        
}
