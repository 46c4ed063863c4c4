/*
 * Stand-in for the core server (not part of this project): one review in the list of the
 * reviews that a user created.
 */
package com.vasoftware.sf.server.services.docman;

public class CreatedReviewRow extends DocumentReviewRow {
    public CreatedReviewRow(DocumentReviewDO review) {
        super(review);
    }
}
