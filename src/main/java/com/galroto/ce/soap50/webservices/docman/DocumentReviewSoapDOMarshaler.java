/*
 * Copies a document review in both directions between its SOAP form and the server
 * DocumentReviewDO. Each public entry point creates an empty target, casts the source and calls
 * the matching protected method. That method copies document version, title, description, due
 * date, end date and status, then calls ObjectSoapDOMarshaler for the fields that base handles.
 * The single instance is reached through getInstance.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ObjectSoapDOMarshaler;
import com.vasoftware.sf.server.services.docman.DocumentReviewDO;

public class DocumentReviewSoapDOMarshaler extends ObjectSoapDOMarshaler {
    public Object soapToRmi(Object pSoapObject) throws SoapMarshalingException {
        // A source that is not a DocumentReviewSoapDO fails here with ClassCastException, before
        // the RMI object is created.
        DocumentReviewSoapDO soapDO = (DocumentReviewSoapDO) pSoapObject;
        DocumentReviewDO rmiDO = new DocumentReviewDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }


    protected void protectedSoapToRmi(Object pSoapObject, Object pRmiObject) throws SoapMarshalingException {
        DocumentReviewSoapDO soapDO = (DocumentReviewSoapDO) pSoapObject;
        DocumentReviewDO rmiDO = (DocumentReviewDO) pRmiObject;

        // The DO's document version maps to the same-named SOAP property here, whereas the row
        // marshalers store it as versionNumber.
        rmiDO.setDocumentVersion(soapDO.getDocumentVersion());
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setDueDate(soapDO.getDueDate());
        rmiDO.setEndDate(soapDO.getEndDate());
        rmiDO.setStatus(soapDO.getStatus());
        // Base fields are copied after the review-specific ones; the RMI-to-SOAP direction uses
        // the same order.
        super.protectedSoapToRmi(pSoapObject, pRmiObject);
    }


    public Object rmiToSoap(Object pRmiObject) throws SoapMarshalingException {
        DocumentReviewSoapDO soapDO = new DocumentReviewSoapDO();
        DocumentReviewDO rmiDO = (DocumentReviewDO) pRmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }


    protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject) throws SoapMarshalingException {
        DocumentReviewSoapDO soapDO = (DocumentReviewSoapDO) pSoapObject;
        DocumentReviewDO rmiDO = (DocumentReviewDO) pRmiObject;

        soapDO.setDocumentVersion(rmiDO.getDocumentVersion());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setDueDate(rmiDO.getDueDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setStatus(rmiDO.getStatus());
        super.protectedRmiToSoap(pSoapObject, pRmiObject);
    }


    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    private static SoapMarshaler smInstance = new DocumentReviewSoapDOMarshaler();


    private DocumentReviewSoapDOMarshaler() {
        // private to guarantee singleton
    }
}
