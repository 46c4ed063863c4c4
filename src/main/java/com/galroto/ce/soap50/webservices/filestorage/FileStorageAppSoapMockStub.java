/*
 * Stands in for the file storage service by replaying prepared results instead of calling a
 * server. Each prepare method passes an operation name and argument array to addSimulatedResult,
 * and the matching operation passes the same name and argument array to simulateCall. A result
 * that is an Exception is thrown. RemoteException and RuntimeException go out as they are, and
 * other exceptions are wrapped in a RuntimeException. A null result raises StubNotFoundException
 * naming the operation, and anything else is cast to the declared return type.
 */
package com.galroto.ce.soap50.webservices.filestorage;

import com.galroto.ce.soap50.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

import javax.activation.DataHandler;

public class FileStorageAppSoapMockStub  extends ClientSoapMockStub implements IFileStorageAppSoap
{

    public FileStorageAppSoapMockStub(String soapServerUrl)
    {
        super(soapServerUrl);
    }

    public void prepareUploadFile(String sessionId, DataHandler file, Object returnValue)
    {
        // returnValue is an Object so a test can supply either a result or an Exception to be
        // thrown.
        addSimulatedResult("uploadFile", new Object[]{sessionId, file}, returnValue);
    }

    public String uploadFile(String sessionId, DataHandler file) throws RemoteException
    {
        Object result = simulateCall("uploadFile", new Object[]{sessionId, file});
        // The exception check comes before the null check, so a prepared exception is always
        // thrown rather than reported as not found.
        if (result instanceof Exception)
        {
            if (result instanceof RemoteException)
            {
                throw (RemoteException) result;
            }
            else if (result instanceof RuntimeException)
            {
                throw (RuntimeException) result;
            }
            else
            {
                // A checked exception other than RemoteException cannot leave this signature, so
                // it is wrapped with the original as cause.
                throw new RuntimeException("Invalid exception", (Exception) result);
            }
        }
        if (result == null)
        {
            // StubNotFoundException is a RemoteException, so it fits the declared throws clause.
            throw new StubNotFoundException("uploadFile");
        }
        // A prepared value of another type fails here with ClassCastException.
        return (String) result;
    }

    public void prepareDownloadFile(String sessionId, String fileId, Object returnValue)
    {
        addSimulatedResult("downloadFile", new Object[]{sessionId, fileId}, returnValue);
    }

    public DataHandler downloadFile(String sessionId, String fileId) throws RemoteException
    {
        Object result = simulateCall("downloadFile", new Object[]{sessionId, fileId});
        if (result instanceof Exception)
        {
            if (result instanceof RemoteException)
            {
                throw (RemoteException) result;
            }
            else if (result instanceof RuntimeException)
            {
                throw (RuntimeException) result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception) result);
            }
        }
        if (result == null)
        {
            throw new StubNotFoundException("downloadFile");
        }
        // Same cast rule as uploadFile: the prepared value must be a DataHandler.
        return (DataHandler) result;
    }

    public void prepareDownloadFileDirect(String sessionId, String containerId, String rawFileId, Object returnValue)
    {
        addSimulatedResult("downloadFileDirect", new Object[]{sessionId, containerId, rawFileId}, returnValue);
    }

    public DataHandler downloadFileDirect(String sessionId, String containerId, String rawFileId) throws RemoteException
    {
        Object result = simulateCall("downloadFileDirect", new Object[]{sessionId, containerId, rawFileId});
        if (result instanceof Exception)
        {
            if (result instanceof RemoteException)
            {
                throw (RemoteException) result;
            }
            else if (result instanceof RuntimeException)
            {
                throw (RuntimeException) result;
            }
            else
            {
                throw new RuntimeException("Invalid exception", (Exception) result);
            }
        }
        if (result == null)
        {
            throw new StubNotFoundException("downloadFileDirect");
        }
        // As with downloadFile, a non-DataHandler prepared value fails with ClassCastException.
        return (DataHandler) result;
    }
}
