/*
 * Stand-in for the core server (not part of this project): the documents API, over the
 * in-memory store. Document folders live under the documents application folder of a
 * project, documents are items of those folders named by their ids, and reviews are
 * stored without a path, keyed to their document. Rights: a super user may act anywhere,
 * another user in the projects that hold that user as a member.
 */
package com.vasoftware.sf.server.api.docman;

import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.util.NoSuchVersionedObjectException;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.docman.CreatedReviewList;
import com.vasoftware.sf.server.services.docman.CreatedReviewRow;
import com.vasoftware.sf.server.services.docman.DocumentDO;
import com.vasoftware.sf.server.services.docman.DocumentFolderDO;
import com.vasoftware.sf.server.services.docman.DocumentFolderList;
import com.vasoftware.sf.server.services.docman.DocumentFolderRow;
import com.vasoftware.sf.server.services.docman.DocumentList;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;
import com.vasoftware.sf.server.services.docman.DocumentReviewList;
import com.vasoftware.sf.server.services.docman.DocumentReviewRow;
import com.vasoftware.sf.server.services.docman.DocumentRow;
import com.vasoftware.sf.server.services.docman.InvalidDocumentAssociationException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentAssociationStatusException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentContentException;
import com.vasoftware.sf.server.services.docman.InvalidDocumentStatusException;
import com.vasoftware.sf.server.services.docman.InvalidDueDateException;
import com.vasoftware.sf.server.services.docman.InvalidOptionalReviewerException;
import com.vasoftware.sf.server.services.docman.OutstandingReviewList;
import com.vasoftware.sf.server.services.docman.OutstandingReviewRow;
import com.vasoftware.sf.server.services.docman.ReviewerRequiredException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.relationship.InvalidRelationshipException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.DocumentFolderType;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.DocumentReviewType;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Every list method here ignores its Filter argument and returns each stored row of the right type
 * and place, where the server's API narrows those rows by the filter, so a caller that relies on
 * filtering sees more rows here than from the server.
 */
public class DocMan {
    private ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    private String getUsername(UserSessionKey sessionKey) {
        String username = getStore().getSessionUser(sessionKey);
        return username == null ? "nobody" : username;
    }

    private boolean mayAct(UserSessionKey sessionKey, Path path) {
        return getStore().mayAct(sessionKey, path.getProjectPath());
    }

    private void checkRight(UserSessionKey sessionKey, Path path) throws RBACPermissionDeniedException {
        getStore().checkRight(sessionKey, path.getProjectPath());
    }

    /**
     * Returns the object of the class stored at the path.
     * 
     * @throws SfSystemException
     *             when none is stored there
     */
    private ObjectDO get(Path path, Class type) {
        try {
            return getStore().get(getStore().getKey(path), type);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Stores the folder or item under the path string given, in the project of that path.
     */
    private void move(ObjectDO object, String pathString, String username)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        Path path;
        if (object instanceof FolderDO) {
            FolderDO folder = (FolderDO) object;
            folder.setPath(FolderPath.createFolderPathFromString(pathString));
            folder.setProjectId((ProjectKey) getStore().getKey(folder.getPath().getProjectPath()));
            path = folder.getPath();
        }
        else {
            ItemDO item = (ItemDO) object;
            item.setPath(ItemPath.createItemPathFromString(pathString));
            item.setProjectId((ProjectKey) getStore().getKey(item.getPath().getProjectPath()));
            path = item.getPath();
        }
        getStore().move(object.getId(), path);
        getStore().update(object, username);
    }

    /**
     * Removes the object, and the reviews of a document with it.
     */
    private void remove(ObjectDO object) {
        if (object instanceof DocumentDO) {
            for (Iterator it = getReviews(object.getId()).iterator(); it.hasNext();) {
                getStore().remove(((DocumentReviewDO) it.next()).getId());
            }
        }
        getStore().remove(object.getId());
    }

    /* Folders */

    /**
     * Lists the document folders in the folder, or under it when recursive.
     */
    public DocumentFolderList listDocumentFolders(UserSessionKey sessionKey, FolderPath folderPath,
                                                  Filter filter, boolean recursive)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        checkRight(sessionKey, folderPath);
        DocumentFolderList result = new DocumentFolderList();
        List folders = getStore().list(DocumentFolderType.getType(), folderPath, recursive);
        for (Iterator it = folders.iterator(); it.hasNext();) {
            result.add(new DocumentFolderRow((DocumentFolderDO) it.next()));
        }
        return result;
    }

