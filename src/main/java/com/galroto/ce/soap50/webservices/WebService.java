/*
 * Gives every web service endpoint a saved session, permission checks, conversion of string ids
 * into typed keys and paths, file storage helpers, server API stubs and argument validation. Call
 * checkAndSaveSessionId first, because every helper that needs the session key or the user throws
 * InvalidSessionFault until the session field is set. Ids are resolved in two steps:
 * SfMain.getObjectKey turns the string into an ObjectKey, and getObjectPath turns the key into a
 * path, with a type check in between. Checked server exceptions are turned into SOAP faults so
 * clients see IllegalArgumentFault, NoSuchObjectFault, PermissionDeniedFault or SystemFault.
 */
package com.galroto.ce.soap50.webservices;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap50.webservices.cemain.WebServiceSessionManager;
import com.galroto.ce.soap50.webservices.filestorage.FileObject;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.common.filestorage.RawFileStorage;
import com.vasoftware.sf.common.wiki.WikiUtil;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.categorization.Categorization;
import com.vasoftware.sf.server.api.discussion.Discussion;
import com.vasoftware.sf.server.api.docman.DocMan;
import com.vasoftware.sf.server.api.frs.Frs;
import com.vasoftware.sf.server.api.integrationdata.IntegrationData;
import com.vasoftware.sf.server.api.news.News;
import com.vasoftware.sf.server.api.page.Pages;
import com.vasoftware.sf.server.api.planning.PlanningApp;
import com.vasoftware.sf.server.api.rbac.Rbac;
import com.vasoftware.sf.server.api.scm.Scm;
import com.vasoftware.sf.server.api.search.Search;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.api.taskmgr.TaskMgr;
import com.vasoftware.sf.server.api.template.Template;
import com.vasoftware.sf.server.api.tracker.Trackers;
import com.vasoftware.sf.server.api.wiki.Wiki;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.FolderList;
import com.vasoftware.sf.server.services.core.FolderRow;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.DocManApplication;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FolderType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PathHelper;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.activation.DataHandler;

/**
 * Base class for all web services
 */
public abstract class WebService {
    
    //------------------------------------------------------------------------
    // Instance variables
    //------------------------------------------------------------------------
    
    /**
     * The current WebServiceSession
     */
    private WebServiceSession mWebServiceSession = null;
    
    //---------------------------------
    // Permission methods
    //---------------------------------
    
