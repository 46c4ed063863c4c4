/*
 * Converts a server-side DocumentFolderList into a DocumentFolderSoapList for SOAP replies, and
 * refuses the opposite direction with a SoapMarshalingException. rmiToSoap creates the SOAP list
 * and hands both objects to protectedRmiToSoap. That method turns each RMI row into a SOAP row
 * through the shared DocumentFolderSoapRowMarshaler instance, stores the rows as an array, then
 * lets the superclass do its part on the same pair. A single instance is shared through
 * getInstance.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.docman.DocumentFolderList;
import com.vasoftware.sf.server.services.docman.DocumentFolderRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DocumentFolderSoapListMarshaler 
extends AbstractSoapMarshaler {

    /**
     * Both SOAP-to-RMI entry points throw, so folder lists cannot be rebuilt from SOAP.
     */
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
        DocumentFolderSoapList soapList = new DocumentFolderSoapList();
        // The cast fails with ClassCastException for anything other than a DocumentFolderList.
        DocumentFolderList rmiList = (DocumentFolderList)pRmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

     protected void protectedRmiToSoap(Object pSoapObject, Object pRmiObject)
            throws SoapMarshalingException {
        
        DocumentFolderSoapList soapList = (DocumentFolderSoapList)pSoapObject;
        DocumentFolderList rmiList = (DocumentFolderList)pRmiObject;
        
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        DocumentFolderSoapRow[] dataRows;
        
        // Rows keep the iteration order of the RMI list; an empty list yields a zero-length array
        // rather than null.
        while (rmiRows.hasNext()) {
            DocumentFolderRow rmiRow = (DocumentFolderRow)rmiRows.next();
            // Each element must be a DocumentFolderRow; row conversion is delegated so the folder
            // field mapping lives in one marshaler.
            DocumentFolderSoapRow soapRow = (DocumentFolderSoapRow)DocumentFolderSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        dataRows = (DocumentFolderSoapRow[])soapRows.toArray(new DocumentFolderSoapRow[0]);
        soapList.setDataRows(dataRows);
        
        // Runs only after the rows are set, letting the base marshaler work on the same SOAP
        // object.
        super.protectedRmiToSoap(pSoapObject, pRmiObject);
        
    }


    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    private static SoapMarshaler smInstance = new DocumentFolderSoapListMarshaler();

    private DocumentFolderSoapListMarshaler() {
        // private to guarantee singleton
    }

}
