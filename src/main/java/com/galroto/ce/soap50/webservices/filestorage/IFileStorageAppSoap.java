package com.galroto.ce.soap50.webservices.filestorage;

import java.rmi.RemoteException;

import javax.activation.DataHandler;

public interface IFileStorageAppSoap
{
    /**
     * Uploads a file to the server.
     *
     * @param sessionId the session Id of a session previously returned
     * by {@link com.galroto.ce.soap50.webservices.cemain.IUserApi#login}
     * @param file the file to be uploaded
     * @throws com.galroto.ce.soap50.fault.InvalidSessionFault if the session has timed out
     * @throws com.galroto.ce.soap50.fault.SystemFault a system
     * error occurred during the execution of this operation
     * @return the file Id of the uploaded file
     */
    public String uploadFile(String sessionId, DataHandler file) throws RemoteException;

    /**
     * Downloads a file from the server.
     *
     * @param sessionId the session Id of a session previously returned
     * by {@link com.galroto.ce.soap50.webservices.cemain.IUserApi#login}
     * @param fileId the fileId of the file to download (typically obtained through other services)
     * @throws com.galroto.ce.soap50.fault.InvalidSessionFault if the session has timed out
     * @throws com.galroto.ce.soap50.fault.PermissionDeniedFault if you don't have permission to get the file contents
     * @throws com.galroto.ce.soap50.fault.SystemFault a system
     * error occurred during the execution of this operation
     * @return the file
     */
    public DataHandler downloadFile(String sessionId, String fileId) throws RemoteException;

    /**
     * Directly downloads a file from the server.
     *
     * @param sessionId the session Id of a session previously returned
     * by {@link com.galroto.ce.soap50.webservices.cemain.IUserApi#login}
     * @param containerId the object to which the file is attached
     * @param fileId the fileId of the file to download
     * @throws com.galroto.ce.soap50.fault.InvalidSessionFault if the session has timed out
     * @throws com.galroto.ce.soap50.fault.PermissionDeniedFault if you don't have permission to get the file contents
     * @throws com.galroto.ce.soap50.fault.SystemFault a system
     * error occurred during the execution of this operation
     * @return the file
     */
    public DataHandler downloadFileDirect(String sessionId, String containerId, String fileId) throws RemoteException;
}