    public DocumentFolderDO getDocumentFolderData(UserSessionKey sessionKey, FolderPath folderPath) {
        return (DocumentFolderDO) get(folderPath, DocumentFolderDO.class);
    }

    /**
     * Stores the title and description of the folder.
     */
    public void setDocumentFolderData(UserSessionKey sessionKey, DocumentFolderDO folder)
        throws NoSuchObjectException, VersionMismatchException {
        DocumentFolderDO stored = (DocumentFolderDO) getStore().get(folder.getId(), DocumentFolderDO.class);
        if (stored.getVersion() != folder.getVersion()) {
            throw new VersionMismatchException(folder.getId().getGuid());
        }
        stored.setTitle(folder.getTitle());
        stored.setDescription(folder.getDescription());
        getStore().update(stored, getUsername(sessionKey));
    }

    public DocumentFolderDO createDocumentFolder(UserSessionKey sessionKey, FolderPath parentPath,
                                                 String name, String title, String description)
        throws ObjectAlreadyExistsException, InvalidNameException, NoSuchObjectException {
        if (name == null || !name.equals(SfNameHandler.convertToValidSfName(name))) {
            throw new InvalidNameException(name);
        }
        DocumentFolderDO folder = new DocumentFolderDO();
        folder.setPath(new FolderPath(parentPath, name));
        folder.setParentFolderId((FolderKey) getStore().getKey(parentPath));
        folder.setProjectId((ProjectKey) getStore().getKey(parentPath.getProjectPath()));
        folder.setTitle(title);
        folder.setDescription(description);
        getStore().add(folder, folder.getPath(), getUsername(sessionKey));
        return folder;
    }

