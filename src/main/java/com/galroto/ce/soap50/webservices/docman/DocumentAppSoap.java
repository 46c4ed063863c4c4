/*
 * Exposes document management over SOAP. Most methods validate plain string arguments, call
 * checkAndSaveSessionId, resolve incoming ids into project, folder or item paths, check an RBAC
 * operation on that path, and then call the docman service from getDocMan() with getSessionKey().
 * Server data objects and lists are converted to SOAP types by marshaler singletons through
 * rmiToSoap, and incoming SOAP objects are converted back through soapToRmi. Server exceptions are
 * caught and rethrown as SOAP faults, so each method's catch clauses decide which fault a client
 * sees. Uploaded content is referred to by a file id that storeFile turns into a stored-file key.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidAssociationFault;
import com.galroto.ce.soap50.fault.InvalidDocumentContentFault;
import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.fault.InvalidOperationFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.NoSuchVersionFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.FilterUtils;
import com.galroto.ce.soap50.webservices.WebService;
import com.galroto.ce.soap50.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap50.webservices.filestorage.FileObject;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.util.NoSuchVersionedObjectException;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.docman.CreatedReviewList;
import com.vasoftware.sf.server.services.docman.DocumentDO;
import com.vasoftware.sf.server.services.docman.DocumentFolderDO;
import com.vasoftware.sf.server.services.docman.DocumentFolderList;
import com.vasoftware.sf.server.services.docman.DocumentList;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;
import com.vasoftware.sf.server.services.docman.DocumentReviewList;
import com.vasoftware.sf.server.services.docman.InvalidDocumentAssociationException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentAssociationStatusException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentContentException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentStatusException;
import com.vasoftware.sf.server.services.docman.InvalidDueDateException;
import com.vasoftware.sf.server.services.docman.InvalidOptionalReviewerException;
import com.vasoftware.sf.server.services.docman.OutstandingReviewList;
import com.vasoftware.sf.server.services.docman.ReviewerRequiredException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.DocManApplication;
import com.vasoftware.sf.server.types.DocumentFolderType;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FolderType;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.Locale;

/**
 * Implements IDocumentAppSoap on top of WebService. The unqualified helpers it calls (session
 * handling, path lookup, permission checks and the docman, search and main service stubs) come
 * from that base class.
 */
