/*
 * Stand-in for the core server (not part of this project): the type of reviews of
 * documents.
 */
package com.vasoftware.sf.server.types;

public class DocumentReviewType extends ObjectType {
    private static final DocumentReviewType TYPE = new DocumentReviewType();

    private DocumentReviewType() {
        super("documentReview", "drev", DocumentReviewKey.class, "docman");
    }

    public static DocumentReviewType getType() {
        return TYPE;
    }
}
