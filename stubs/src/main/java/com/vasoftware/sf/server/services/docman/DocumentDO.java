/*
 * Stand-in for the core server (not part of this project): the data of a document, an
 * item of a documents folder. Its fields hold the current version; the document keeps
 * the data of each of its versions, and getVersionData gives one of them back.
 */
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.GuidKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DocumentDO extends ItemDO {
    private String mDescription;

    private int mDocumentVersion;

    private int mCurrentVersion;

    private int mLatestVersion;

    private String mVersionComment;

    private Date mDateVersionCreated;

    private String mVersionCreatedBy;

    private Locale mLocale;

    private String mMimeType;

    private String mFileName;

    private long mFileSize;

    private String mFileUrl;

    private GuidKey mFileKey;

    private String mStatus;

    private String mLockedBy;

    /** The data of each version, version 1 first. */
    private List mVersions = new ArrayList();

    public DocumentDO() {
        super(DocumentType.getType());
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Returns the number of the version whose data this is.
     */
    public int getDocumentVersion() {
        return mDocumentVersion;
    }

    public void setDocumentVersion(int documentVersion) {
        mDocumentVersion = documentVersion;
    }

    public int getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        mCurrentVersion = currentVersion;
    }

    public int getLatestVersion() {
        return mLatestVersion;
    }

    public void setLatestVersion(int latestVersion) {
        mLatestVersion = latestVersion;
    }

    public String getVersionComment() {
        return mVersionComment;
    }

    public void setVersionComment(String versionComment) {
        mVersionComment = versionComment;
    }

    public Date getDateVersionCreated() {
        return mDateVersionCreated;
    }

    public void setDateVersionCreated(Date dateVersionCreated) {
        mDateVersionCreated = dateVersionCreated;
    }

    public String getVersionCreatedBy() {
        return mVersionCreatedBy;
    }

    public void setVersionCreatedBy(String versionCreatedBy) {
        mVersionCreatedBy = versionCreatedBy;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public void setLocale(Locale locale) {
        mLocale = locale;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    /**
     * Returns the URL of a document kept outside, or null for a document with a file.
     */
    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    /**
     * Returns the key of the stored file, or null for a document kept at a URL.
     */
    public GuidKey getFileKey() {
        return mFileKey;
    }

    public void setFileKey(GuidKey fileKey) {
        mFileKey = fileKey;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Returns the name of the user who holds the lock, or null.
     */
    public String getLockedBy() {
        return mLockedBy;
    }

    public void setLockedBy(String lockedBy) {
        mLockedBy = lockedBy;
    }

    /**
     * Keeps the version data of these fields as the version they name, a new one when it
     * follows the last kept.
     */
    public void keepVersion() {
        DocumentDO version = new DocumentDO();
        copyVersion(this, version);
        if (mDocumentVersion > mVersions.size()) {
            mVersions.add(version);
        }
        else {
            mVersions.set(mDocumentVersion - 1, version);
        }
    }

    /**
     * Returns the document with the data of the version (-1: the latest), or null where it
     * has no such version.
     */
    public DocumentDO getVersionData(int version) {
        if (version == -1) {
            version = mLatestVersion;
        }
        if (version < 1 || version > mVersions.size()) {
            return null;
        }
        DocumentDO data = (DocumentDO) copy();
        copyVersion((DocumentDO) mVersions.get(version - 1), data);
        return data;
    }

    private static void copyVersion(DocumentDO from, DocumentDO to) {
        to.setTitle(from.getTitle());
        to.mDescription = from.mDescription;
        to.mDocumentVersion = from.mDocumentVersion;
        to.mVersionComment = from.mVersionComment;
        to.mDateVersionCreated = from.mDateVersionCreated;
        to.mVersionCreatedBy = from.mVersionCreatedBy;
        to.mLocale = from.mLocale;
        to.mMimeType = from.mMimeType;
        to.mFileName = from.mFileName;
        to.mFileSize = from.mFileSize;
        to.mFileUrl = from.mFileUrl;
        to.mFileKey = from.mFileKey;
        to.mStatus = from.mStatus;
    }

    public ObjectDO copy() {
        DocumentDO copy = (DocumentDO) super.copy();
        copy.mVersions = new ArrayList(mVersions);
        return copy;
    }
}
