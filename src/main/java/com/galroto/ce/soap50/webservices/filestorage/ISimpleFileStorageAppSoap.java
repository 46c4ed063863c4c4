package com.galroto.ce.soap50.webservices.filestorage;

import java.rmi.RemoteException;

public interface ISimpleFileStorageAppSoap
{
    /**
     * Starts uploading a file to the server.
     * Use write to write the file content and endFileUpload when
     * done uploading the file.
     *
     * @param sessionId the session Id of a session previously returned
     * by {@link com.galroto.ce.soap50.webservices.cemain.IUserApi#login}
     * @return the file Id of the uploaded file
     * @throws com.galroto.ce.soap50.fault.InvalidSessionFault if the session has timed out
     * @throws com.galroto.ce.soap50.fault.SystemFault a system error occurred during the execution of this operation
     * @throws java.rmi.RemoteException if some connection error occurs
     */
    public String startFileUpload(String sessionId) throws RemoteException;

    /**
     * Appends a byte array to a file being uploaded.
     * Use write to write the file content and endFileUpload when
     * done uploading the file.
     *
     * @param sessionId the session Id of a session previously returned
     * by {@link com.galroto.ce.soap50.webservices.cemain.IUserApi#login}
     * @param fileId of file to which data is uploaded
     * @param data the bytes to write to the file
     * @throws com.galroto.ce.soap50.fault.InvalidSessionFault if the session has timed out
     * @throws com.galroto.ce.soap50.fault.SystemFault a system
     * error occurred during the execution of this operation
     * @throws java.rmi.RemoteException if some connection error occurs
     */
    public void write(String sessionId, String fileId, byte[] data) throws RemoteException;

    /**
     * End the file upload.
     *
     * @param sessionId the session Id of a session previously returned
     * by {@link com.galroto.ce.soap50.webservices.cemain.IUserApi#login}
     * @param fileId the Id of the uploaded file
     * @throws com.galroto.ce.soap50.fault.InvalidSessionFault if the session has timed out
     * @throws com.galroto.ce.soap50.fault.SystemFault a system error occurred during the execution of this operation
     * @throws java.rmi.RemoteException if some connection error occurs
     */
    public void endFileUpload(String sessionId, String fileId)  throws RemoteException;

    /**
     * Returns the size in bytes of the file identified by the given id.
     *
     * @param sessionId the session Id of a session previously
     * returned by {@link com.galroto.ce.soap50.webservices.cemain.IUserApi#login}
     * @param fileId the fileId of the file
     * @return the size of the file in bytes
     * @throws com.galroto.ce.soap50.fault.InvalidSessionFault if the session has timed out
     * @throws com.galroto.ce.soap50.fault.SystemFault a system error occurred during the execution of this operation
     * @throws java.rmi.RemoteException if some connection error occurs
     */
    public long getSize(String sessionId, String fileId) throws RemoteException;

    /**
     * Downloads a file from the server, one chunk at the time.
     *
     * @param sessionId the session Id of a session previously returned
     * by {@link com.galroto.ce.soap50.webservices.cemain.IUserApi#login}
     * @param fileId the Id of the file to download (typically obtained through other services)
     * @param offset the number of bytes to skip from the beginning of the file
     * @param chunksize the number of bytes to read.
     * @throws com.galroto.ce.soap50.fault.InvalidSessionFault if the session has timed out
     * @throws com.galroto.ce.soap50.fault.PermissionDeniedFault if you don't have permission to get the file contents
     * @throws com.galroto.ce.soap50.fault.SystemFault a system error occurred during the execution of this operation
     * @throws java.rmi.RemoteException if some connection error occurs
     * @return the requested bytes.
     */
    public byte[] read(String sessionId, String fileId, int offset, int chunksize) throws RemoteException;
}
