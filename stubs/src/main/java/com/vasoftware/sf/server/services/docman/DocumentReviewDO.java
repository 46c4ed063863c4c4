/*
 * Stand-in for the core server (not part of this project): the data of a review of one
 * version of a document, with its required and optional reviewers.
 */
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.DocumentReviewType;
import com.vasoftware.sf.server.types.ObjectKey;

import java.util.Date;

public class DocumentReviewDO extends ObjectDO {
    private ObjectKey mDocumentVersionKey;

    private int mDocumentVersion;

    private String mTitle;

    private String mDescription;

    private Date mDueDate;

    private Date mEndDate;

    private String mStatus;

    private String[] mRequiredReviewers = new String[0];

    private String[] mOptionalReviewers = new String[0];

    public DocumentReviewDO() {
        super(DocumentReviewType.getType());
    }

    public DocumentReviewKey key() {
        return (DocumentReviewKey) getId();
    }

    /**
     * Returns the key of the reviewed document; versions have no keys of their own here,
     * getDocumentVersion names the version.
     */
    public ObjectKey getDocumentVersionKey() {
        return mDocumentVersionKey;
    }

    public void setDocumentVersionKey(ObjectKey documentVersionKey) {
        mDocumentVersionKey = documentVersionKey;
    }

    public int getDocumentVersion() {
        return mDocumentVersion;
    }

    public void setDocumentVersion(int documentVersion) {
        mDocumentVersion = documentVersion;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public Date getDueDate() {
        return mDueDate;
    }

    public void setDueDate(Date dueDate) {
        mDueDate = dueDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Returns the names of the required reviewers.
     */
    public String[] getRequiredReviewers() {
        return mRequiredReviewers;
    }

    public void setRequiredReviewers(String[] requiredReviewers) {
        mRequiredReviewers = requiredReviewers;
    }

    /**
     * Returns the names of the optional reviewers.
     */
    public String[] getOptionalReviewers() {
        return mOptionalReviewers;
    }

    public void setOptionalReviewers(String[] optionalReviewers) {
        mOptionalReviewers = optionalReviewers;
    }
}
