/*
 * Builds DocumentReviewSoapList replies from three kinds of server review lists: document reviews,
 * outstanding reviews and created reviews. Each marshalDocumentReviewList overload reads only the
 * review id and document id from its rows. getDocumentReviewRow then asks DocMan for the full
 * review data and for the outstanding required and optional reviewers, so every row costs three
 * DocMan calls made with the caller's session key. Lookup failures surface as SystemFault. The
 * generic SoapMarshaler methods all throw, so conversion goes through the static overloads.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.api.docman.DocMan;
import com.vasoftware.sf.server.services.docman.CreatedReviewList;
import com.vasoftware.sf.server.services.docman.CreatedReviewRow;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;
import com.vasoftware.sf.server.services.docman.DocumentReviewList;
import com.vasoftware.sf.server.services.docman.DocumentReviewRow;
import com.vasoftware.sf.server.services.docman.OutstandingReviewList;
import com.vasoftware.sf.server.services.docman.OutstandingReviewRow;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.DocumentKey;
import com.vasoftware.sf.server.types.DocumentReviewKey;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;

public class DocumentReviewSoapListMarshaler extends AbstractSoapMarshaler {
     /**
      * Neither direction of the generic marshaler contract is supported. SOAP-to-RMI throws here,
      * and RMI-to-SOAP points callers to the static overloads, since building rows needs a DocMan
      * and session key that these signatures do not carry.
      */
     public Object soapToRmi(Object pSoapObject) throws SoapMarshalingException {
         throw new SoapMarshalingException("DataList marshaling " + "(SOAP->RMI) not supported!");
     }


     protected void protectedSoapToRmi(Object pSoapObject, Object pRmiObject) throws SoapMarshalingException {
         throw new SoapMarshalingException("DataList marshaling " + "(SOAP->RMI) not supported!");
     }


     public Object rmiToSoap(Object pRmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Use marshalDocumentReviewList instead!");
     }


     protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject)
             throws SoapMarshalingException {
             throw new SoapMarshalingException("Use marshalDocumentReviewList instead!");
     }


    /**
     * Rows come out in the list's iteration order, and an empty list gives a zero-length array.
     * SfSystemException and NoSuchObjectException are both wrapped in SystemFault, so one missing
     * review aborts the whole list instead of being skipped.
     */
    public static DocumentReviewSoapList marshalDocumentReviewList(DocMan pDocMan, UserSessionKey pSessionKey, DocumentReviewList pDocumentReviewList)
        throws SystemFault {

        try {
            DocumentReviewSoapList ret = new DocumentReviewSoapList();
            ArrayList documentReviewSoapList = new ArrayList();
            Iterator i = pDocumentReviewList.iterator();
            while (i.hasNext()) {
                DocumentReviewRow documentReviewRow = (DocumentReviewRow) i.next();
                // Row data beyond the two keys is ignored; the full review is reloaded from DocMan
                // inside getDocumentReviewRow.
                DocumentReviewSoapRow rowSO = getDocumentReviewRow(pDocMan, pSessionKey, documentReviewRow.getId(), documentReviewRow.getDocumentId());
                documentReviewSoapList.add(rowSO);
            }
            ret.setDataRows((DocumentReviewSoapRow[]) documentReviewSoapList.toArray(new DocumentReviewSoapRow[]{}));
            return ret;
        } catch (SfSystemException e) {
            throw new com.galroto.ce.soap50.fault.SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new com.galroto.ce.soap50.fault.SystemFault(e);
        }
     }

    /**
     * Same conversion for outstanding reviews; only the row cast differs, so each element must be
     * an OutstandingReviewRow or a ClassCastException escapes unwrapped.
     */
    public static DocumentReviewSoapList marshalDocumentReviewList(DocMan pDocMan, UserSessionKey pSessionKey, OutstandingReviewList pOutstandingReviewList)
        throws SystemFault {

        try {
            DocumentReviewSoapList ret = new DocumentReviewSoapList();
            ArrayList documentReviewSoapList = new ArrayList();
            Iterator i = pOutstandingReviewList.iterator();
            while (i.hasNext()) {
                OutstandingReviewRow outstandingReviewRow = (OutstandingReviewRow) i.next();
                DocumentReviewSoapRow rowSO = getDocumentReviewRow(pDocMan, pSessionKey, outstandingReviewRow.getId(), outstandingReviewRow.getDocumentId());
                documentReviewSoapList.add(rowSO);
            }
            ret.setDataRows((DocumentReviewSoapRow[]) documentReviewSoapList.toArray(new DocumentReviewSoapRow[]{}));
            return ret;
        } catch (SfSystemException e) {
            throw new com.galroto.ce.soap50.fault.SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new com.galroto.ce.soap50.fault.SystemFault(e);
        }
     }

    /**
     * Same conversion for a CreatedReviewList, whose elements must be CreatedReviewRow instances.
     */
    public static DocumentReviewSoapList marshalDocumentReviewList(DocMan pDocMan, UserSessionKey pSessionKey, CreatedReviewList pCreatedReviewList)
        throws SystemFault {

        try {
            DocumentReviewSoapList ret = new DocumentReviewSoapList();
            ArrayList documentReviewSoapList = new ArrayList();
            Iterator i = pCreatedReviewList.iterator();
            while (i.hasNext()) {
                CreatedReviewRow createdReviewRow = (CreatedReviewRow) i.next();
                DocumentReviewSoapRow rowSO = getDocumentReviewRow(pDocMan, pSessionKey, createdReviewRow.getId(), createdReviewRow.getDocumentId());
                documentReviewSoapList.add(rowSO);
            }
            ret.setDataRows((DocumentReviewSoapRow[]) documentReviewSoapList.toArray(new DocumentReviewSoapRow[]{}));
            return ret;
        } catch (SfSystemException e) {
            throw new com.galroto.ce.soap50.fault.SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new com.galroto.ce.soap50.fault.SystemFault(e);
        }
     }

    /**
     * Assembles one SOAP row from the review's DocumentReviewDO. The review and document keys are
     * reduced to GUID strings, the DO's document version becomes versionNumber, and the creation
     * date and creator are copied too. The document id comes from the list row, not from the DO,
     * and the review key passed in serves only for the lookup.
     */
    private static DocumentReviewSoapRow getDocumentReviewRow(DocMan pDocMan, UserSessionKey pSessionKey, DocumentReviewKey pReviewKey, DocumentKey documentId)
        throws NoSuchObjectException {
        // Throws NoSuchObjectException when DocMan cannot find the review; the caller turns that
        // into a SystemFault.
        DocumentReviewDO rDO = pDocMan.getDocumentReviewData(pSessionKey, pReviewKey);
        DocumentReviewSoapRow rSO = new DocumentReviewSoapRow();
        rSO.setId(rDO.getId().getGuid());
        rSO.setTitle(rDO.getTitle());
        rSO.setDescription(rDO.getDescription());
        rSO.setDocumentId(documentId.getGuid());
        rSO.setDueDate(rDO.getDueDate());
        rSO.setEndDate(rDO.getEndDate());
        rSO.setStatus(rDO.getStatus());
        rSO.setVersionNumber(rDO.getDocumentVersion());
        rSO.setDateCreated(rDO.getCreatedDate());
        rSO.setCreatedBy(rDO.getCreatedBy());

        //get required users and set
        UserList reviewList = pDocMan.getOutstandingRequiredReviewers(pSessionKey, rDO.key());
        // Usernames are copied by position, so the array follows the UserList order; an empty
        // UserList yields a zero-length array rather than null.
        String[] userArray = new String[reviewList.getRowCount()];
        for( int i = 0; i < reviewList.size(); i++){
            UserRow theRow = (UserRow) reviewList.get(i);
            userArray[i] = theRow.getUsername();
        }
        rSO.setRequiredReviewersUsernames(userArray);

        //get optional users and set
        reviewList = pDocMan.getOutstandingOptionalReviewers(pSessionKey, rDO.key());
        // reviewList and userArray are reassigned for the optional reviewers, which leaves the
        // required array already handed to rSO untouched.
        userArray = new String[reviewList.getRowCount()];
        for( int i = 0; i < reviewList.size(); i++){
            UserRow theRow = (UserRow) reviewList.get(i);
            userArray[i] = theRow.getUsername();
        }
        rSO.setOptionalReviewersUsernames(userArray);
        return rSO;
    }


    /**
     * Returns the shared instance, whose four conversion methods all throw.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }
    private static SoapMarshaler smInstance = new DocumentReviewSoapListMarshaler();


    private DocumentReviewSoapListMarshaler() {
        // private to guarantee singleton
    }
}