    /**
     * Moves the folder, with all that it holds, into the target folder under its name.
     * 
     * @throws SfSystemException
     *             when the target lies in the folder or holds a folder of that name
     */
    public void moveDocumentFolder(UserSessionKey sessionKey, FolderPath folderPath, FolderPath targetPath)
        throws RBACPermissionDeniedException {
        checkRight(sessionKey, folderPath);
        checkRight(sessionKey, targetPath);
        DocumentFolderDO folder = getDocumentFolderData(sessionKey, folderPath);
        String oldPath = folderPath.getPathString();
        if ((targetPath.getPathString() + Path.SEPARATOR).startsWith(oldPath + Path.SEPARATOR)) {
            throw new SfSystemException(folderPath + " cannot move into itself");
        }
        String newPath = new FolderPath(targetPath, folderPath.getFolderName()).getPathString();
        String username = getUsername(sessionKey);
        List contents = getStore().list(null, folderPath, true);
        try {
            folder.setParentFolderId((FolderKey) getStore().getKey(targetPath));
            move(folder, newPath, username);
            for (Iterator it = contents.iterator(); it.hasNext();) {
                ObjectDO object = (ObjectDO) it.next();
                String path = getStore().getPath(object.getId()).getPathString();
                move(object, newPath + path.substring(oldPath.length()), username);
            }
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Deletes the folder with all that it holds.
     */
    public void deleteDocumentFolder(UserSessionKey sessionKey, FolderPath folderPath)
        throws RBACPermissionDeniedException {
        checkRight(sessionKey, folderPath);
        DocumentFolderDO folder = getDocumentFolderData(sessionKey, folderPath);
        for (Iterator it = getStore().list(null, folderPath, true).iterator(); it.hasNext();) {
            remove((ObjectDO) it.next());
        }
        getStore().remove(folder.getId());
    }

    /* Documents */

    /**
     * A document has a stored file, or else a URL that parses.
     */
    private static void checkContent(GuidKey fileKey, String fileUrl) throws InvalidDocumentContentException {
        if (fileKey != null) {
            return;
        }
        if (fileUrl == null) {
            throw new InvalidDocumentContentException("A document needs a file or a URL");
        }
        try {
            new URL(fileUrl);
        }
        catch (MalformedURLException e) {
            throw new InvalidDocumentContentException(e);
        }
    }

    private void associate(UserSessionKey sessionKey, ObjectKey documentId, ObjectKey objectId,
                           String description)
        throws NoSuchObjectException, InvalidDocumentAssociationException {
        SfMain sfMain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
        try {
            sfMain.createGenericRelationship(sessionKey, documentId, objectId, description);
        }
        catch (InvalidRelationshipException e) {
            throw new InvalidDocumentAssociationException(e);
        }
    }

    /**
     * Creates a document of one version, with a stored file or at a URL, associated with
     * the object of the association key where there is one.
     */
    public DocumentDO createDocumentWithAssociation(UserSessionKey sessionKey, FolderPath folderPath,
                                                    String title, String description,
                                                    String versionComment, Locale locale,
                                                    String mimeType, String fileName, GuidKey fileKey,
                                                    long fileSize, String fileUrl, String status,
                                                    boolean createLocked, ObjectKey associationKey,
                                                    String associationDescription)
        throws NoSuchObjectException, InvalidDocumentContentException,
        InvalidDocumentAssociationException, InvalidDocumentAssociationStatusException {
        checkContent(fileKey, fileUrl);
        String username = getUsername(sessionKey);
        DocumentDO document = new DocumentDO();
        document.setFolderId((FolderKey) getStore().getKey(folderPath));
        document.setProjectId((ProjectKey) getStore().getKey(folderPath.getProjectPath()));
        document.setTitle(title);
        document.setDescription(description);
        document.setVersionComment(versionComment);
        document.setLocale(locale);
        document.setMimeType(mimeType);
        document.setFileName(fileName);
        document.setFileKey(fileKey);
        document.setFileSize(fileSize);
        document.setFileUrl(fileUrl);
        document.setStatus(status);
        document.setLockedBy(createLocked ? username : null);
        document.setDocumentVersion(1);
        document.setCurrentVersion(1);
        document.setLatestVersion(1);
        document.setDateVersionCreated(new Date());
        document.setVersionCreatedBy(username);
        document.keepVersion();
        try {
            getStore().addItem(document, folderPath, username);
        }
        catch (ObjectAlreadyExistsException e) {
            // items are named by their new ids
            throw new SfSystemException(e);
        }
        if (associationKey != null) {
            associate(sessionKey, document.getId(), associationKey, associationDescription);
        }
        return document;
    }

    /**
     * Returns the current version of the document.
     */
    public DocumentDO getDocumentData(UserSessionKey sessionKey, ItemPath documentPath) {
        return (DocumentDO) get(documentPath, DocumentDO.class);
    }

    /**
     * Returns the version of the document (-1: the latest).
     */
    public DocumentDO getDocumentData(UserSessionKey sessionKey, ItemPath documentPath, int version)
        throws NoSuchVersionedObjectException {
        DocumentDO data = getDocumentData(sessionKey, documentPath).getVersionData(version);
        if (data == null) {
            throw new NoSuchVersionedObjectException(documentPath + " has no version " + version);
        }
        return data;
    }

    public DocumentDO getDocumentData(UserSessionKey sessionKey, ObjectKey documentId)
        throws NoSuchObjectException {
        return (DocumentDO) ObjectStore.getStore().get(documentId, DocumentDO.class);
    }

    /**
     * Stores the changed data of the document. A file key makes a new version with that
     * file, the current and latest one; without one the current version changes and keeps
     * its file.
     */
    public void setDocumentData(UserSessionKey sessionKey, DocumentDO document)
        throws NoSuchObjectException, VersionMismatchException, InvalidUsernameException,
        FieldValueLengthException, InvalidDocumentContentException,
        InvalidDocumentAssociationException, InvalidDocumentAssociationStatusException {
        DocumentDO stored = (DocumentDO) getStore().get(document.getId(), DocumentDO.class);
        if (stored.getVersion() != document.getVersion()) {
            throw new VersionMismatchException(document.getId().getGuid());
        }
        if (document.getLockedBy() != null) {
            getStore().getUser(document.getLockedBy());
        }
        String username = getUsername(sessionKey);
        if (document.getFileKey() != null) {
            stored.setFileKey(document.getFileKey());
            stored.setFileSize(document.getFileSize());
            stored.setFileUrl(null);
            stored.setLatestVersion(stored.getLatestVersion() + 1);
            stored.setCurrentVersion(stored.getLatestVersion());
            stored.setDocumentVersion(stored.getLatestVersion());
            stored.setDateVersionCreated(new Date());
            stored.setVersionCreatedBy(username);
        }
        else if (stored.getFileKey() == null) {
            stored.setFileUrl(document.getFileUrl());
        }
        checkContent(stored.getFileKey(), stored.getFileUrl());
        stored.setTitle(document.getTitle());
        stored.setDescription(document.getDescription());
        stored.setVersionComment(document.getVersionComment());
        stored.setLocale(document.getLocale());
        stored.setMimeType(document.getMimeType());
        stored.setFileName(document.getFileName());
        stored.setStatus(document.getStatus());
        stored.setLockedBy(document.getLockedBy());
        stored.keepVersion();
        getStore().update(stored, username);
    }

    /**
     * Stores the changed data of the document as setDocumentData does and associates the
     * document with the object of the key.
     */
    public void setDocumentDataWithAssociation(UserSessionKey sessionKey, DocumentDO document,
                                               ObjectKey associationKey, String associationDescription)
        throws NoSuchObjectException, VersionMismatchException, InvalidUsernameException,
        FieldValueLengthException, InvalidDocumentContentException,
        InvalidDocumentAssociationException, InvalidDocumentAssociationStatusException {
        if (associationKey.equals(document.getId())) {
            throw new InvalidDocumentAssociationException(associationKey + " is the document itself");
        }
        setDocumentData(sessionKey, document);
        associate(sessionKey, document.getId(), associationKey, associationDescription);
    }

    /**
     * Moves the document into the folder, under its name.
     * 
     * @throws SfSystemException
     *             when the folder holds the document already
     */
    public void moveDocument(UserSessionKey sessionKey, ItemPath documentPath, FolderPath folderPath)
        throws RBACPermissionDeniedException, InvalidDocumentStatusException {
        checkRight(sessionKey, documentPath);
        checkRight(sessionKey, folderPath);
        DocumentDO document = getDocumentData(sessionKey, documentPath);
        try {
            document.setFolderId((FolderKey) getStore().getKey(folderPath));
            move(document, new ItemPath(folderPath, documentPath.getItemName()).getPathString(),
                 getUsername(sessionKey));
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Deletes the document with its reviews.
     */
    public void deleteDocument(UserSessionKey sessionKey, ItemPath documentPath) {
        remove(getDocumentData(sessionKey, documentPath));
    }

    /**
     * Lists the current versions of the documents in the folder.
     */
    public DocumentList listDocuments(UserSessionKey sessionKey, FolderPath folderPath, Filter filter)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        checkRight(sessionKey, folderPath);
        DocumentList result = new DocumentList();
        for (Iterator it = getStore().list(DocumentType.getType(), folderPath, false).iterator(); it.hasNext();) {
            result.add(new DocumentRow((DocumentDO) it.next()));
        }
        return result;
    }

    /* Reviews */

    /**
     * Returns the reviews of the document, or of every document where it is null.
     */
    private List getReviews(ObjectKey documentId) {
        List reviews = getStore().list(DocumentReviewType.getType(), null, false);
        for (Iterator it = reviews.iterator(); documentId != null && it.hasNext();) {
            if (!documentId.equals(((DocumentReviewDO) it.next()).getDocumentVersionKey())) {
                it.remove();
            }
        }
        return reviews;
    }

    /**
     * Tells whether the review is of a document in the project (in any where it is null)
     * and the user of the session may act there.
     */
    private boolean isVisible(UserSessionKey sessionKey, DocumentReviewDO review, ProjectPath projectPath) {
        try {
            Path documentPath = getStore().getPath(review.getDocumentVersionKey());
            return (projectPath == null || projectPath.equals(documentPath.getProjectPath()))
                    && mayAct(sessionKey, documentPath);
        }
        catch (NoSuchObjectException e) {
            return false;
        }
    }

    /**
     * Returns the names of the users as the store spells them; none for null.
     */
    private String[] getUsernames(String[] usernames) throws InvalidUsernameException {
        String[] result = new String[usernames == null ? 0 : usernames.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = getStore().getUser(usernames[i]).getUsername();
        }
        return result;
    }

    private UserList toUserList(String[] usernames) {
        UserList result = new UserList();
        for (int i = 0; i < usernames.length; i++) {
            try {
                result.add(new UserRow(getStore().getUser(usernames[i])));
            }
            catch (InvalidUsernameException e) {
                // a user that is gone reviews no more
            }
        }
        return result;
    }

    /**
     * Creates an open review of the version of the document. Nothing is mailed here, so
     * attachDocument changes nothing.
     */
    public DocumentReviewDO createReview(UserSessionKey sessionKey, ItemPath documentPath, int version,
                                         String title, String description, Date dueDate,
                                         String[] requiredReviewers, String[] optionalReviewers,
                                         boolean attachDocument)
        throws ReviewerRequiredException, InvalidUsernameException, ObjectAlreadyExistsException,
        InvalidOptionalReviewerException, InvalidDueDateException {
        DocumentDO document = getDocumentData(sessionKey, documentPath);
        if (requiredReviewers == null || requiredReviewers.length == 0) {
            throw new ReviewerRequiredException(title);
        }
        String[] required = getUsernames(requiredReviewers);
        String[] optional = getUsernames(optionalReviewers);
        for (int i = 0; i < optional.length; i++) {
            if (Arrays.asList(required).contains(optional[i])) {
                throw new InvalidOptionalReviewerException(optional[i]);
            }
        }
        if (dueDate != null && dueDate.before(new Date())) {
            throw new InvalidDueDateException(String.valueOf(dueDate));
        }
        for (Iterator it = getReviews(document.getId()).iterator(); it.hasNext();) {
            if (((DocumentReviewDO) it.next()).getTitle().equalsIgnoreCase(title)) {
                throw new ObjectAlreadyExistsException(title);
            }
        }
        DocumentReviewDO review = new DocumentReviewDO();
        review.setDocumentVersionKey(document.getId());
        review.setDocumentVersion(version);
        review.setTitle(title);
        review.setDescription(description);
        review.setDueDate(dueDate);
        review.setStatus("open");
        review.setRequiredReviewers(required);
        review.setOptionalReviewers(optional);
        getStore().add(review, null, getUsername(sessionKey));
        return review;
    }

    public DocumentReviewDO getDocumentReviewData(UserSessionKey sessionKey, DocumentReviewKey reviewId)
        throws NoSuchObjectException {
        return (DocumentReviewDO) ObjectStore.getStore().get(reviewId, DocumentReviewDO.class);
    }

    public DocumentReviewList listReviews(UserSessionKey sessionKey, ItemPath documentPath)
        throws RBACPermissionDeniedException {
        checkRight(sessionKey, documentPath);
        DocumentReviewList result = new DocumentReviewList();
        List reviews = getReviews(getDocumentData(sessionKey, documentPath).getId());
        for (Iterator it = reviews.iterator(); it.hasNext();) {
            result.add(new DocumentReviewRow((DocumentReviewDO) it.next()));
        }
        return result;
    }

    /**
     * Lists the reviews that ask the user (the user of the session where it is null), of
     * documents in the project (in any where it is null), at most maxRows of them (all
     * where it is -1).
     */
    public OutstandingReviewList listOutstandingReviews(UserSessionKey sessionKey, ProjectPath projectPath,
                                                        String username, Filter filter, int maxRows)
        throws SearchQuerySyntaxException, InvalidUsernameException {
        String reviewer = getStore().getUser(username == null ? getUsername(sessionKey) : username).getUsername();
        OutstandingReviewList result = new OutstandingReviewList();
        for (Iterator it = getReviews(null).iterator(); it.hasNext() && result.size() != maxRows;) {
            DocumentReviewDO review = (DocumentReviewDO) it.next();
            if ((Arrays.asList(review.getRequiredReviewers()).contains(reviewer)
                    || Arrays.asList(review.getOptionalReviewers()).contains(reviewer))
                    && isVisible(sessionKey, review, projectPath)) {
                result.add(new OutstandingReviewRow(review));
            }
        }
        return result;
    }

    /**
     * Lists the reviews that the user created, of documents in the project (in any where
     * it is null), at most maxRows of them (all where it is -1).
     */
    public CreatedReviewList listCreatedReviews(UserSessionKey sessionKey, ProjectPath projectPath,
                                                String createdBy, Filter filter, int maxRows)
        throws SearchQuerySyntaxException {
        CreatedReviewList result = new CreatedReviewList();
        for (Iterator it = getReviews(null).iterator(); it.hasNext() && result.size() != maxRows;) {
            DocumentReviewDO review = (DocumentReviewDO) it.next();
            if (review.getCreatedBy().equalsIgnoreCase(createdBy) && isVisible(sessionKey, review, projectPath)) {
                result.add(new CreatedReviewRow(review));
            }
        }
        return result;
    }

    public UserList getOutstandingRequiredReviewers(UserSessionKey sessionKey, DocumentReviewKey reviewId)
        throws NoSuchObjectException {
        return toUserList(getDocumentReviewData(sessionKey, reviewId).getRequiredReviewers());
    }

    public UserList getOutstandingOptionalReviewers(UserSessionKey sessionKey, DocumentReviewKey reviewId)
        throws NoSuchObjectException {
        return toUserList(getDocumentReviewData(sessionKey, reviewId).getOptionalReviewers());
    }
}
