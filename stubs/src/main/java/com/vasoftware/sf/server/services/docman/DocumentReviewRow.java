/*
 * Stand-in for the core server (not part of this project): one review in a review list.
 */
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.types.DocumentKey;
import com.vasoftware.sf.server.types.DocumentReviewKey;

import java.io.Serializable;
import java.util.Date;

public class DocumentReviewRow implements Serializable {
    private DocumentReviewDO mReview;

    public DocumentReviewRow(DocumentReviewDO review) {
        mReview = review;
    }

    public DocumentReviewKey getId() {
        return mReview.key();
    }

    public DocumentKey getDocumentId() {
        return (DocumentKey) mReview.getDocumentVersionKey();
    }

    public int getDocumentVersion() {
        return mReview.getDocumentVersion();
    }

    public String getTitle() {
        return mReview.getTitle();
    }

    public String getDescription() {
        return mReview.getDescription();
    }

    public Date getDueDate() {
        return mReview.getDueDate();
    }

    public Date getEndDate() {
        return mReview.getEndDate();
    }

    public String getStatus() {
        return mReview.getStatus();
    }

    public String[] getRequiredReviewersUsernames() {
        return mReview.getRequiredReviewers();
    }

    public String[] getOptionalReviewersUsernames() {
        return mReview.getOptionalReviewers();
    }
}
