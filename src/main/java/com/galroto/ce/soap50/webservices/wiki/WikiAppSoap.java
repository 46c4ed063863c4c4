/*
 * Implements the wiki SOAP operations on top of the WebService helpers. A typical call checks and
 * saves the session id, resolves the target to a project or item path, checks an RBAC operation on
 * that path, and then calls the wiki service with getSessionKey(). Page data passes between RMI
 * and SOAP forms through marshalers. Page text travels as a stored file: writes store the text and
 * pass the file key and size to the service, and reads load the text back from the page's file
 * key. Server exceptions become SOAP faults, but the mapping differs from method to method.
 */
package com.galroto.ce.soap50.webservices.wiki;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.NoSuchVersionFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.webservices.WebService;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.wiki.SfLinkVerifier;
import com.vasoftware.sf.common.wiki.WikiContext;
import com.vasoftware.sf.common.wiki.WikiContextImpl;
import com.vasoftware.sf.common.wiki.WikiEngine;
import com.vasoftware.sf.common.wiki.WikiTranslator;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.wiki.WikiPageDO;
import com.vasoftware.sf.server.services.wiki.WikiPageList;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.WikiAppFolderType;
import com.vasoftware.sf.server.types.WikiApplication;
import com.vasoftware.sf.server.types.WikiPageKey;
import com.vasoftware.sf.server.types.WikiPageType;

