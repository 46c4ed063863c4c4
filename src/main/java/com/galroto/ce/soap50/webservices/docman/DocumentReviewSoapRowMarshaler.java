/*
 * Converts a server DocumentReviewRow into a DocumentReviewSoapRow from data already in the row,
 * with no DocMan lookup. SOAP-to-RMI conversion throws a SoapMarshalingException. rmiToSoap
 * creates the SOAP row and passes both objects to protectedRmiToSoap, which copies the fields and
 * then calls AbstractSoapMarshaler. The single instance is shared through getInstance.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.docman.DocumentReviewRow;

public class DocumentReviewSoapRowMarshaler extends AbstractSoapMarshaler {


    public Object soapToRmi(Object pSoapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling " +
                                          "(SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object pSoapObject, Object pRmiObject)
        throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling " +
                                          "(SOAP->RMI) not supported!");
    }


    public Object rmiToSoap(Object pRmiObject) throws SoapMarshalingException {
        // The cast comes before the SOAP row is built, so a wrong type fails with
        // ClassCastException and nothing is created.
        DocumentReviewRow rmiDO = (DocumentReviewRow) pRmiObject;
        DocumentReviewSoapRow soapDO = new DocumentReviewSoapRow();
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject)
        throws SoapMarshalingException {

        DocumentReviewSoapRow soapDO = (DocumentReviewSoapRow) pSoapObject;
        DocumentReviewRow rmiDO = (DocumentReviewRow) pRmiObject;
        // Document and review keys become GUID strings, and the reviewer username arrays are
        // passed straight from the row's getters. The RMI document version is stored as
        // versionNumber.
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setDocumentId(rmiDO.getDocumentId().getGuid());
        soapDO.setDueDate(rmiDO.getDueDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setId(rmiDO.getId().getGuid());
        soapDO.setOptionalReviewersUsernames(rmiDO.getOptionalReviewersUsernames());
        soapDO.setRequiredReviewersUsernames(rmiDO.getRequiredReviewersUsernames());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setVersionNumber(rmiDO.getDocumentVersion());
        // Runs after the review fields, so whatever the base marshaler sets on the same SOAP
        // object is applied last.
        super.protectedRmiToSoap(pSoapObject, pRmiObject);
    }


    /**
     * Returns the single instance created when the class is loaded.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }
    private static SoapMarshaler smInstance =
        new DocumentReviewSoapRowMarshaler();

    private DocumentReviewSoapRowMarshaler() {
        // private to guarantee singleton
    }

}
