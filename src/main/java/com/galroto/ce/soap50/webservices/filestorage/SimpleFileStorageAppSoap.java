/*
 * Supports chunked upload and download of files through FileObjects kept in the caller's web
 * service session. startFileUpload creates an empty temp file and registers it as FILE_IN_UPLOAD,
 * returning the id. write appends each chunk in call order, and endFileUpload marks the file
 * FILE_UPLOADED. getSize and read need a FileObject in FILE_IN_STORAGE, and read also resolves the
 * object id and checks the stored view operation first. The state checks live in FileObject, and
 * every IOException from it, including a wrong-state rejection, reaches the client as a
 * SystemFault.
 */
package com.galroto.ce.soap50.webservices.filestorage;

import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.webservices.WebService;
import com.galroto.ce.soap50.webservices.cemain.WebServiceSession;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.common.filestorage.RawFileStorage;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;

import java.io.IOException;

/**
 * Implements the simple file storage service.
 */
public class SimpleFileStorageAppSoap extends WebService implements ISimpleFileStorageAppSoap
{
    /**
     * @see ISimpleFileStorageAppSoap#startFileUpload(String)
     */
    public String startFileUpload(String sessionId) throws InvalidSessionFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(getSessionKey());
        GuidKey fileKey = null;
        try {
            // Creates an empty temp file; if this fails, SystemFault is thrown before any session
            // state is written.
            fileKey = fileStorage.createTempFile();
        }catch (IOException e) {
            throw new SystemFault(e);
        }
        WebServiceSession session = getSession();
        // FILE_IN_UPLOAD is the only status that lets write append to this file.
        FileObject fileObject = new FileObject(fileKey, FileObject.FILE_IN_UPLOAD);
        session.setAttribute(fileObject.getId(), fileObject);
        return fileObject.getId();
    }

    /**
     * @see ISimpleFileStorageAppSoap#write(String, String, byte[])
     */
    public void write(String sessionId, String fileId, byte[] data) throws InvalidSessionFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        WebServiceSession session = getSession();
        // The id must have been returned by startFileUpload in this same session.
        FileObject fileObject = (FileObject)session.getAttribute(fileId);
        try
        {
            // Chunks accumulate in call order, e.g. writes of 3 and then 5 bytes leave an 8-byte
            // file; a file not in upload fails with "Invalid file id" as a SystemFault.
            fileObject.appendData(session, data);
        }
        catch (IOException e)
        {
            throw new SystemFault(e);
        }
    }

    /**
     * @see ISimpleFileStorageAppSoap#endFileUpload(String, String)
     */
    public void endFileUpload(String sessionId, String fileId) throws InvalidSessionFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        WebServiceSession session = getSession();
        FileObject fileObject = (FileObject)session.getAttribute(fileId);
        try
        {
        // After this succeeds, write and endFileUpload on the same id fail with SystemFault.
        fileObject.endUpload(session);
        }
        catch (IOException e)
        {
            throw new SystemFault(e);
        }
    }

    /**
     * @see ISimpleFileStorageAppSoap#getSize(String, String)
     */
    public long getSize(String sessionId, String fileId) throws InvalidSessionFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        WebServiceSession session = getSession();
        FileObject fileObject = (FileObject)session.getAttribute(fileId);
        try
        {
        // Succeeds only for a FileObject in FILE_IN_STORAGE; any other status becomes a
        // SystemFault.
        return fileObject.getSize(session);
        }
        catch (IOException e)
        {
            throw new SystemFault(e);
        }
    }

    /**
     * @see ISimpleFileStorageAppSoap#read(String, String, int, int)
     */
    public byte[] read(String sessionId, String fileId, int offset, int chunksize)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        WebServiceSession session = getSession();
        FileObject fileObject = (FileObject)session.getAttribute(fileId);
        ItemPath itemPath = null;
        try
        {
            // A missing object is reported as SystemFault, as in downloadFile.
            itemPath = getItemPath(fileObject.getObjectId());
        }
        catch (NoSuchObjectFault e)
        {
            throw new SystemFault(e);
        }
        // Permission is checked before any bytes are read, using the operation stored on the
        // FileObject.
        checkPermission(itemPath, fileObject.getViewOperation());
        try
        {
        // FileObject clamps the chunk to the bytes left, so reading past the end returns an empty
        // array, while a negative offset or chunk size becomes a SystemFault.
        return fileObject.readData(session, offset, chunksize);
        }
        catch (IOException e)
        {
            throw new SystemFault(e);
        }

    }
}