public class DocumentAppSoap extends WebService implements IDocumentAppSoap {
  /**
   * Lists document folders under parentId, which may name either a project or a folder. The
   * recursive flag is passed straight to listDocumentFolders.
   */
  public DocumentFolderSoapList getDocumentFolderList(String sessionId, String parentId,
      boolean recursive) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
      SystemFault {
    try {
      checkAndSaveSessionId(sessionId);
      FolderPath folderPath;
      // A project id is mapped to that project's docman application folder, so the listing starts
      // at the top of the project's document tree instead of at one folder.
      if (isProjectId(parentId)) {
        ProjectPath projectPath = getProjectPath(parentId);
        folderPath = DocManApplication.getApplicationFolder(projectPath);
      } else {
        // The document folder type is passed so the id is resolved against that type.
        folderPath = getFolderPath(parentId, DocumentFolderType.getType());
      }

      // No permission check is made here. Access is left to listDocumentFolders, and its
      // RBACPermissionDeniedException becomes PermissionDeniedFault below.
      DocumentFolderList documentFolderList = getDocMan().listDocumentFolders(getSessionKey(),
          folderPath, null, recursive);

      return (DocumentFolderSoapList) DocumentFolderSoapListMarshaler.getInstance().rmiToSoap(
          documentFolderList);
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    } catch (SearchQuerySyntaxException e) {
      throw new SystemFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Updates a folder from a SOAP object. The object is converted to the server form first, then
   * permission is checked and the update is sent.
   */
  public void setDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData)
      throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, VersionMismatchFault,
      IllegalArgumentFault, SystemFault {
    try {
      checkAndSaveSessionId(sessionId);
      // Conversion runs first, so an object the marshaler cannot convert fails before any path
      // lookup or permission check.
      DocumentFolderDO rmiDO = (DocumentFolderDO) DocumentFolderSoapDOMarshaler.getInstance()
          .soapToRmi(documentFolderData);

      // Permission is checked on the folder that the incoming id names, before the update is sent.
      checkPermission(getFolderPath(documentFolderData.getId()), DocumentFolderType.CATEGORY_EDIT.EDIT);

      getDocMan().setDocumentFolderData(getSessionKey(), rmiDO);

    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (NoSuchObjectException e) {
      // The fault carries the id from the incoming SOAP object instead of the exception itself.
      throw new NoSuchObjectFault(documentFolderData.getId());
    } catch (VersionMismatchException e) {
      throw new VersionMismatchFault(e);
    }
  }

  /**
   * Returns one folder's data after checking view permission on that folder.
   */
  public DocumentFolderSoapDO getDocumentFolderData(String sessionId, String folderId)
      throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault,
      SystemFault {
    // Validation runs before the session check, so an invalid folderId is reported ahead of any
    // session problem.
    validateString("folderId", folderId);

    try {
      checkAndSaveSessionId(sessionId);

      // Here getFolderPath is called without a type argument, unlike the listing methods.
      FolderPath folderPath = getFolderPath(folderId);
      Operation op = DocumentFolderType.CATEGORY_VIEW.VIEW;
      checkPermission(folderPath, op);

      return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler.getInstance().rmiToSoap(
          getDocMan().getDocumentFolderData(getSessionKey(), folderPath));
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Lists the reviews outstanding for username. The review list marshaler also receives the docman
   * service and session key to build its SOAP list.
   */
  public DocumentReviewSoapList getAssignedDocumentReviewList(String sessionId, String username)
      throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
    try {
      checkAndSaveSessionId(sessionId);

      OutstandingReviewList reviewList = getDocMan().listOutstandingReviews(getSessionKey(), null,
          username, null, -1);

      return DocumentReviewSoapListMarshaler.marshalDocumentReviewList(getDocMan(),
          getSessionKey(), reviewList);
    } catch (SearchQuerySyntaxException e) {
      throw new SystemFault(e);
    } catch (InvalidUsernameException e) {
      // An unknown username surfaces as InvalidUsernameException and becomes NoSuchObjectFault.
      throw new NoSuchObjectFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Has two modes, chosen by containerId. With an id, it lists the reviews of that one document
   * and rejects filters. Without one, it lists the reviews a user created and requires exactly two
   * filters, createdBy and status set to open.
   */
  public DocumentReviewSoapList getDocumentReviewList(String sessionId, String containerId,
      SoapFilter[] filters) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
      InvalidFilterFault, SystemFault {
    try {
      checkAndSaveSessionId(sessionId);

      // An empty containerId selects the filter-based branch.
      if (!isStrEmpty(containerId)) {
        // The document is resolved before filters are checked, so a bad containerId is reported
        // even when filters are also supplied.
        ItemPath documentPath = getItemPath(containerId, DocumentType.getType());

        // Only null passes. An empty filter array still counts as supplied and is rejected.
        if (filters != null) {
          throw new InvalidFilterFault("Filters not supported for document specific reviews!");
        }

        DocumentReviewList documentReviewList = getDocMan().listReviews(getSessionKey(),
            documentPath);

        return DocumentReviewSoapListMarshaler.marshalDocumentReviewList(getDocMan(),
            getSessionKey(), documentReviewList);
      } else {
        // Exactly two filters are required. For example, createdBy=someuser plus status=open
        // passes this count, while three filters fail even if two of them are valid.
        if ((filters == null) || (filters.length != 2)) {
          throw new InvalidFilterFault("Filters invalid or unsupported!");
        }

        // Both values are looked up by filter name, and any value isStrEmpty treats as empty is
        // rejected by the checks below.
        String createdBy = FilterUtils.getFilterValue(filters, "createdBy");
        String status = FilterUtils.getFilterValue(filters, "status");

        if (isStrEmpty(createdBy)) {
          throw new InvalidFilterFault("Filter 'createdBy' must be specified.");
        }

        // String.equals is case-sensitive, so only lowercase open is accepted; Open or OPEN fails.
        if ((isStrEmpty(status)) || (!status.equals("open"))) {
          throw new InvalidFilterFault("Filter 'status' must be specified and set to 'open'.");
        }

        // The status filter only gates this call. Its value is not passed on; only createdBy
        // reaches listCreatedReviews, together with the null and -1 arguments as written.
        CreatedReviewList reviewList = getDocMan().listCreatedReviews(getSessionKey(), null,
            createdBy, null, -1);

        return DocumentReviewSoapListMarshaler.marshalDocumentReviewList(getDocMan(),
            getSessionKey(), reviewList);
      }
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    } catch (SearchQuerySyntaxException e) {
      throw new SystemFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Creates a review of one version of a document after checking edit permission on the document.
   */
  public DocumentReviewSoapDO createReview(String sessionId, String documentId, int version,
      String title, String description, Date dueDate, String[] requiredReviewers,
      String[] optionalReviewers, boolean attachDocument) throws InvalidSessionFault,
      NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, ObjectAlreadyExistsFault,
      SystemFault {
    // These calls run before the try block, so only exceptions from createReview and the
    // marshaling are mapped by the catch clauses below.
    checkAndSaveSessionId(sessionId);
    ItemPath itemPath = getItemPath(documentId);
    Operation op = DocumentType.CATEGORY_EDIT.EDIT;
    checkPermission(itemPath, op);

    try {
      DocumentReviewDO reviewDO = getDocMan().createReview(getSessionKey(), itemPath, version,
          title, description, dueDate, requiredReviewers, optionalReviewers, attachDocument);

      return (DocumentReviewSoapDO) DocumentReviewSoapDOMarshaler.getInstance().rmiToSoap(
          reviewDO);
    } catch (ReviewerRequiredException e) {
      throw new IllegalArgumentFault(e);
    } catch (InvalidUsernameException e) {
      throw new IllegalArgumentFault(e);
    } catch (ObjectAlreadyExistsException e) {
      throw new ObjectAlreadyExistsFault(e);
    } catch (InvalidOptionalReviewerException e) {
      throw new IllegalArgumentFault(e);
    } catch (InvalidDueDateException e) {
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Lists the documents in one folder. The signature takes filters, but any non-empty filter array
   * is refused.
   */
  public DocumentSoapList getDocumentList(String sessionId, String parentId, SoapFilter[] filters)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault,
      SystemFault {
    try {
      // Null and an empty array both pass. This check runs before the session check, so a filter
      // error is reported even for an invalid session.
      if ((filters != null) && (filters.length != 0)) {
        throw new InvalidFilterFault("Filters not yet supported!");

      }

      checkAndSaveSessionId(sessionId);

      FolderPath folderPath = getFolderPath(parentId, DocumentFolderType.getType());
      // No permission check is made here. A permission denial from listDocuments becomes
      // PermissionDeniedFault.
      DocumentList documentList = getDocMan().listDocuments(getSessionKey(), folderPath, null);

      return (DocumentSoapList) DocumentSoapListMarshaler.getInstance().rmiToSoap(documentList);
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    } catch (SearchQuerySyntaxException e) {
      throw new SystemFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Runs a search restricted to the document type, either unscoped or scoped to the single project
   * named by projectId.
   */
  public DocumentSoapList findDocuments(String sessionId, String queryString, String projectId,
      boolean searchAttachments, boolean currentVersionsOnly) throws InvalidSessionFault,
      NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault {
    try {
      checkAndSaveSessionId(sessionId);

      ProjectPath[] projectPaths = null;

      // A null or empty projectId leaves projectPaths null for findSomething. Otherwise the one
      // project path is wrapped in a one-element array.
      if ((projectId != null) && !"".equals(projectId)) {
        ProjectPath projectPath = getProjectPath(projectId);
        projectPaths = new ProjectPath[] { projectPath };
      }

      // The cast expects findSomething to return a DocumentList for the document type it was asked
      // for. searchAttachments and currentVersionsOnly come from the caller, and the literal true
      // flags are passed as written.
      DocumentList documentList = (DocumentList) getSearch().findSomething(getSessionKey(),
          queryString, DocumentType.getType(), projectPaths, true, searchAttachments, true,
          currentVersionsOnly);

      return (DocumentSoapList) DocumentSoapListMarshaler.getInstance().rmiToSoap(documentList);
    } catch (SearchException e) {
      throw new SystemFault(e);
    } catch (SearchQuerySyntaxException e) {
      // Only a query syntax error has its own fault, so clients can tell a malformed query apart
      // from a server failure.
      throw new SearchQuerySyntaxFault(e);
    } catch (UnsearchableObjectTypeException e) {
      throw new SystemFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Creates a subfolder under parentId, whose name is derived from the title.
   */
  public DocumentFolderSoapDO createDocumentFolder(String sessionId, String parentId,
      String title, String description) throws InvalidSessionFault, PermissionDeniedFault,
      NoSuchObjectFault, IllegalArgumentFault, SystemFault, ObjectAlreadyExistsFault {
    // Check params
    validateString("title", title);
    validateString("description", description);
    validateString("parentId", parentId);

    try {
      checkAndSaveSessionId(sessionId);
      FolderPath folderPath = getFolderPath(parentId);
      Operation op = DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER;
      // The create-folder operation is checked on the parent folder, since the new folder does not
      // exist yet.
      checkPermission(folderPath, op);

      // The title converted by convertToValidSfName is passed as the folder name, and the raw
      // title is passed separately beside the description. An ObjectAlreadyExistsException from
      // the service becomes ObjectAlreadyExistsFault.
      DocumentFolderDO docFolderData = getDocMan().createDocumentFolder(getSessionKey(),
          folderPath, SfNameHandler.convertToValidSfName(title), title, description);

      return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler.getInstance().rmiToSoap(
          docFolderData);
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (ObjectAlreadyExistsException e) {
      throw new ObjectAlreadyExistsFault(e);
    } catch (InvalidNameException e) {
      // Note - this should be unlikely (we just converted it above)
      throw new IllegalArgumentFault(e);
    } catch (NoSuchObjectException e) {
      // Note - this should be unlikely (we just checked it above)
      throw new NoSuchObjectFault(e);
    }
  }

  /**
   * Moves a folder under a destination folder and returns the moved folder's data, read back from
   * its new location.
   */
  public DocumentFolderSoapDO moveDocumentFolder(String sessionId, String folderId,
      String destFolderId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
      SystemFault {
    try {
      checkAndSaveSessionId(sessionId);

      FolderPath workingFolderPath = getFolderPath(folderId);
      FolderPath destFolderPath = getFolderPath(destFolderId);

      // Both checks run before anything changes. The moved folder needs delete permission and the
      // destination needs create-folder permission.
      checkPermission(workingFolderPath, DocumentFolderType.CATEGORY_DELETE.DELETE);
      checkPermission(destFolderPath, DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER);

      getDocMan().moveDocumentFolder(getSessionKey(), workingFolderPath, destFolderPath);

      // The moved folder is looked up by its original folder name under the destination path,
      // which is where this code reads it after moveDocumentFolder.
      DocumentFolderDO newDO = (DocumentFolderDO) getDocMan().getDocumentFolderData(getSessionKey(),
          new FolderPath(destFolderPath, workingFolderPath.getFolderName()));
      return (DocumentFolderSoapDO) DocumentFolderSoapDOMarshaler.getInstance().rmiToSoap(newDO);
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    }
  }

  /**
   * Deletes a folder, but refuses the project's top-level document folder.
   */
  public void deleteDocumentFolder(String sessionId, String folderId) throws InvalidSessionFault,
      PermissionDeniedFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault,
      InvalidOperationFault {
    validateString("folderId", folderId);

    try {
      checkAndSaveSessionId(sessionId);
      FolderPath folderPath = getFolderPath(folderId);
      // The top-level folder is rebuilt as the child named root of the project's docman
      // application folder and compared with equals. A path equal to that root is refused with
      // InvalidOperationFault, while any subfolder goes on to the service.
      FolderPath appFolder = DocManApplication.getApplicationFolder(folderPath.getProjectPath());
      FolderPath rootFolder = new FolderPath(appFolder, "root");
      if(folderPath.equals(rootFolder)) {
        throw new InvalidOperationFault("Cannot delete the top-level document folder.");
      }
      
      // No permission check is made here. A permission denial from deleteDocumentFolder becomes
      // PermissionDeniedFault.
      getDocMan().deleteDocumentFolder(getSessionKey(), folderPath);
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Creates a document in a folder from an uploaded file. It can optionally link the document to
   * another object the caller is allowed to view.
   */
  public DocumentSoapDO createDocument(String sessionId, String parentId, String title,
      String description, String versionComment, String status, boolean createLocked,
      String fileName, String mimeType, String fileId, String associationId, String associationDesc)
      throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault,
      SystemFault, InvalidAssociationFault {
    // Check params
    validateString("title", title);
    validateString("description", description);
    // Only draft or final are accepted at creation. The update methods also accept review.
    validateChoice("status", new String[] { "draft", "final" }, status);

    validateString("fileName", fileName);
    validateString("mimeType", mimeType);
    validateString("fileId", fileId);

    try {
      checkAndSaveSessionId(sessionId);
      FolderPath folderPath = getFolderPath(parentId, DocumentFolderType.getType());
      Operation operation = DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT;
      checkPermission(folderPath, operation);
      // storeFile runs after the permission check, so a caller without create rights never gets
      // the file stored.
      GuidKey fileKey = storeFile(fileId);

      // The SfMain stub is used here only to turn associationId into an ObjectKey.
      SfMain sfMain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
      ObjectKey associationKey = null;
      // When associationId is empty, the key stays null and null is passed on to
      // createDocumentWithAssociation.
      if (!isStrEmpty(associationId)) {
        associationKey = sfMain.getObjectKey(getSessionKey(), associationId);

        // The caller must be able to view the object being linked. Without view permission the
        // call stops with NoSuchObjectFault before the document is created.
        boolean checkView = checkPermissionForView(getSessionKey(), this.getUserName(),
            associationKey);
        if (!checkView) {
          throw new NoSuchObjectFault("Associated Object does not have view Permission");
        }
      }

      // Locale.US is passed on every call, and the size is read from storage for the new key. The
      // null after the size fills the URL slot that createDocumentWithUrl fills instead.
      DocumentDO documentData = getDocMan().createDocumentWithAssociation(getSessionKey(),
          folderPath, title, description, versionComment, Locale.US, mimeType, fileName, fileKey,
          getStoredFileSize(fileKey), null, status, createLocked, associationKey, associationDesc);

      return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(documentData);
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (InvalidDocumentContentException e) {
      throw new IllegalArgumentFault(e);
    } catch (NoSuchObjectException e) {
      // Any NoSuchObjectException in this block is mapped to InvalidAssociationFault.
      throw new InvalidAssociationFault(e);
    } catch (InvalidDocumentAssociationException e) {
      throw new InvalidAssociationFault(e);
    } catch (InvalidDocumentAssociationStatusException e) {
      throw new InvalidAssociationFault(e);
    } catch (InvalidUsernameException e) {
      // The username checked here is this.getUserName(), not caller input, so an unknown name is
      // reported as a system fault.
      throw new SystemFault(e);
    }
  }

  /**
   * Follows the same flow as createDocument, except the content is a URL, so no file is stored.
   */
  public DocumentSoapDO createDocumentWithUrl(String sessionId, String parentId, String title,
      String description, String versionComment, String status, boolean createLocked,
      String fileUrl, String associationId, String associationDesc) throws InvalidSessionFault,
      PermissionDeniedFault, NoSuchObjectFault, IllegalArgumentFault, SystemFault,
      InvalidDocumentContentFault, InvalidAssociationFault {
    // Check params
    validateString("title", title);
    validateString("description", description);
    validateChoice("status", new String[] { "draft", "final" }, status);

    validateString("fileUrl", fileUrl);

    try {
      checkAndSaveSessionId(sessionId);
      FolderPath folderPath = getFolderPath(parentId, DocumentFolderType.getType());
      Operation operation = DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT;
      checkPermission(folderPath, operation);

      SfMain sfMain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
      ObjectKey associationKey = null;
      if (!isStrEmpty(associationId)) {
        associationKey = sfMain.getObjectKey(getSessionKey(), associationId);
        boolean checkView = checkPermissionForView(getSessionKey(), this.getUserName(),
            associationKey);
        if (!checkView) {
          throw new NoSuchObjectFault("Associated Object does not have view Permission");
        }
      }

      // MIME type, file name and file key are null and the size is 0L. fileUrl goes in the slot
      // that holds null for uploaded files.
      DocumentDO documentData = getDocMan().createDocumentWithAssociation(getSessionKey(),
          folderPath, title, description, versionComment, Locale.US, null, null, null, 0L, fileUrl,
          status, createLocked, associationKey, associationDesc);

      return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(documentData);
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (NoSuchObjectException e) {
      throw new InvalidAssociationFault(e);
    }catch (InvalidDocumentContentException e) {
      throw new InvalidDocumentContentFault(e);
    } catch (InvalidDocumentAssociationException e) {
      throw new InvalidAssociationFault(e);
    } catch (InvalidDocumentAssociationStatusException e) {
      throw new InvalidAssociationFault(e);
    } catch (InvalidUsernameException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Moves a document to another folder and returns its data, read back from the new location.
   */
  public DocumentSoapDO moveDocument(String sessionId, String documentId, String targetFolderId)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    try {
      checkAndSaveSessionId(sessionId);

      ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
      // The document needs delete permission and the target folder needs create-document
      // permission. Both are checked before the move.
      checkPermission(documentPath, DocumentType.CATEGORY_DELETE.DELETE);

      FolderPath folderPath = getFolderPath(targetFolderId, DocumentFolderType.getType());
      checkPermission(folderPath, DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT);

      getDocMan().moveDocument(getSessionKey(), documentPath, folderPath);

      // The document is read back by its original item name under the target folder.
      DocumentDO newDO = getDocMan().getDocumentData(getSessionKey(),
          new ItemPath(folderPath, documentPath.getItemName()));
      return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(newDO);
    } catch (RBACPermissionDeniedException e) {
      throw new PermissionDeniedFault(e);
    } catch (InvalidDocumentStatusException e) {
      throw new PermissionDeniedFault(e);
    }
  }

  /**
   * Deletes a document after checking delete permission on it.
   */
  public void deleteDocument(String sessionId, String documentId) throws InvalidSessionFault,
      NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    try {
      checkAndSaveSessionId(sessionId);

      ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
      checkPermission(documentPath, DocumentType.CATEGORY_DELETE.DELETE);

      getDocMan().deleteDocument(getSessionKey(), documentPath);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Returns one version of a document's data after a view check. An unknown version becomes
   * NoSuchVersionFault, not a system fault.
   */
  public DocumentSoapDO getDocumentData(String sessionId, String documentId, int documentVersion)
      throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault, PermissionDeniedFault,
      SystemFault {
    try {
      checkAndSaveSessionId(sessionId);

      ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
      checkPermission(documentPath, DocumentType.CATEGORY_VIEW.VIEW);

      DocumentDO documentData = getDocMan().getDocumentData(getSessionKey(), documentPath,
          documentVersion);
      return (DocumentSoapDO) DocumentSoapDOMarshaler.getInstance().rmiToSoap(documentData);
    } catch (NoSuchVersionedObjectException e) {
      throw new NoSuchVersionFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Updates a document's data. When fileId is non-empty, it also replaces the content with a newly
   * uploaded file.
   */
  public void setDocumentData(String sessionId, DocumentSoapDO documentData, String fileId)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault,
      VersionMismatchFault, SystemFault, InvalidDocumentContentFault {
    validateString("title", documentData.getTitle());

    // Unlike creation, review is also an accepted status here.
    validateChoice("status", new String[] { "draft", "final", "review" }, documentData.getStatus());

    // Any non-null fileId, including an empty one, makes fileName and mimeType required, although
    // only a non-empty fileId stores a file below.
    if (fileId != null) {
      validateString("fileName", documentData.getFileName());
      validateString("mimeType", documentData.getMimeType());
    }

    try {
      checkAndSaveSessionId(sessionId);

      ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType());
      checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT);

      // The stored document is read to see who holds its lock.
      DocumentDO originalDocumentData = getDocMan().getDocumentData(getSessionKey(), documentPath);
      // If another user holds the lock, the caller also needs force-unlock permission. An unlocked
      // document, or one locked by the caller, needs only edit permission.
      if ((originalDocumentData.getLockedBy() != null)
          && !getUserName().equals(originalDocumentData.getLockedBy())) {
        checkPermission(documentPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
      }

      DocumentDO documentDO = (DocumentDO) DocumentSoapDOMarshaler.getInstance().soapToRmi(
          documentData);
      // A negative current version from the SOAP object is raised to 0 before sending. For
      // example, -1 becomes 0 while 3 stays 3.
      if (documentDO.getCurrentVersion() < 0) {
        documentDO.setCurrentVersion(0);
      }

      if ((fileId != null) && (fileId.length() != 0)) {
        // The size is read from storage for the new key, not taken from the SOAP object.
        documentDO.setFileKey(storeFile(fileId));
        documentDO.setFileSize(getStoredFileSize(documentDO.getFileKey()));
      } else {
        // Leave existing keys/size unchanged.
        documentDO.setFileKey(null);
      }

      getDocMan().setDocumentData(getSessionKey(), documentDO);
    } catch (VersionMismatchException e) {
      throw new VersionMismatchFault(e);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    } catch (InvalidUsernameException e) {
      throw new IllegalArgumentFault(e);
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (FieldValueLengthException e) {
      throw new IllegalArgumentFault(e);
    } catch (InvalidDocumentContentException e) {
      throw new InvalidDocumentContentFault(e);
    } catch (InvalidDocumentAssociationException e) {
      throw new IllegalArgumentFault(e);
    } catch (InvalidDocumentAssociationStatusException e) {
      throw new IllegalArgumentFault(e);
    }
  }

  /**
   * Makes the same update as setDocumentData and also links the document to another object through
   * setDocumentDataWithAssociation.
   */
  public void setDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData,
      String fileId, String associationId, String associationComment) throws InvalidSessionFault,
      NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, VersionMismatchFault,
      SystemFault, InvalidDocumentContentFault, InvalidAssociationFault {
    validateString("title", documentData.getTitle());

    validateChoice("status", new String[] { "draft", "final", "review" }, documentData.getStatus());

    if (fileId != null) {
      validateString("fileName", documentData.getFileName());
      validateString("mimeType", documentData.getMimeType());
    }

    try {
      checkAndSaveSessionId(sessionId);

      ItemPath documentPath = getItemPath(documentData.getId(), DocumentType.getType());
      checkPermission(documentPath, DocumentType.CATEGORY_EDIT.EDIT);

      DocumentDO originalDocumentData = getDocMan().getDocumentData(getSessionKey(), documentPath);
      if ((originalDocumentData.getLockedBy() != null)
          && !getUserName().equals(originalDocumentData.getLockedBy())) {
        checkPermission(documentPath, DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK);
      }

      SfMain sfMain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
      // Unlike the create methods, associationId is not tested for emptiness here, so the key
      // lookup and the view check run on every call that reaches this point.
      ObjectKey associationKey = sfMain.getObjectKey(getSessionKey(), associationId);
      boolean checkView = checkPermissionForView(getSessionKey(), this.getUserName(), associationKey);
      if (!checkView) {
        throw new NoSuchObjectFault("Associated Object does not have view Permission");
      }
      
      DocumentDO documentDO = (DocumentDO) DocumentSoapDOMarshaler.getInstance().soapToRmi(
          documentData);
      if (documentDO.getCurrentVersion() < 0) {
        documentDO.setCurrentVersion(0);
      }

      if ((fileId != null) && (fileId.length() != 0)) {
        documentDO.setFileKey(storeFile(fileId));
        documentDO.setFileSize(getStoredFileSize(documentDO.getFileKey()));
      } else {
        // Leave existing keys/size unchanged.
        documentDO.setFileKey(null);
      }

      getDocMan().setDocumentDataWithAssociation(getSessionKey(), documentDO, associationKey,
          associationComment);
    } catch (VersionMismatchException e) {
      throw new VersionMismatchFault(e);
    } catch (NoSuchObjectException e) {
      throw new NoSuchObjectFault(e);
    } catch (InvalidUsernameException e) {
      throw new IllegalArgumentFault(e);
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    } catch (FieldValueLengthException e) {
      throw new IllegalArgumentFault(e);
    } catch (InvalidDocumentContentException e) {
      throw new InvalidDocumentContentFault(e);
    } catch (InvalidDocumentAssociationException e) {
      // Here association exceptions become InvalidAssociationFault, while setDocumentData maps the
      // same exceptions to IllegalArgumentFault.
      throw new InvalidAssociationFault(e);
    } catch (InvalidDocumentAssociationStatusException e) {
      throw new InvalidAssociationFault(e);
    }
  }

  /**
   * Registers the stored file of one document version in the web service session and returns the
   * id it is kept under.
   */
  public String getDocumentFileId(String sessionId, String documentId, int documentVersion)
      throws InvalidSessionFault, NoSuchObjectFault, NoSuchVersionFault, PermissionDeniedFault,
      SystemFault {
    try {
      checkAndSaveSessionId(sessionId);

      ItemPath documentPath = getItemPath(documentId, DocumentType.getType());
      checkPermission(documentPath, DocumentType.CATEGORY_VIEW.VIEW);

      DocumentDO documentData = getDocMan().getDocumentData(getSessionKey(), documentPath,
          documentVersion);
      // Documents created from a URL are given a null file key, so they and any version without a
      // stored file are rejected here.
      if (documentData.getFileKey() == null) {
        throw new SystemFault("This document does not have an associated stored file");
      }
      // Along with the file key, the FileObject records the document id and the view operation.
      FileObject fileObject = new FileObject(documentData.getFileKey(), 3);
      fileObject.setObjectId(documentId);
      fileObject.setViewOperation(DocumentType.CATEGORY_VIEW.VIEW);

      WebServiceSession session = getSession();
      // The FileObject is stored in the session under its own id, and that same id is returned, so
      // later requests on this session can find it by that id.
      session.setAttribute(fileObject.getId(), fileObject);

      return (String) fileObject.getId();
    } catch (NoSuchVersionedObjectException e) {
      throw new NoSuchVersionFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Asks the main service whether username may perform the target object type's view operation on
   * targetKey, and returns its answer.
   */
  private boolean checkPermissionForView(UserSessionKey sessionKey, String username,
      ObjectKey targetKey) throws InvalidUsernameException {
    ObjectType objectType = targetKey.getObjectType();
    // The operation is looked up by name on the target's own object type, so one check covers
    // whatever kind of object associationId names.
    Operation operation = objectType.findOperationByName("view.view");
    boolean hasViewPermission = getSfMain().hasPermission(sessionKey, username, operation,
        targetKey);
    return hasViewPermission;
  }

}