public class WikiAppSoap extends WebService
    implements IWikiAppSoap
{
    public WikiAppSoap()
    {
    }
    
    public WikiPageSoapDO createWikiPage(String sessionId,
                                           String projectId,
                                           String name,
                                           String wikiText,
                                           String versionComment)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault, ObjectAlreadyExistsFault, SystemFault
    {
        // Validate parameters.
        validateWikiPageName("name", name);
        // Both validations sit outside the try block, so anything they throw is not mapped by the
        // catch blocks below, and bad arguments are rejected before the session is looked at.
        validateString("wikiText", wikiText);
        
        try
        {
            // The session is checked and saved first because every later step uses
            // getSessionKey().
            checkAndSaveSessionId(sessionId);
            
            // Get parent wiki folder
            ProjectPath projectPath = getProjectPath(projectId);
            // A new page has no item path yet, so permission is checked on the project's wiki
            // application folder with CREATE_WIKI_PAGE.
            FolderPath folderPath = WikiApplication.getApplicationFolder(projectPath);
            
            // Check permission
            Operation operation = WikiAppFolderType.CATEGORY_CREATE.CREATE_WIKI_PAGE;
            checkPermission(folderPath, operation);
            
            // The text is stored as a file first because createWikiPage takes a file key and that
            // file's stored size, not the text itself. The page name is passed as both the item
            // name and the title, and the description is null.
            GuidKey fileKey = storeTextFile(wikiText);     // Create file with wiki text
        
            WikiPageDO wikiPageData = 
                getWiki().createWikiPage(getSessionKey(),
                                         new ProjectKey(projectId),    // Project id
                                         name,                         // Item name
                                         name,                         // Title
                                         versionComment,               // Version comment
                                         fileKey,                      // File key for wiki text
                                         getStoredFileSize(fileKey),   // Size of data file
                                         null);                        // Description
            
            // Convert to soap data object
            WikiPageSoapDO wikiPageSoapData = (WikiPageSoapDO)WikiPageSoapDOMarshaler.getInstance().rmiToSoap(wikiPageData);
            // The result carries the text the caller sent; it is not read back from storage.
            wikiPageSoapData.setWikiText(wikiText);
            return wikiPageSoapData;
        }
        catch (IllegalArgumentException e)
        {
            // Each server exception here maps to the SOAP fault of the matching kind. An
            // IllegalArgumentException, for example, becomes IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
    }

    public void deleteWikiPage(String sessionId,
                                 String wikiPageId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            // The parameters get no validation here; an unusable page id surfaces through
            // getItemPath or the service call.
            checkAndSaveSessionId(sessionId);
        
            // Check permission
            ItemPath wikiPagePath = getItemPath(wikiPageId, WikiPageType.getType());
            // The id resolves to a page path, and DELETE must be granted on that path before the
            // service delete runs.
            checkPermission(wikiPagePath, WikiPageType.CATEGORY_DELETE.DELETE);
        
            getWiki().deleteWikiPage(getSessionKey(), new WikiPageKey(wikiPageId));
        }
        catch (SfSystemException e)
        {
            // SfSystemException is the only exception this method translates.
            throw new SystemFault(e);
        }
    }

    public WikiPageSoapDO getWikiPageData(String sessionId,
                                            String wikiPageId)
        throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            // Validate parameters.
            validateString("wikiPageId", wikiPageId);
            // The page id is validated before the session is checked, and both happen inside the
            // try block.
            checkAndSaveSessionId(sessionId);
            
            // Check permission
            ItemPath wikiPagePath = getItemPath(wikiPageId, WikiPageType.getType());
            // Reading needs VIEW on the page's own path.
            checkPermission(wikiPagePath, WikiPageType.CATEGORY_VIEW.VIEW);
            
            // Get wiki page data
            WikiPageDO wikiPageData = getWiki().getWikiPageData(getSessionKey(), new WikiPageKey(wikiPageId));
                
            // Convert to soap data object
            WikiPageSoapDO wikiPageSoapData = (WikiPageSoapDO)WikiPageSoapDOMarshaler.getInstance().rmiToSoap(wikiPageData);
            
            // The marshaled object is completed with the text read from the stored file that the
            // page's file key points to.
            wikiPageSoapData.setWikiText(getStoredFileText(wikiPageData.getFileKey()));
            return wikiPageSoapData;
        }
        catch (NoSuchObjectException e)
        {
           // In this method a missing object is reported as SystemFault, not NoSuchObjectFault.
           throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
    }

    public String getFormattedWikiPageText(String sessionId,
                                             String wikiPageId)
        throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            // Validate parameters.
            validateString("wikiPageId", wikiPageId);
            // Steps up to the page fetch match getWikiPageData: validate, check the session,
            // resolve the path, require VIEW.
            checkAndSaveSessionId(sessionId);
            
            // Check permission
            ItemPath wikiPagePath = getItemPath(wikiPageId, WikiPageType.getType());
            checkPermission(wikiPagePath, WikiPageType.CATEGORY_VIEW.VIEW);
            
            // Get wiki page data
            WikiPageDO wikiPageData = getWiki().getWikiPageData(getSessionKey(),
                                                                new WikiPageKey(wikiPageId));
            // The raw text comes from the page's stored file, as in getWikiPageData.
            String wikiText = getStoredFileText(wikiPageData.getFileKey());
            
            // Translate wiki text
            WikiContext wikiContext = new WikiContextImpl(new WikiEngine(),
                                                          wikiPagePath.getProjectPath(),
                                                          wikiPagePath.getItemName());
            // Translation uses a context built from a new WikiEngine and the page's project path
            // and item name, plus a link verifier bound to this session and this page. The method
            // returns the translator's output instead of the raw text.
            wikiContext.setLinkVerifier(new SfLinkVerifier(getSessionKey(), wikiPageData));
            WikiTranslator translator = new WikiTranslator(wikiContext);
            return translator.translate(wikiText);
        }
        catch (NoSuchObjectException e)
        {
           // As in getWikiPageData, a missing object becomes SystemFault.
           throw new SystemFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
    }

    public WikiPageSoapDO getWikiPageDataByName(String sessionId,
                                                  String projectId,
                                                  String wikiPageName)
        throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        validateString("projectId", projectId);
        validateWikiPageName("wikiPageName", wikiPageName);
        // There is no try block in this method, so exceptions from these steps and from the key
        // lookup pass through untranslated.
        checkAndSaveSessionId(sessionId);
        
        // Obtain item key for WikiPage
        ProjectPath projectPath = getProjectPath(projectId);
        // The page path is the project's wiki application folder plus the given name, the same
        // folder that createWikiPage creates pages in.
        ItemPath wikiPagePath = new ItemPath(WikiApplication.getApplicationFolder(projectPath), wikiPageName);
        // The found key is cast to WikiPageKey, so an item at that path that is not a wiki page
        // gives ClassCastException.
        WikiPageKey wikiPageId = (WikiPageKey)getSfMain().getItemKey(getSessionKey(), wikiPagePath);
        
        // Delegating by id means getWikiPageData validates again, re-checks the session and
        // applies the VIEW check, so no permission check is needed here.
        return getWikiPageData(sessionId, wikiPageId.getGuid());
    }

    public WikiPageSoapList getWikiPageList(String sessionId,
                                              String projectId)
        throws IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        // Validate parameters.
        validateString("projectId", projectId);
        // No permission is checked on a path here; a denial raised by the listing call itself
        // becomes PermissionDeniedFault.
        checkAndSaveSessionId(sessionId);

        ProjectPath projectPath = getProjectPath(projectId);
        try {
            // With a null query, the listing returns only the most recent version of each page and
            // leaves out pages marked deleted.
            WikiPageList rmiList =
                getWiki().listWikiPages(getSessionKey(),
                    projectPath,
                    null, /* null query */
                    true, /* only most recent */
                    true  /* exclude wasDeleted */);
            return (WikiPageSoapList)WikiPageSoapListMarshaler.getInstance().rmiToSoap(rmiList);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            // The query is null, so a syntax error can only come from inside the service; it is
            // reported as SystemFault.
            throw new SystemFault(e);
        }
    }

    /**
     * wikiPageData is dereferenced before the try block, so a null argument throws
     * NullPointerException instead of a fault.
     */
    public void setWikiPageData(String sessionId,
                                  WikiPageSoapDO wikiPageData)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, VersionMismatchFault, SystemFault
    {
        // Validate parameters.
        validateString("wikiText", wikiPageData.getWikiText());
        
        try
        {
            checkAndSaveSessionId(sessionId);
        
            // Check permission
                ItemPath wikiPagePath = getItemPath(wikiPageData.getId(), WikiPageType.getType());
            // Editing needs EDIT on the path resolved from the id inside the SOAP object.
            checkPermission(wikiPagePath, WikiPageType.CATEGORY_EDIT.EDIT);
                        
            // Convert to rmi data object
            WikiPageDO wikiPageDO = (WikiPageDO)WikiPageSoapDOMarshaler.getInstance().soapToRmi(wikiPageData);
            
            // Each update stores the new text as a fresh file and points the page at that file's
            // key and size. Only then is the page data saved, with null as the third argument.
            wikiPageDO.setFileKey(storeTextFile(wikiPageData.getWikiText()));
            wikiPageDO.setFileSize(getStoredFileSize(wikiPageDO.getFileKey()));
        
            getWiki().setWikiPageData(getSessionKey(), wikiPageDO, null);
        }
        catch (VersionMismatchException e)
        {
            // A version mismatch reported by the service is passed back as VersionMismatchFault so
            // the caller can tell it apart from other failures.
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidUsernameException e)
        {
            // Bad usernames, illegal arguments and over-long field values all become
            // IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        }
        catch (IllegalArgumentException e)
        {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
        catch (FieldValueLengthException e)
        {
            throw new IllegalArgumentFault(e);
        }
    }
    
    public void addAttachment(String sessionId,
                              String wikiPageId,
                              String fileId,
                              String filename,
                              String mimetype)
        throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // Check permission
            ItemPath wikiPagePath = getItemPath(wikiPageId, WikiPageType.getType());
            // Adding an attachment counts as editing the page, so EDIT is required.
            checkPermission(wikiPagePath, WikiPageType.CATEGORY_EDIT.EDIT);

            // The stored file's key becomes the attachment's raw file id, and its stored size
            // becomes the attachment's size.
            GuidKey attachmentKey = storeFile(fileId);     // Create attachment file data from file id

            StoredFileDO attachment = new StoredFileDO();
            attachment.setRawFileId(attachmentKey);
            attachment.setFileName(filename);
            attachment.setMimeType(mimetype);
            attachment.setFileSize(getStoredFileSize(attachmentKey));
            
            // The caller's filename and mimetype are passed through unchecked.
            getWiki().addAttachment(getSessionKey(), new WikiPageKey(wikiPageId), attachment);
        }
        catch (NoSuchObjectException e)
        {
           // In this method a missing object is reported as NoSuchVersionFault.
           throw new NoSuchVersionFault(e);
        }
        catch (SfSystemException e)
        {
            throw new SystemFault(e);
        }
    }
}
