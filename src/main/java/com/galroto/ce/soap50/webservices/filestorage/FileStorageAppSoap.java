/*
 * Serves the attachment-based file operations over SOAP. uploadFile stores the incoming stream as
 * a temp file and registers a FileObject in the caller's session, returning its generated id.
 * downloadFile looks that FileObject up by id, resolves its object id to an item path and checks
 * its view operation before fetching the content. It then bumps the download count for an FRS
 * file's release or the document download statistic for a document. downloadFileDirect skips the
 * session entirely. It checks view permission on an artifact or wiki page container, then confirms
 * the raw file id is one of that container's attachments before downloading by key.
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
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.frs.Frs;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.api.statistics.Statistics;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.attachment.AttachmentRow;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FrsFileType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.WikiPageType;

import java.io.IOException;
import java.util.Iterator;

import javax.activation.DataHandler;

/**
 * Implementation of the file storage WSDL
 */
public class FileStorageAppSoap extends WebService implements IFileStorageAppSoap
{

    /**
     * @see IFileStorageAppSoap#uploadFile(String, javax.activation.DataHandler)
     */
    public String uploadFile(String sessionId, DataHandler file) throws InvalidSessionFault, SystemFault
    {
        // Validates and records the caller's session before any storage or session access; the
        // session key and session used below are taken after this call.
        checkAndSaveSessionId(sessionId);
        // Store the file
        RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(getSessionKey());
        GuidKey fileKey = null;
        try
        {
            // Any IOException while reading the attachment stream or storing it becomes a
            // SystemFault, so no id is created for a failed upload.
            fileKey = fileStorage.storeTempInputStream(file.getInputStream());
        }
        catch (IOException e)
        {
            throw new SystemFault(e);
        }
        // Create the FileObject
        FileObject fileObject = new FileObject(fileKey, FileObject.FILE_UPLOADED);
        // Save the FileObject in the webservice session
        WebServiceSession session = getSession();
        // The same generated id is the attribute name and the return value, so a later call in
        // this session can find the object by it.
        session.setAttribute(fileObject.getId(), fileObject);
        return fileObject.getId();
    }

    /**
     * @see IFileStorageAppSoap#downloadFile(String, String)
     */
    public DataHandler downloadFile(String sessionId, String fileId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        WebServiceSession session = getSession();
        // The id must name an attribute stored in this same session, and the cast expects a
        // FileObject there.
        FileObject fileObject = (FileObject)session.getAttribute(fileId);
        ItemPath itemPath = null;
        try
        {
            // A missing object is reported as SystemFault, since NoSuchObjectFault is not in this
            // method's throws clause.
            itemPath = getItemPath(fileObject.getObjectId());
        }
        catch (NoSuchObjectFault e)
        {
            throw new SystemFault(e);
        }
        // Permission is checked with the operation stored on the FileObject, before any content is
        // fetched.
        checkPermission(itemPath, fileObject.getViewOperation());
        // Download statistics below are updated only after this fetch returns.
        DataHandler dataHandler = downloadFile(fileObject.getFileKey());
        // update the stats
        SfMain sfmain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
        ItemKey itemKey = sfmain.getItemKey(getSessionKey(), itemPath);
        // Increment the download count
        if(FrsFileType.getType().equals(itemKey.getObjectType()))
        {
            Frs frs = (Frs) ClientSideApiStubFactory.getClientSideApiStub(Frs.class);
            FolderKey releaseKey = sfmain.getFolderKey(getSessionKey(), itemPath.getFolderPath());
            frs.incrementDownloadCount(getSessionKey(),(ReleaseKey)releaseKey);
        }
        // Increment the download count
        else if(DocumentType.getType().equals(itemKey.getObjectType()))
        {
            Statistics stats = (Statistics)ClientSideApiStubFactory.getClientSideApiStub(Statistics.class);
            stats.countDocumentDownload(getSessionKey(), itemPath.getProjectPath());
        }
        return dataHandler;
    }

    /**
     * @see IFileStorageAppSoap#downloadFileDirect(String, String, String)
     */
    public DataHandler downloadFileDirect(String sessionId, String containerId, String rawFileId) throws InvalidSessionFault, PermissionDeniedFault, SystemFault
    {
        checkAndSaveSessionId(sessionId);
        getSession();

        // get container and check that current user has permission to view it
        ItemPath itemPath = null;
        try
        {
            itemPath = getItemPath(containerId);
        }
        catch (NoSuchObjectFault e)
        {
            throw new SystemFault(e);
        }
        SfMain sfmain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
        ItemKey itemKey = sfmain.getItemKey(getSessionKey(), itemPath);
        // Only artifact and wiki page containers are accepted; any other type fails with
        // SystemFault before a download.
        if (ArtifactType.getType().equals(itemKey.getObjectType()))
        {
            checkPermission(itemPath, ArtifactType.CATEGORY_VIEW.VIEW);
        }
        else if (WikiPageType.getType().equals(itemKey.getObjectType()))
        {
            checkPermission(itemPath, WikiPageType.CATEGORY_VIEW.VIEW);
        }
        else
        {
            throw new SystemFault("Unknown type for document passed: " + rawFileId + " in folder: " +  containerId);
        }

        // check that raw file id belongs to the container
        AttachmentList attachmentList = sfmain.listAttachments(getSessionKey(), itemKey, false);
        boolean rawFileIdBelongsToItemId = false;
        for (Iterator iterator = attachmentList.iterator(); iterator.hasNext();)
        {
            AttachmentRow attachmentRow = (AttachmentRow) iterator.next();
            // Compares each attachment's raw file guid to the requested string exactly and stops
            // at the first match; an empty list leaves the flag false.
            if (attachmentRow.getRawFileId().getGuid().equals(rawFileId))
            {
                rawFileIdBelongsToItemId = true;
                break;
            }
        }
        if (!rawFileIdBelongsToItemId)
        {
            // The download happens only when the raw file is one of the container's attachments,
            // so the view check above covers it.
            throw new SystemFault("Raw file id : " + rawFileId + " doesn't belong to container:  " + containerId);
        }
        // The key is built directly from the requested id string.
        DataHandler dataHandler = downloadFile(new GuidKey(rawFileId));
        return dataHandler;
    }
}
