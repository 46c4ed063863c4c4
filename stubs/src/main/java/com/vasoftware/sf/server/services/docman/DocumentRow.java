/*
 * Stand-in for the core server (not part of this project): one version of a document in
 * a document list, with the titles of its project and folder and the full names of its
 * users as the store holds them when the row is made.
 */
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.DocumentKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

public class DocumentRow implements Serializable {
    private DocumentDO mDocument;

    private String mProjectTitle;

    private String mFolderTitle;

    private UserDO mLastModifiedBy;

    private UserDO mVersionCreatedBy;

    private UserDO mLockedBy;

    public DocumentRow(DocumentDO document) {
        mDocument = document;
        ObjectStore store = ObjectStore.getStore();
        try {
            mProjectTitle = ((ProjectDO) store.get(document.getProjectId(), ProjectDO.class)).getTitle();
            mFolderTitle = ((FolderDO) store.get(document.getFolderId(), FolderDO.class)).getTitle();
        }
        catch (NoSuchObjectException e) {
            // a document is stored in a folder of a project
            throw new IllegalStateException(e);
        }
        mLastModifiedBy = getUser(document.getLastModifiedBy());
        mVersionCreatedBy = getUser(document.getVersionCreatedBy());
        mLockedBy = getUser(document.getLockedBy());
    }

    private static UserDO getUser(String username) {
        try {
            return username == null ? null : ObjectStore.getStore().getUser(username);
        }
        catch (InvalidUsernameException e) {
            return null;
        }
    }

    public DocumentKey getId() {
        return (DocumentKey) mDocument.getId();
    }

    /**
     * Versions have no keys of their own here; getVersionNumber names the version.
     */
    public ObjectKey getVersionId() {
        return null;
    }

    public int getVersionNumber() {
        return mDocument.getDocumentVersion();
    }

    public String getProjectPathString() {
        return mDocument.getPath().getProjectPathString();
    }

    public String getProjectTitle() {
        return mProjectTitle;
    }

    public ProjectKey getProjectId() {
        return mDocument.getProjectId();
    }

    public String getFolderTitle() {
        return mFolderTitle;
    }

    public FolderKey getFolderId() {
        return mDocument.getFolderId();
    }

    public String getFolderPathString() {
        return mDocument.getPath().getFolderPath().getPathString();
    }

    public String getTitle() {
        return mDocument.getTitle();
    }

    public String getDescription() {
        return mDocument.getDescription();
    }

    public String getCreatedBy() {
        return mDocument.getCreatedBy();
    }

    public Date getDateCreated() {
        return mDocument.getCreatedDate();
    }

    public String getLastModifiedBy() {
        return mDocument.getLastModifiedBy();
    }

    public String getLastModifiedByFullName() {
        return mLastModifiedBy == null ? null : mLastModifiedBy.getFullName();
    }

    public Date getDateLastModified() {
        return mDocument.getLastModifiedDate();
    }

    public int getCurrentVersion() {
        return mDocument.getCurrentVersion();
    }

    public Date getDateVersionCreated() {
        return mDocument.getDateVersionCreated();
    }

    public String getVersionCreatedBy() {
        return mDocument.getVersionCreatedBy();
    }

    public String getVersionCreatedByFullname() {
        return mVersionCreatedBy == null ? null : mVersionCreatedBy.getFullName();
    }

    public String getVersionStatus() {
        return mDocument.getStatus();
    }

    public String getVersionComment() {
        return mDocument.getVersionComment();
    }

    public String getStoredFileUrl() {
        return mDocument.getFileUrl();
    }

    public String getMimeType() {
        return mDocument.getMimeType();
    }

    public String getFileName() {
        return mDocument.getFileName();
    }

    /**
     * Returns the size of the stored file, or null for a document kept at a URL.
     */
    public Long getFileSize() {
        return mDocument.getFileKey() == null ? null : new Long(mDocument.getFileSize());
    }

    public UserKey getLockedBy() {
        return mLockedBy == null ? null : (UserKey) mLockedBy.getId();
    }
}
