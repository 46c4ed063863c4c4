/*
 * Stand-in for the core server (not part of this project): the key of a review of a
 * document.
 */
package com.vasoftware.sf.server.types;

public class DocumentReviewKey extends ObjectKey {
    public DocumentReviewKey(String guid) {
        super(guid);
    }
}
