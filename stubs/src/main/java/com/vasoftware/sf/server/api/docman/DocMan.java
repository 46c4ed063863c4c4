/*
 * Stand-in for the core server (not part of this project): the documents API, over the
 * in-memory store. It gets more members with the documents service.
 */
package com.vasoftware.sf.server.api.docman;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.docman.DocumentDO;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserSessionKey;

public class DocMan {
    public DocumentReviewDO getDocumentReviewData(UserSessionKey sessionKey, DocumentReviewKey reviewId)
        throws NoSuchObjectException {
        return (DocumentReviewDO) ObjectStore.getStore().get(reviewId, DocumentReviewDO.class);
    }

    public DocumentDO getDocumentData(UserSessionKey sessionKey, ObjectKey documentId)
        throws NoSuchObjectException {
        return (DocumentDO) ObjectStore.getStore().get(documentId, DocumentDO.class);
    }
}
