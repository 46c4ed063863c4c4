/*
 * Converts a server-side DocumentFolderRow into a DocumentFolderSoapRow, and refuses conversion
 * back from SOAP with a SoapMarshalingException. rmiToSoap builds an empty SOAP row and relies on
 * FolderSoapRowMarshaler to copy fields, since the override adds nothing. The instance from
 * getInstance is the one DocumentFolderSoapListMarshaler uses for each row.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.docman.DocumentFolderRow;

public class DocumentFolderSoapRowMarshaler 
extends FolderSoapRowMarshaler {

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
        DocumentFolderSoapRow soapRow = new DocumentFolderSoapRow();
        // The cast fails for any object that is not a DocumentFolderRow, before any field is
        // copied.
        DocumentFolderRow rmiRow = (DocumentFolderRow)pRmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

     protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject)
            throws SoapMarshalingException {
        
        // No document-specific fields exist, so every copied value comes from the folder row base
        // marshaler.
        super.protectedRmiToSoap(pSoapObject, pRmiObject);
        
    }


    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    private static SoapMarshaler smInstance = new DocumentFolderSoapRowMarshaler();

    private DocumentFolderSoapRowMarshaler() {
        // private to guarantee singleton
    }

}