    /**
     * Check to see if the current user has the required permission on the 
     * defined path object.
     * 
     * @param objectPath the path of the instance 
     * @param operation the permission 
     * @throws InvalidSessionFault 
     * @throws PermissionDeniedFault 
     * @throws SystemFault 
     */
    protected void checkPermission(Path objectPath, Operation operation)
    throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        // The project context is taken from the object's own path, so the caller only needs to
        // pass one path.
        ProjectPath projectPath = PathHelper.getProjectPath(objectPath);
        SfMain main = getSfMain();
        try {
            // Both the session key and the user name come from the saved session. Either getter
            // throws InvalidSessionFault if checkAndSaveSessionId has not run on this instance.
            main.checkPermission(getSessionKey(),
                                 getUserName(),
                                 projectPath,
                                 operation,
                                 objectPath);
        }
        catch (RBACPermissionDeniedException e) {
            // A denial becomes a PermissionDeniedFault for the client. A rejected user name
            // becomes a SystemFault, because that name comes from the session data and not from
            // the request.
            throw new PermissionDeniedFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Checks to see if the current user has the required permission on the 
     * defined object id.
     * 
     * @param objectId the id of the instance 
     * @param operation the permission
     * @param objectPath a parent path 
     * @throws InvalidSessionFault 
     * @throws PermissionDeniedFault 
     * @throws SystemFault 
     */
    protected void checkPermission(ObjectKey objectId, Operation operation, ProjectPath objectPath)
    throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        // Unlike the path-based overload, the caller supplies the project path here; the key is
        // not turned into a path inside this method.
        SfMain main = getSfMain();
        try {
            main.checkPermission(getSessionKey(),
                                 getUserName(),
                                 objectPath,
                                 operation,
                                 objectId);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Check to see if the current user has the required permission on the 
     * defined object id.
     * 
     * @param objectId the id of the instance 
     * @param operation the permission
     * @param objectPath a parent path 
     * @throws InvalidSessionFault 
     * @throws SystemFault 
     * @return true if has permission, false if not
     */
    protected boolean hasPermission(ObjectKey objectId, Operation operation, ProjectPath objectPath)
    throws InvalidSessionFault, SystemFault {
        SfMain main = getSfMain();
        try {
            // A denial comes back as false instead of a fault, so callers can branch on it. Only a
            // rejected user name is turned into a fault.
            return main.hasPermission(getSessionKey(),
                                      getUserName(),
                                      objectPath,
                                      operation,
                                      objectId);
        }
        catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }
    
    //---------------------------------------------------------------------
    // Other Helpers
    //---------------------------------------------------------------------
    
    /**
     * Validates the supplied sessionId, retrieves the WebServiceSession 
     * from the WebServiceSessionManager and saves it into this class. 
     * @param sessionId the session id
     * @throws InvalidSessionFault
     */
    protected void checkAndSaveSessionId(String sessionId) 
    throws InvalidSessionFault {
        // The manager is obtained as a shared instance. The session it returns is stored in this
        // object so that every later helper call uses it.
        WebServiceSessionManager sessionManager = WebServiceSessionManager.getInstance();
        mWebServiceSession = sessionManager.getSession(sessionId);
        // Runs on every successful validation, so each request that checks its session id touches
        // that session.
        mWebServiceSession.notifyActivity();
    }

    /**
     * Return the current WebServiceSession.
     * @return the current WebServiceSession
     * @throws InvalidSessionFault
     */
    protected WebServiceSession getSession()
    throws InvalidSessionFault {
        // A missing session is the only case guarded here. getSessionKey, getUserName and
        // isSuperUser repeat the same null check, so any of them can be called without going
        // through this method first.
        if (mWebServiceSession == null) {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }
        return mWebServiceSession;
    }

    /**
     * Return the session key of the current WebServiceSession.
     * @return the session key of the current WebServiceSession
     * @throws InvalidSessionFault
     */
    protected UserSessionKey getSessionKey()
    throws InvalidSessionFault {
        if (mWebServiceSession == null) {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }
        return mWebServiceSession.getSessionKey();
    }

    /**
     * Gets the user name of the current session's user.
     * @return the user name of the current session's user
     */
    protected String getUserName()
    throws InvalidSessionFault {
        if (mWebServiceSession == null) {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }
        // The user name always comes from the session's user data and never from a request
        // argument.
        return mWebServiceSession.getUserData().getUsername();
    }
    
    /** Check if the current user is a super user. */
    protected boolean isSuperUser()
        throws InvalidSessionFault {
        if (mWebServiceSession == null) {
            throw new InvalidSessionFault("NO ACTIVE SESSION");
        }
        return mWebServiceSession.getUserData().getIsSuperUser();
    }
    
    protected ObjectKey getObjectKey(String objectId) 
    throws InvalidSessionFault, NoSuchObjectFault {
        try {
            // The id is turned into a key with no type check. An id the server does not know
            // becomes a NoSuchObjectFault.
            return getSfMain().getObjectKey(getSessionKey(), objectId);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }
    
    protected ProjectPath getProjectPath(String projectId)
    throws InvalidSessionFault, NoSuchObjectFault {
        SfMain main = getSfMain();
        try {
            ObjectKey objectKey = main.getObjectKey(getSessionKey(), projectId);
            // A valid id of another object type is reported as missing, exactly like an unknown
            // id. It does this by throwing NoSuchObjectException into the catch below before the
            // path is cast to ProjectPath.
            if (!objectKey.getObjectType().equals(ProjectType.getType())) {
                throw new NoSuchObjectException(projectId);
            }
            return (ProjectPath)main.getObjectPath(getSessionKey(), objectKey);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }
    
    protected ProjectPath getProjectPath(Path path) {
        // This is pure path computation and needs no session or server call.
        return PathHelper.getProjectPath(path);
    }

    protected FolderPath getFolderPath(String folderId)
        throws InvalidSessionFault, NoSuchObjectFault {
        // The null types turn the type filter off, so any object id passes the filter and the cast
        // in the three-argument overload decides.
        return getFolderPath(folderId, null, null);
    }

    protected FolderPath getFolderPath(String folderId, FolderType folderType)
        throws InvalidSessionFault, NoSuchObjectFault {
        return getFolderPath(folderId, folderType, null);
    }

    protected FolderPath getFolderPath(String folderId, FolderType folderType,
                                       FolderType appFolderType)
        throws InvalidSessionFault, NoSuchObjectFault {
        SfMain main = getSfMain();
        try {
            ObjectKey objectKey = main.getObjectKey(getSessionKey(), folderId);
            ObjectType objectType = objectKey.getObjectType();
            // The id is accepted when no folder type is required, when it matches folderType, or
            // else when appFolderType is null or matches. For example, with folderType set and
            // appFolderType null, an id of any type passes through the second branch.
            if (folderType == null ||
                objectType.equals(folderType)) {
                // fall through
            }
            else if (appFolderType == null ||
                     objectType.equals(appFolderType)) {
                // fall through
            }
            else {
                // This is thrown inside the try, so the catch below turns a wrong type into the
                // same NoSuchObjectFault as an unknown id.
                throw new NoSuchObjectException(folderId);
            }
            // An id that passes the type filter but names no folder is reported as a missing
            // object, as its path is no FolderPath.
            return (FolderPath)main.getObjectPath(getSessionKey(), objectKey);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (ClassCastException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    protected FolderKey getFolderKey(String folderId)
    throws InvalidSessionFault, NoSuchObjectFault {
        SfMain main = getSfMain();
        try {
            ObjectKey objectKey = main.getObjectKey(getSessionKey(), folderId);
            // Any key that is not a FolderKey fails this cast and is reported as
            // NoSuchObjectFault. No path lookup happens in this method.
            return (FolderKey)objectKey;
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (ClassCastException e) {
            throw new NoSuchObjectFault(e);
        }
    }
    
    protected ItemPath getItemPath(String itemId)
    throws InvalidSessionFault, NoSuchObjectFault {
        SfMain main = getSfMain();
        try {
            ObjectKey objectKey = main.getObjectKey(getSessionKey(), itemId);
            // This checks the kind of the type (instanceof), so any item type passes. The overload
            // below requires one exact type.
            if (!(objectKey.getObjectType() instanceof ItemType)) {
                throw new NoSuchObjectException(itemId);
            }
            return (ItemPath)main.getObjectPath(getSessionKey(), objectKey);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }
    
    protected ItemPath getItemPath(String itemId, ItemType itemType)
    throws InvalidSessionFault, NoSuchObjectFault {
        SfMain main = getSfMain();
        try {
            ObjectKey objectKey = main.getObjectKey(getSessionKey(), itemId);
            // The key's type must equal the requested item type exactly. Any other type, including
            // another item type, is reported as a missing object.
            if (!objectKey.getObjectType().equals(itemType)) {
                throw new NoSuchObjectException(itemId);
            }
            return (ItemPath)main.getObjectPath(getSessionKey(), objectKey);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }
    
    protected Path getObjectPath(String objectId)
    throws InvalidSessionFault, NoSuchObjectFault {
        SfMain main = getSfMain();
        try {
            ObjectKey objectKey = main.getObjectKey(getSessionKey(), objectId);
            // No type check is done, so whatever path the key maps to is returned, for callers
            // that accept any object.
            return main.getObjectPath(getSessionKey(), objectKey);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }
    
    protected boolean isProjectId(String objectId) {
        // Decided by the id's prefix alone, with no server call or session. Any string that starts
        // with the project prefix counts, even if no such project exists.
        return objectId.startsWith(ProjectType.getType().getPrefix());
    }
    
    protected String generateFolderName(FolderPath folderPath, String title)
    throws InvalidSessionFault, SystemFault {
        // The title is first converted into a valid name. A null result is returned as null so the
        // caller decides what to do with an unusable title.
        String folderName = SfNameHandler.convertToValidSfName(title);
        if (folderName == null) {
            return null;
        }
        try {
            // Uniqueness is checked inside the parent folder, so the folder's key is looked up
            // from its path first.
            FolderKey folderId = getSfMain().getFolderKey(getSessionKey(), folderPath);
            return getSfMain().makeUniqueFolderName(getSessionKey(),
                                                    folderId,
                                                    folderName);
            
        }
        catch (ObjectAlreadyExistsException e) {
            // A name clash the server cannot resolve becomes a SystemFault. A missing parent
            // folder comes out as an unchecked SfSystemException rather than a NoSuchObjectFault.
            throw new SystemFault(e);
        }   
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }    
    }
    
    protected boolean isStrEmpty(String s) {
        // Null and zero-length strings count as empty; a string of only spaces does not.
        return s == null || s.length() == 0;
    }
    
    //------------------------------------------
    // GalroTo File Storage
    //------------------------------------------
    
    /** Store the file of the DataHandler into the File Storage Service. */
    protected GuidKey storeFile(DataHandler file) 
    throws InvalidSessionFault, SystemFault {
        try {
            // The storage client is obtained on each call with the current session key, so a
            // missing session fails with InvalidSessionFault before any bytes are read.
            RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(getSessionKey());
            // The returned GuidKey identifies the stored content. A failure while reading the
            // input stream is reported as a SystemFault.
            return fileStorage.storeInputStream(file.getInputStream());
        }
        catch (IOException e) {
            throw new SystemFault(e);
        }
    }
    
    protected GuidKey storeTextFile(String text) 
    throws InvalidSessionFault, SystemFault {
        try {
            RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(getSessionKey());
            // Stores the given text as a file and returns its key the same way as the stream-based
            // storeFile.
            return fileStorage.storeTextFile(text);
        }
        catch (IOException e) {
            throw new SystemFault(e);
        }
    }
    
    protected GuidKey storeFile(String fileId)
    throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        // Synchronizing on the fileId object means two calls exclude each other only when they
        // pass the same String instance.
        synchronized(fileId) {
            WebServiceSession webServiceSession = getSession();
            // The upload is looked up among the current session's attributes, keyed by the file
            // id.
            FileObject fileObject = (FileObject)webServiceSession.getAttribute(fileId);
            // Only an upload whose status is FILE_UPLOADED is accepted; a missing attribute or any
            // other status is reported as if the file id did not exist.
            if (fileObject == null || fileObject.getStatus() != FileObject.FILE_UPLOADED) {
                throw new NoSuchObjectFault(fileId);
            }
            try {
                RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(getSessionKey());
                // The steps run in order: copy the temporary file to permanent storage, delete the
                // temporary file, then remove the session attribute. After that, a second call
                // with the same id gets NoSuchObjectFault. If the copy throws, nothing is deleted
                // and the attribute stays in place.
                GuidKey storedFileKey = fileStorage.copyTempFile(fileObject.getFileKey());
                fileStorage.deleteTempFile(fileObject.getFileKey());
                webServiceSession.removeAttribute(fileId);
                return storedFileKey;
            }
            catch (IOException e) {
                throw new SystemFault(e);
            }
        }
    }
    
    protected long getStoredFileSize(GuidKey fileKey)
    throws InvalidSessionFault, SystemFault {
        try {
            RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(getSessionKey());
            // A key that names no stored file is reported as a SystemFault, not as a missing
            // object.
            return fileStorage.getFileSize(fileKey);
        }
        catch (FileNotFoundException e) {
            throw new SystemFault(e);
        }
    }
    
    protected String getStoredFileText(GuidKey fileKey)
    throws InvalidSessionFault, SystemFault {
        try {
            // A null key yields an empty string instead of a fault, and in that case the session
            // is not checked at all.
            if (fileKey == null) {
                return "";
            }
            RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(getSessionKey());
            // The stored bytes are always decoded as UTF-8.
            return fileStorage.getFileText(fileKey, "utf-8");
        }
        catch (IOException e) {
            throw new SystemFault(e);
        }
    }
    
    /** Download a file from Galroto File Storage.
     *  The file is not deleted by this call. */
    protected DataHandler downloadFile(GuidKey fileKey)
    throws InvalidSessionFault, SystemFault {
        try {
            RawFileStorage fileStorage = ClientSideFileStorageFactory.getFileStorage(getSessionKey());
            // The DataHandler reads from a URL built from the fetched file's location. A failure
            // to build the URL or a missing file becomes a SystemFault.
            return new DataHandler(fileStorage.fetchStoredFile(fileKey).toURL());
        }
        catch (MalformedURLException e) {
            throw new SystemFault(e);
        }
        catch (FileNotFoundException e) {
            throw new SystemFault(e);
        }
    }
    
    protected FolderPath getDocumentRootFolder(String projectId)
    throws NoSuchObjectFault, InvalidSessionFault {
        ProjectPath projectPath = getProjectPath(projectId);
        // The document application folder is derived from the project path, and the document root
        // is expected to be its only child folder.
        FolderPath folderPath = DocManApplication.getApplicationFolder(projectPath);
        FolderKey folderId = getSfMain().getFolderKey(getSessionKey(), folderPath);
        try {
            FolderList rows = getSfMain().listFolders(getSessionKey(), folderId, false);
            // Exactly one child folder is required; zero or several children raise an unchecked
            // SfSystemException. A missing folder raises the same unchecked exception through the
            // catch below.
            if (rows.size() != 1) {
                throw new SfSystemException();
            }
            FolderRow row = (FolderRow)rows.get(0);
            return row.getPath();
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    //---------------------------------
    // Get Service Stub
    //---------------------------------
    
    protected SfMain getSfMain() {
        // The stub is fetched from the factory on every call instead of being kept in a field.
        // Every getter below follows the same pattern and casts the factory result to the
        // interface it asks for.
        return (SfMain)ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
    }
    
    protected Template getTemplate() {
        return (Template)ClientSideApiStubFactory.getClientSideApiStub(Template.class);
    }
    
    protected Pages getPages() {
        return (Pages)ClientSideApiStubFactory.getClientSideApiStub(Pages.class);
    }
    	
    protected TaskMgr getTaskMgr()
    {
    	return (TaskMgr)ClientSideApiStubFactory.getClientSideApiStub(TaskMgr.class);
    }
    
    protected PlanningApp getPlanning() {
        return (PlanningApp)ClientSideApiStubFactory.getClientSideApiStub(PlanningApp.class);
    }
  
    protected Trackers getTracker()
    {
    	return (Trackers)ClientSideApiStubFactory.getClientSideApiStub(Trackers.class);
    }
    
    protected DocMan getDocMan() {
        return (DocMan)ClientSideApiStubFactory.getClientSideApiStub(DocMan.class);
    }

    protected Wiki getWiki() {
        return (Wiki)ClientSideApiStubFactory.getClientSideApiStub(Wiki.class);
    }

    protected Search getSearch() {
        return (Search)ClientSideApiStubFactory.getClientSideApiStub(Search.class);
    }

    protected Discussion getDiscussion() {
        return (Discussion)ClientSideApiStubFactory.getClientSideApiStub(Discussion.class);
    }
    
    protected News getNews() {
        return (News)ClientSideApiStubFactory.getClientSideApiStub(News.class);
    }

    protected Frs getFrs() {
        return (Frs)ClientSideApiStubFactory.getClientSideApiStub(Frs.class);
    }
    
    protected Scm getScm() {
    	return (Scm)ClientSideApiStubFactory.getClientSideApiStub(Scm.class);
    }
    
    protected Categorization getCategorization() {
        return (Categorization)ClientSideApiStubFactory.getClientSideApiStub(Categorization.class);
    }
    
    protected IntegrationData getIntegrationData() {
    	return (IntegrationData)ClientSideApiStubFactory.getClientSideApiStub(IntegrationData.class);
    }
    
    protected Rbac getRbac() {
        return (Rbac)ClientSideApiStubFactory.getClientSideApiStub(Rbac.class);
    }
    
    //---------------------
    // Validation methods
    //---------------------

    protected void validateString(String fieldName, String value)
    throws IllegalArgumentFault {
        if (isStrEmpty(value)) {
            // The field name is passed to the fault so the client can see which input failed.
            throw new IllegalArgumentFault(fieldName);
        }
    }
    
    protected void validateWikiPageName(String fieldName, String value)
    throws IllegalArgumentFault {
        // A wiki page name must be non-empty and already in cleaned form. If cleanLink would
        // change any character, the value is rejected rather than cleaned silently.
        if (isStrEmpty(value) || !WikiUtil.cleanLink(value).equals(value)) {
            throw new IllegalArgumentFault(fieldName);
        }
    }
    
    protected void validateChoice(String fieldName, String[] choices, String value)
    throws IllegalArgumentFault {
        // A linear scan with equals on each choice. A value that matches returns at once without
        // building a message.
        for (int i = 0; i < choices.length; i++) {
            String choice = choices[i];
            if (choice.equals(value)) {
                return;
            }
        }
        // Lists every allowed value, separated by commas. For example, the choices "open" and
        // "closed" give "Possible values are: open, closed".
        StringBuffer bf = new StringBuffer("Possible values are: ");
        for (int i = 0; i < choices.length; i++) {
            String choice = choices[i];
            if (i != 0) bf.append(", ");
            bf.append(choice);
        }
        throw new IllegalArgumentFault(fieldName, bf.toString());
    }
    
    protected void validateChoice(String fieldName, int[] choices, int value)
    throws IllegalArgumentFault {
        // The same check for int codes. For example, choices {1, 2, 3} with value 5 produce
        // "Possible values are: 1, 2, 3", and an empty array rejects every value.
        for (int i = 0; i < choices.length; i++) {
            int choice = choices[i];
            if (choice == value) {
                return;
            }
        }
        StringBuffer bf = new StringBuffer("Possible values are: ");
        for (int i = 0; i < choices.length; i++) {
            int choice = choices[i];
            if (i != 0) bf.append(", ");
            bf.append(choice);
        }
        throw new IllegalArgumentFault(fieldName, bf.toString());
    }
    
    /**
     * Creates a Java Locale object from a locale string formated as one of the following:
     * ll
     * ll_CC
     * ll_CC_VVV
     * (ll is a lowercase 2 character ISO language code)
     * (CC is uppercase 2 character ISO country code)
     * (VVV is variant name)
     */
    protected Locale getLocale(String locale) throws IllegalArgumentFault {
        Locale userLocale = null;
        // The branch is chosen by length: 2 gives language only, 5 gives language and country, and
        // more than 6 adds a variant. A length of 6, 3, 4 or less than 2 falls through to the
        // fault.
        if (locale.length() == 2) {
            userLocale = new Locale(locale);
        }
        else if (locale.length() == 5) {
            // For example, "en_US" passes with language "en" and country "US", while "en-US" is
            // rejected because index 2 is not an underscore.
            if (!locale.substring(2,3).equals("_")) throw new IllegalArgumentFault("locale");
            String language = locale.substring(0,2);
            String country  = locale.substring(3,5);
            userLocale = new Locale(language, country);
        }
        else if (locale.length() > 6) {
            // For example, "en_US_POSIX" has '_' at index 5, so the variant is "POSIX", taken from
            // index 6 onward. Only index 5 is checked in this branch.
            if (!locale.substring(5,6).equals("_")) throw new IllegalArgumentFault("locale");
            String language = locale.substring(0,2);
            String country  = locale.substring(3,5);
            String variant  = locale.substring(6);
            userLocale = new Locale(language, country, variant);
        }
        else {
            throw new IllegalArgumentFault("locale");
        }
        return userLocale;
    }
    
    protected Date getNulledMinSoapDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Any year below 2, meaning the first year, maps to null. The year is read with the
        // default Calendar instance, in the default time zone.
        if (c.get(Calendar.YEAR) < 2) {
            return null; // '0001' year is reserved a null date idicator.
        }
        else {
            return date;
        }
    }
    
    protected ProjectKey getProjectId(ItemKey id) 
        throws InvalidSessionFault, NoSuchObjectException 
    {
        SfMain main = getSfMain();
        // The whole item record is fetched only to read its project. A missing item is passed on
        // as the checked NoSuchObjectException, not as a fault.
        ItemDO item = main.getItemData(getSessionKey(),id);
        ProjectKey result = item.getProjectId();
        return result;
    }
    
    protected static boolean isFolderResource(String resourceName) 
    {
      // The name must exactly match, case included, one of five fixed resource names. Any other
      // string, including a different case such as "Folder", returns false.
      if (resourceName.equals("folder") ||
          resourceName.equals("folderExact") ||
          resourceName.equals("taskGroup") ||
          resourceName.equals("package") ||
          resourceName.equals("forum")) {
          return true;
      }
      else {
          return false;
      }
    }
    
    protected StoredFileDO[] makeStoredFileDO(String fileName, String mimeType, String fileId) 
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault 
    {
        StoredFileDO[] result = null;
        // A null or empty fileId returns null, not an empty array, so callers can treat null as
        // "no attachment".
        if (!isStrEmpty(fileId)) 
        {         
            result = new StoredFileDO[1];
            // storeFile moves the uploaded temporary file into permanent storage and uses up the
            // upload, so this can succeed only once per file id.
            GuidKey fileKey = storeFile(fileId);
            StoredFileDO fileData = new StoredFileDO();
            fileData.setRawFileId(fileKey);
            fileData.setFileName(fileName);
            fileData.setMimeType(mimeType);
            // The size is read back from storage after the file is stored, not taken from the
            // client.
            fileData.setFileSize(getStoredFileSize(fileKey)); 
            result[0] = fileData;
        }
        return result;
    }
}
