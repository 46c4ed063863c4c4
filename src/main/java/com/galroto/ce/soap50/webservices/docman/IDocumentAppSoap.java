package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SoapFilter;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * IDocumentAppSoap provides access to document and folder management.
 */
public interface IDocumentAppSoap {

    /**
     * Returns the list of document folders for a specified parent project. If 'recurse'
     * is false, only the direct subfolders of the parent project are returned.
     * If 'recurse' is true, all descendent subfolders are returned.
     *
     * @param tokenId the token returned by login
     * @param projectId the parent project from which to fetch folders
     * @param recurse indicating whether or not folders should be fetched
     *  recursively
     * @return a list of document folders
     */
    DocumentFolderSoapList getDocumentFolderList(String tokenId,
        String projectId, boolean recurse) throws RemoteException;

    /**
     * Updates the document folder data.
     *
     * @param tokenId the token returned by login
     * @param docFolderData the data of the folder being updated
     */
    void setDocumentFolderData(String tokenId, DocumentFolderSoapDO docFolderData)
        throws RemoteException;

    /**
     * Returns the document folder data.
     *
     * @param tokenId the token returned by login
     * @param folderId the ID of the folder being fetched
     * @return the folder
     */
    DocumentFolderSoapDO getDocumentFolderData(String tokenId, String folderId)
        throws RemoteException;

    /**
     * Returns the list of all document reviews assigned to a specific user for
     * approval.  This list is the equivalent to the "review approval
     * dashboard".
     *
     * @param tokenId the token returned by login
     * @param userId the user to look up or <code>null</code> to look up the
     * current user
     * @return the list of assigned reviews
     */
    DocumentReviewSoapList getAssignedDocumentReviewList(String tokenId, String userId)
        throws RemoteException;

    /**
     * Returns a list of all reviews for a specific document
     *
     * @param tokenId the token returned by login
     * @param documentId the document ID
     * @param filters an optional list of filters: supported filters are
     * SoapFilterConstants.STATUS_EQUALS, SoapFilterConstants.CREATED_BY_EQUALS
     * @return the list of reviews
     */
    DocumentReviewSoapList getDocumentReviewList(String tokenId, String documentId,
        SoapFilter[] filters) throws RemoteException;

    /**
     * Creates a new document review associated with the document.
     *
     * @param tokenId the token returned by login
     * @param documentId the document ID
     * @param documentVersion the document version
     * @param name the name of the review
     * @param description the description of the review
     * @param dueDate the date by which the review should be completed
     * @param userIds the IDs of the reviewing users
     * @param userGroupIds the IDs of the reviewing user groups
     * @param notify <code>true</code> if notifications should be sent to
     * all users
     * @return the created review
     */
    DocumentReviewSoapDO createReview(String tokenId, String documentId,
        int documentVersion, String name, String description, Date dueDate,
        String[] userIds, String[] userGroupIds, boolean notify)
        throws RemoteException;

    /**
     * Returns the list of documents for a specified parent project.
     *
     * @param tokenId the token returned by login
     * @param searchProjectId the ID of the search project from which to fetch documents
     * @param filters a list of SOAP filters defined on the returned document list
     * @return a list of documents
     */
    DocumentSoapList getDocumentList(String tokenId, String searchProjectId,
        SoapFilter[] filters) throws RemoteException;

    /**
     * Searches for documents matching a search term.
     *
     * @param tokenId the token returned by login
     * @param searchProjectId the ID of the search project from which to fetch documents
     * @param searchTerm the string being searched
     * @param quickSearch <code>true</code> for a quick search
     * @param includeArchived <code>true</code> if archived items are to be included in the search.
     * @return a list of documents
     */
    DocumentSoapList findDocuments(String tokenId, String searchProjectId,
        String searchTerm, boolean quickSearch, boolean includeArchived)
        throws RemoteException;

    /**
     * Creates a new document folder with the given parent folder.  To create
     * a root-level folder, set <code>parentFolderId</code> to be the ID
     * of the project.
     *
     * @param tokenId the token returned by login
     * @param projectId the project in which to create the folder
     * @param parentFolderId the parent folder, or <code>null</code> to
     * create a root-level folder
     * @param title the title of the new folder
     * @return a folder DO
     */
    DocumentFolderSoapDO createDocumentFolder(String tokenId, String projectId,
        String parentFolderId, String title) throws RemoteException;

    /**
     * Moves a document folder to a new parent, equivalent to dragging the
     * folder onto the new parent folder in the project documents sidebar
     *
     * @param tokenId the token returned by login
     * @param folderId the ID of the folder to move
     * @param newParentFolderId the new parent folder
     * @return the document folder
     */
    DocumentFolderSoapDO moveDocumentFolder(String tokenId, String folderId,
        String newParentFolderId) throws RemoteException;

    /**
     * Deletes a document folder
     *
     * @param tokenId the token returned by login
     * @param documentFolderId the ID of the folder to delete
     */
    void deleteDocumentFolder(String tokenId, String documentFolderId)
        throws RemoteException;

