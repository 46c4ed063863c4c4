/*
 * Keeps the server-side record of one file in raw file storage for a web service session: a
 * generated id, the storage key, a lifecycle status and the optional object id and view operation
 * that callers check before a read. The status gates every storage call. appendData and endUpload
 * need FILE_IN_UPLOAD, and getSize and readData need FILE_IN_STORAGE. In each case a wrong status
 * raises an IOException naming the id. endUpload is the only transition made here, to
 * FILE_UPLOADED. Storage is looked up on each call from the session's key, so the object holds no
 * storage handle.
 */
package com.galroto.ce.soap50.webservices.filestorage;

import com.galroto.ce.soap50.webservices.cemain.WebServiceSession;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.common.filestorage.RawFileStorage;
import com.vasoftware.sf.common.util.GuidGenerator;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.types.GuidKey;

import java.io.IOException;

public class FileObject
{
    /**
     * Values stored in mStatus; each data method compares against one of them before touching
     * storage.
     */
    public static final int FILE_IN_UPLOAD  = 1;
    public static final int FILE_UPLOADED   = 2;
    public static final int FILE_IN_STORAGE = 3;

    /**
     * Generated once per instance; the services use it both as the session attribute name and as
     * the file id returned to the client.
     */
    private String mId = GuidGenerator.newGuid();
    private GuidKey mFileKey;
    private int mStatus;
    /**
     * Null until set; services pass it to getItemPath before a read, together with mViewOperation
     * for the permission check.
     */
    private String mObjectId;
    private Operation mViewOperation;

    // Constructor
    public FileObject(GuidKey fileKey, int status)
    {
        // The status is not validated, so any int is accepted.
        mFileKey = fileKey;
        mStatus = status;
    }

    public String getId()
    {
        return mId;
    }

    public GuidKey getFileKey()
    {
        return mFileKey;
    }


    public int getStatus()
    {
        return mStatus;
    }

    public void setStatus(int status)
    {
        mStatus = status;
    }

    public String getObjectId()
    {
        return mObjectId;
    }

    public void setObjectId(String objectId)
    {
        mObjectId = objectId;
    }

    public Operation getViewOperation()
    {
        return mViewOperation;
    }

    public void setViewOperation(Operation viewOperation)
    {
        mViewOperation = viewOperation;
    }

    public void appendData(WebServiceSession session, byte[] data) throws IOException
    {
        if(getStatus() != FILE_IN_UPLOAD){
            throw new IOException("Invalid file id: " + getId());
        }
        // Storage is resolved from the session passed in, so the file key must belong to that
        // session's storage; chunks are appended in call order.
        RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(session.getSessionKey());
        fileStorage.appendToTempFile(getFileKey(), data);
    }

    public void endUpload(WebServiceSession session) throws IOException
    {
        if(getStatus() != FILE_IN_UPLOAD){
            throw new IOException("Invalid file id: " + getId());
        }
        // After this, further appendData or endUpload calls on the same object fail with
        // IOException.
        setStatus(FILE_UPLOADED);
    }

    public long getSize(WebServiceSession session) throws IOException
    {
        if(getStatus() != FILE_IN_STORAGE){
            throw new IOException("Invalid file id: " + getId());
        }
        RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(session.getSessionKey());
        return fileStorage.getFileSize(getFileKey());
    }

    public byte[] readData(WebServiceSession session, int offset, int length) throws IOException
    {
        if(getStatus() != FILE_IN_STORAGE){
            throw new IOException("Invalid file id: " + getId());
        }
        if(offset < 0 || length < 0){
            throw new IOException("Invalid read range for file id: " + getId());
        }
        RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(session.getSessionKey());
        long size = fileStorage.getFileSize(getFileKey());
        // Clamps the read to the bytes left, e.g. size 100, offset 80, length 50 gives remaining
        // 20 and boundedLength 20; offset 150 gives remaining 0 and a zero-length read.
        long remaining = Math.max(0L, size - offset);
        // The cast cannot overflow because the minimum is never larger than the int length.
        int boundedLength = (int) Math.min((long) length, remaining);
        return fileStorage.read(getFileKey(), offset, boundedLength);
    }

}
