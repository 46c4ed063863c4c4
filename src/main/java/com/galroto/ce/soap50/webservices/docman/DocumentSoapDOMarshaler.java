/*
 * Converts documents in both directions between the SOAP transfer object DocumentSoapDO and the
 * server-side DocumentDO. soapToRmi and rmiToSoap each build an empty target object and hand it to
 * the matching protected method. That method copies the document-specific fields one by one and
 * then calls the superclass to copy the inherited item fields. The locale is the only field whose
 * type changes: LocaleMarshaler turns the SOAP string into a Locale and back.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.marshaling.LocaleMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDOMarshaler;
import com.vasoftware.sf.server.services.docman.DocumentDO;

import java.util.Locale;

public class DocumentSoapDOMarshaler extends ItemSoapDOMarshaler {

    /**
     * The single shared instance is created when the class loads, and the private constructor
     * keeps it the only one; it holds no per-call state, so every caller can share it.
     */
    private static SoapMarshaler smInstance = new DocumentSoapDOMarshaler();

    private DocumentSoapDOMarshaler() {}

    public static SoapMarshaler getInstance() {
        return DocumentSoapDOMarshaler.smInstance;
    }
    
    /**
     * The argument must be a DocumentSoapDO or the cast throws ClassCastException; the returned
     * DocumentDO is always newly created.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        DocumentSoapDO soapDO = (DocumentSoapDO) soapObject;
        DocumentDO rmiDO = new DocumentDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }
    
    /**
     * Protected so that subclass marshalers can fill a target object they created themselves; both
     * arguments must already be of the document types cast below.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {
        DocumentSoapDO soapDO = (DocumentSoapDO) soapObject;
        DocumentDO rmiDO = (DocumentDO) rmiObject;
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setDocumentVersion(soapDO.getDocumentVersion());
        rmiDO.setCurrentVersion(soapDO.getCurrentVersion());
        rmiDO.setLatestVersion(soapDO.getLatestVersion());
        rmiDO.setVersionComment(soapDO.getVersionComment());
        // The SOAP getter returns a clone of its Date, so the DocumentDO never shares the SOAP
        // object's Date instance.
        rmiDO.setDateVersionCreated(soapDO.getDateVersionCreated());
        rmiDO.setVersionCreatedBy(soapDO.getVersionCreatedBy());

        // Locale Conversion
        rmiDO.setLocale((Locale) LocaleMarshaler.getInstance().soapToRmi(soapDO.getLocale()));

        rmiDO.setMimeType(soapDO.getMimeType());
        rmiDO.setFileName(soapDO.getFileName());
        rmiDO.setFileSize(soapDO.getFileSize());
        rmiDO.setFileUrl(soapDO.getFileUrl());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setLockedBy(soapDO.getLockedBy());

        // Runs after the document fields so that the inherited item fields are copied by the
        // superclass into the same DocumentDO.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }
    
    /**
     * The reverse direction: the argument must be a DocumentDO, and a fresh DocumentSoapDO is
     * filled and returned.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        DocumentSoapDO soapDO = new DocumentSoapDO();
        DocumentDO rmiDO = (DocumentDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
    
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException {
        DocumentSoapDO soapDO = (DocumentSoapDO) soapObject;
        DocumentDO rmiDO = (DocumentDO) rmiObject;

        // DocumentSoapDO.setDescription passes the text through SoapSafeString.makeSafe, so the
        // SOAP copy holds makeSafe's result, not necessarily the raw server value;
        // setVersionComment below does the same.
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setDocumentVersion(rmiDO.getDocumentVersion());
        soapDO.setCurrentVersion(rmiDO.getCurrentVersion());
        soapDO.setLatestVersion(rmiDO.getLatestVersion());
        soapDO.setVersionComment(rmiDO.getVersionComment());
        // The SOAP setter stores a new Date built from the millisecond value, or null when the
        // server date is null.
        soapDO.setDateVersionCreated(rmiDO.getDateVersionCreated());
        soapDO.setVersionCreatedBy(rmiDO.getVersionCreatedBy());

        // Locale Conversion
        soapDO.setLocale((String) LocaleMarshaler.getInstance().rmiToSoap(rmiDO.getLocale()));

        soapDO.setMimeType(rmiDO.getMimeType());
        soapDO.setFileName(rmiDO.getFileName());
        soapDO.setFileSize(rmiDO.getFileSize());
        soapDO.setFileUrl(rmiDO.getFileUrl());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setLockedBy(rmiDO.getLockedBy());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
    
}
