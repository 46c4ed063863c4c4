/*
 * Stand-in for the core server (not part of this project): the data of a review of one
 * version of a document.
 */
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;

public class DocumentReviewDO extends ObjectDO {
    private ObjectKey mDocumentVersionKey;

    public DocumentReviewDO(ObjectType type) {
        super(type);
    }

    /**
     * Returns the key of the reviewed version of the document.
     */
    public ObjectKey getDocumentVersionKey() {
        return mDocumentVersionKey;
    }

    public void setDocumentVersionKey(ObjectKey documentVersionKey) {
        mDocumentVersionKey = documentVersionKey;
    }
}