    /**
     * Creates a new document with the given parent folder.  As needed, the
     * following variables will be set by the server:
     *
     * <ul>
     * <li>documentVersion=1</li>
     * <li>currentVersion=1</li>
     * <li>latestVersion=1</li>
     * <li>dateVersionCreated=&lt;time of folder creation&gt;</li>
     * <li>versionCreatedBy=tokenId.getUserId()</li>
     * </ul>
     *
     * @param tokenId the token returned by login
     * @param projectId the project in which to create the folder
     * @param folderId the parent folder, or <code>null</code> to
     * create a root-level folder
     * @param title the title of the new document
     * @param description the description of the new document
     * @param fileName the in-line filename that will be passed to the browser
     * @param notify <code>true</code> if notifications should be sent
     * @param mimeType the MIME type of the document data, such as
     * <code>text/html</code>
     * @param locale the locale of the document, in the standard
     * <code>language[_country]</code> format
     * @param status the status of the document: <code>draft</code>,
     * <code>final</code>, or <code>review</code>
     * @param versionComment information about the particular version
     * of the document
     * @param fileData the content of the file
     * @return a document DO
     */
    DocumentSoapDO createDocument(String tokenId, String projectId,
        String folderId, String title, String description, String fileName,
        boolean notify, String mimeType, String locale, String status,
        String versionComment, String fileData) throws RemoteException;

    /**
     * Creates a new document with the given parent folder using a URL.
     * As needed, the following variables will be set by the server:
     *
     * <ul>
     * <li>documentVersion=1</li>
     * <li>currentVersion=1</li>
     * <li>latestVersion=1</li>
     * <li>dateVersionCreated=&lt;time of folder creation&gt;</li>
     * <li>versionCreatedBy=tokenId.getUserId()</li>
     * </ul>
     *
     * @param tokenId the token returned by login
     * @param projectId the project in which to create the folder
     * @param folderId the parent folder, or <code>null</code> to
     * create a root-level folder
     * @param title the title of the new document
     * @param description the description of the new document
     * @param fileUrl the URL where the document data will be stored
     * @param notify <code>true</code> if notifications should be sent
     * @param mimeType the MIME type of the document data, such as
     * <code>text/html</code>
     * @param locale the locale of the document, in the standard
     * <code>language[_country]</code> format
     * @param status the status of the document: <code>draft</code>,
     * <code>final</code>, or <code>review</code>
     * @return a document DO
     */
    DocumentSoapDO createDocumentWithUrl(String tokenId, String projectId,
        String folderId, String title, String description, String fileUrl,
        boolean notify, String mimeType, String locale, String status
        ) throws RemoteException;

    /**
     * Moves a document from its current folder to a new folder.
     *
     * @param tokenId the token returned by login
     * @param documentId the ID of the document to move
     * @param newFolderId the new parent folder
     * @return the new document data after the move
     */
    DocumentSoapDO moveDocument(String tokenId, String documentId,
        String newFolderId) throws RemoteException;

    /**
     * Deletes a document.
     *
     * @param tokenId the token returned by login
     * @param documentId the ID of the document to delete
     */
    void deleteDocument(String tokenId, String documentId)
        throws RemoteException;

    /**
     * Returns the document data, optionally at a specific version.
     *
     * @param tokenId the token returned by login
     * @param documentId the ID of the document being fetched
     * @param version the version to fetch, or -1 for the latest
     * version
     * @return the document data
     */
    DocumentSoapDO getDocumentData(String tokenId, String documentId,
        int version) throws RemoteException;

    /**
     * Updates the document data.  If different file data is supplied,
     * then the version of the document will be incremented and the file
     * data will be stored.  Additionally, the following variables will
     * be set by the server:
     *
     * <ul>
     * <li>currentVersion=1</li>
     * <li>latestVersion=1</li>
     * <li>dateVersionCreated=&lt;time of folder creation&gt;</li>
     * <li>versionCreatedBy=tokenId.getUserId()</li>
     * </ul>
     *
     * @param tokenId the token returned by login
     * @param documentData contains document data
     * @param versionComment information about the particular version
     * of the document
     */
    void setDocumentData(String tokenId, DocumentSoapDO documentData, String versionComment)
        throws RemoteException;

    /**
     * Updates the document data and associates it to specific folder in a VersionOne program/portfolio
     * @param tokenId the token returned by login
     * @param documentData contains document data
     * @param folderId the vone folder id to associate to the document
     * @param parentId the associated project/program/portfolio id
     * @param context CEProgram|CEWorkitem|CEPlanningFolder to differentiate the different types of parentIds.
     */
    void setDocumentDataWithAssociation(String tokenId, DocumentSoapDO documentData,
        String folderId, String parentId, String context)
        throws RemoteException;

    /**
     * Returns the ID of the document file, optionally at a specific version.
     *
     * @param tokenId the token returned by login
     * @param documentId the ID of the document being fetched
     * @param version the version to fetch, or -1 for the latest
     * @return the file ID
     */
    String getDocumentFileId(String tokenId, String documentId, int version)
        throws RemoteException;

}
