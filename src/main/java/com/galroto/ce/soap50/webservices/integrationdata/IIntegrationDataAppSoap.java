/*
 * Declares the integration data operations a client can call, each taking a session id first and
 * declaring RemoteException: registering or looking up a namespace by name, which yields its id,
 * then writing, removing and reading values stored against an object under that namespace id,
 * either as a whole set of named values or one key at a time.
 */
package com.galroto.ce.soap50.webservices.integrationdata;

public interface IIntegrationDataAppSoap {

    public String registerNamespace(String sessionId, String namespace) throws java.rmi.RemoteException;

    public String getNamespaceId(String sessionId, String namespace) throws java.rmi.RemoteException;

    /**
     * The server implementation forwards setData to putData and setDataByKey to putDataByKey, so
     * each pair behaves the same there.
     */
    public void setData(String sessionId, String namespaceId, String objectId, com.galroto.ce.soap50.types.SoapNamedValues values) throws java.rmi.RemoteException;

    public void setDataByKey(String sessionId, String namespaceId, String objectId, String key, String value) throws java.rmi.RemoteException;

    public void putData(String sessionId, String namespaceId, String objectId, com.galroto.ce.soap50.types.SoapNamedValues values) throws java.rmi.RemoteException;

    public void putDataByKey(String sessionId, String namespaceId, String objectId, String key, String value) throws java.rmi.RemoteException;

    public void removeData(String sessionId, String namespaceId, String objectId, String[] keys) throws java.rmi.RemoteException;

    public void removeDataByKey(String sessionId, String namespaceId, String objectId, String key) throws java.rmi.RemoteException;

    public com.galroto.ce.soap50.types.SoapNamedValues getData(String sessionId, String namespaceId, String objectId) throws java.rmi.RemoteException;

    public String getDataByKey(String sessionId, String namespaceId, String objectId, String key) throws java.rmi.RemoteException;

}
