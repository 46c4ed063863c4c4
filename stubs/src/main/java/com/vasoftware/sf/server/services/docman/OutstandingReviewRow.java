/*
 * Stand-in for the core server (not part of this project): one review in the list of the
 * reviews that a user is asked for.
 */
package com.vasoftware.sf.server.services.docman;

public class OutstandingReviewRow extends DocumentReviewRow {
    public OutstandingReviewRow(DocumentReviewDO review) {
        super(review);
    }
}
