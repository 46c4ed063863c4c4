/*
 * Turns a server PageRow into a PageSoapRow for SOAP replies; the reverse direction is rejected.
 * rmiToSoap creates an empty row and calls protectedRmiToSoap. That method copies the visibility
 * flag and display position, then lets FolderSoapRowMarshaler fill the inherited folder columns.
 * PageSoapListMarshaler calls rmiToSoap once for each row of a page list.
 */
package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.page.PageRow;

/**
 * A Marshaler class for <code>PageSoapRow</code>
 */
public class PageSoapRowMarshaler extends FolderSoapRowMarshaler {
    /**
     * Shared instance; per-row data lives only in local variables.
     */
    private static SoapMarshaler smInstance = new PageSoapRowMarshaler();

    /**
     * Private constructor; use getInstance() to obtain the singleton.
     */
    private PageSoapRowMarshaler() {
    }

    /**
     * Return the singleton instance for this marshaler
     *
     * @return The marshaler instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * DataList marshaling (SOAP->RMI) not supported!
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Rows are output-only, so converting a PageSoapRow back to a server row always fails.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object, java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // The protected path also throws, so it cannot be used to bypass the check in soapToRmi.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PageSoapRow soapRow = new PageSoapRow();
        // A non-null argument that is not a PageRow fails here with a ClassCastException.
        PageRow rmiRow = (PageRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    /*
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PageSoapRow soapRow = (PageSoapRow) soapObject;
        PageRow rmiRow = (PageRow) rmiObject;

        soapRow.setVisible(rmiRow.getVisible());
	    soapRow.setDisplayPosition(rmiRow.getDisplayPosition());
        // The folder-level columns are copied after the page-specific ones.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
