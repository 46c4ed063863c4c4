/*
 * Calls the SCM SOAP operations on a server through Apache Axis. Each method follows the same
 * steps: it builds an ordered parameter list, cleans every String argument, asks the base class
 * for a Call bound to the operation name, registers bean type mappings for the bean types
 * involved, invokes the call and casts the result. Cleaning replaces ASCII control characters,
 * other than tab, line feed and carriage return, with spaces. Those characters are not allowed in
 * XML 1.0, and SOAP messages are XML. Null strings are passed through unchanged. A RemoteException
 * thrown by Call.invoke propagates to the caller.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ClientSoapStub;

import org.apache.axis.client.Call;

/**
 * Stub for ScmApp.
 */
public class ScmAppSoapStub extends ClientSoapStub implements IScmAppSoap {

    /**
     * The server URL is passed to ClientSoapStub, which supplies the Call objects through
     * getServiceCall.
     */
    public ScmAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }
    
    /**
     * The order of the parameter list is the positional order of the SOAP operation's arguments,
     * so the add calls must not be reordered.
     */
    public com.galroto.ce.soap50.webservices.scm.RepositorySoapList getRepositoryList(
            java.lang.String sessionId, java.lang.String projectId)
            throws java.rmi.RemoteException {
        java.util.List parameters = new java.util.ArrayList();

        parameters
                .add(sessionId == null ? sessionId : ((java.lang.String)sessionId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters
                .add(projectId == null ? projectId : ((java.lang.String)projectId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                        " "));
        // The operation name selects the remote method. Which endpoint and namespace are used is
        // decided by the base class.
        Call call = this.getServiceCall("getRepositoryList");
        // Registers serializer and deserializer factories for the result bean, so Axis can turn
        // the response XML into a RepositorySoapList. Without this, the cast below would receive
        // an unmapped object.
        RepositorySoapList.registerTypeMappings(call);
        // toArray turns the list into the positional Object[] that Axis expects. A SOAP fault or
        // transport error surfaces here as RemoteException.
        Object toReturn = call.invoke(parameters.toArray(new Object[0]));
        return (com.galroto.ce.soap50.webservices.scm.RepositorySoapList) toReturn;
    }

    public com.galroto.ce.soap50.webservices.scm.CommitSoapList getCommitList(
            java.lang.String sessionId, java.lang.String repositoryId,
            com.galroto.ce.soap50.types.SoapFilter[] filters)
            throws java.rmi.RemoteException {
        java.util.List parameters = new java.util.ArrayList();

        parameters
                .add(sessionId == null ? sessionId : ((java.lang.String)sessionId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters
                .add(repositoryId == null ? repositoryId : ((java.lang.String)repositoryId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                        " "));
        // The filters array is added as a single argument without any character cleaning, and a
        // null array is passed as null.
        parameters.add(filters);
        Call call = this.getServiceCall("getCommitList");
        // SoapFilter is registered so the request argument can be serialized, and CommitSoapList
        // so the response can be deserialized. Both are needed on the same Call.
        SoapFilter.registerTypeMappings(call);
        CommitSoapList.registerTypeMappings(call);
        Object toReturn = call.invoke(parameters.toArray(new Object[0]));
        return (com.galroto.ce.soap50.webservices.scm.CommitSoapList) toReturn;
    }

    public com.galroto.ce.soap50.webservices.scm.CommitSoapDO getCommitData(
            java.lang.String sessionId, java.lang.String commitId)
            throws java.rmi.RemoteException {
        java.util.List parameters = new java.util.ArrayList();

        parameters
                .add(sessionId == null ? sessionId : ((java.lang.String)sessionId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // commitId gets the same control-character cleaning as every other String argument.
        parameters
                .add(commitId == null ? commitId : ((java.lang.String)commitId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = this.getServiceCall("getCommitData");
        CommitSoapDO.registerTypeMappings(call);
        Object toReturn = call.invoke(parameters.toArray(new Object[0]));
        return (com.galroto.ce.soap50.webservices.scm.CommitSoapDO) toReturn;
    }

    /**
     * Shares the operation name "getRepositoryData" with the two-argument overload below. Only the
     * number and meaning of the arguments differ.
     */
    public com.galroto.ce.soap50.webservices.scm.RepositorySoapDO getRepositoryData(
            java.lang.String sessionId, java.lang.String externalSystemId,
            java.lang.String repositoryDirectory) throws java.rmi.RemoteException {
        java.util.List parameters = new java.util.ArrayList();

        parameters
                .add(sessionId == null ? sessionId : ((java.lang.String)sessionId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters.add(externalSystemId == null ? externalSystemId
                : ((java.lang.String)externalSystemId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters
                .add(repositoryDirectory == null ? repositoryDirectory : ((java.lang.String)repositoryDirectory).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                        " "));
        // Both getRepositoryData overloads register RepositorySoapDO, because they return the same
        // bean type.
        Call call = this.getServiceCall("getRepositoryData");
        RepositorySoapDO.registerTypeMappings(call);
        Object toReturn = call.invoke(parameters.toArray(new Object[0]));
        return (com.galroto.ce.soap50.webservices.scm.RepositorySoapDO) toReturn;
    }

    public com.galroto.ce.soap50.webservices.scm.RepositorySoapDO getRepositoryData(
            java.lang.String sessionId, java.lang.String repositoryId)
            throws java.rmi.RemoteException {
        java.util.List parameters = new java.util.ArrayList();

        parameters
                .add(sessionId == null ? sessionId : ((java.lang.String)sessionId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters
                .add(repositoryId == null ? repositoryId : ((java.lang.String)repositoryId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                        " "));
        Call call = this.getServiceCall("getRepositoryData");
        RepositorySoapDO.registerTypeMappings(call);
        Object toReturn = call.invoke(parameters.toArray(new Object[0]));
        return (com.galroto.ce.soap50.webservices.scm.RepositorySoapDO) toReturn;
    }
    
    /**
     * Unlike getRepositoryData, this calls the separate "getRepositoryData2" operation and maps
     * its result to Repository2SoapDO.
     */
    @Override
    public Repository2SoapDO getRepositoryData2(String sessionId, String repositoryId) throws java.rmi.RemoteException {
        java.util.List parameters = new java.util.ArrayList();

        parameters
                .add(sessionId == null ? sessionId : ((java.lang.String)sessionId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters
                .add(repositoryId == null ? repositoryId : ((java.lang.String)repositoryId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                        " "));
        Call call = this.getServiceCall("getRepositoryData2");
        Repository2SoapDO.registerTypeMappings(call);
        Object toReturn = call.invoke(parameters.toArray(new Object[0]));
        return (Repository2SoapDO) toReturn;
    }

    public java.lang.String getSCMCheckoutCommand(java.lang.String sessionId,
            java.lang.String repositoryId, java.lang.String userName)
            throws java.rmi.RemoteException {
        java.util.List parameters = new java.util.ArrayList();
        parameters
                .add(sessionId == null ? sessionId : ((java.lang.String)sessionId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters
                .add(repositoryId == null ? repositoryId : ((java.lang.String)repositoryId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                        " "));
        parameters.add(userName == null ? userName : ((java.lang.String)userName).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        // No type mapping is registered, because the argument and result types are all plain
        // Strings.
        Call call = this.getServiceCall("getSCMCheckoutCommand");
        Object toReturn = call.invoke(parameters.toArray(new Object[0]));
        return (java.lang.String) toReturn;
    }

    public Repository2SoapDO createRepository2(String sessionId,
            String projectId, String externalSystemId,
            String repositoryDirectory, String title,
            String description, boolean idRequiredOnCommit,
            boolean hideMonitoringDetails, String comment)
            throws java.rmi.RemoteException {
        java.util.List parameters = new java.util.ArrayList();

        parameters
                .add(sessionId == null ? sessionId : ((java.lang.String)sessionId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters
                .add(projectId == null ? projectId : ((java.lang.String)projectId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters.add(externalSystemId == null ? externalSystemId
                : ((java.lang.String)externalSystemId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters.add(repositoryDirectory == null ? repositoryDirectory
                : ((java.lang.String)repositoryDirectory).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters
                .add(title == null ? title : ((java.lang.String)title).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters.add(description == null ? description
                : ((java.lang.String)description).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The primitive flags are boxed with Boolean.valueOf because the parameter list holds
        // objects. They sit after description and before hideMonitoringDetails and comment in the
        // argument order.
        parameters.add(java.lang.Boolean.valueOf(idRequiredOnCommit));
        parameters.add(java.lang.Boolean.valueOf(hideMonitoringDetails));
        parameters.add(comment == null ? comment : ((java.lang.String)comment).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        // Repository2SoapDO is registered so the createRepository2 response can be deserialized.
        Call call = this.getServiceCall("createRepository2");
        Repository2SoapDO.registerTypeMappings(call);
        Object toReturn = call.invoke(parameters.toArray(new Object[0]));
        return (Repository2SoapDO) toReturn;
    }

    public com.galroto.ce.soap50.webservices.scm.RepositorySoapDO createRepository(
            java.lang.String sessionId, java.lang.String projectId,
            java.lang.String externalSystemId,
            java.lang.String repositoryDirectory, java.lang.String title,
            java.lang.String description, boolean idRequiredOnCommit,
            java.lang.String comment) throws java.rmi.RemoteException {
        java.util.List parameters = new java.util.ArrayList();

        parameters
                .add(sessionId == null ? sessionId : ((java.lang.String)sessionId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters
                .add(projectId == null ? projectId : ((java.lang.String)projectId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters.add(externalSystemId == null ? externalSystemId
                : ((java.lang.String)externalSystemId).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters.add(repositoryDirectory == null ? repositoryDirectory
                : ((java.lang.String)repositoryDirectory).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters
                .add(title == null ? title : ((java.lang.String)title).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        parameters.add(description == null ? description
                : ((java.lang.String)description).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // This older operation takes only idRequiredOnCommit, so comment is the eighth and last
        // argument.
        parameters.add(java.lang.Boolean.valueOf(idRequiredOnCommit));
        parameters.add(comment == null ? comment : ((java.lang.String)comment).replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        Call call = this.getServiceCall("createRepository");
        // Registers RepositorySoapDO, not Repository2SoapDO, because this operation returns the
        // older bean type.
        RepositorySoapDO.registerTypeMappings(call);
        Object toReturn = call.invoke(parameters.toArray(new Object[0]));
        return (com.galroto.ce.soap50.webservices.scm.RepositorySoapDO) toReturn;
    }

}
