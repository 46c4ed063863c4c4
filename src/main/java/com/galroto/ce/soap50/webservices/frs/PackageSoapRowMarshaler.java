/*
 * Converts a server PackageRow into a PackageSoapRow for list results, and refuses the opposite
 * direction. rmiToSoap makes a new row and passes both objects to protectedRmiToSoap, which copies
 * the status and then calls the FolderSoapRowMarshaler step. PackageSoapListMarshaler calls it
 * once per row.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.frs.PackageRow;

public class PackageSoapRowMarshaler extends
        FolderSoapRowMarshaler {
    /**
     * Declared as SoapMarshaler, so callers of getInstance must cast the Object that rmiToSoap
     * returns, as the list marshaler does.
     */
    private static SoapMarshaler smInstance = new PackageSoapRowMarshaler();

    private PackageSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Always throws, because package rows are never built from SOAP input here.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
     * (non-Javadoc)
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object,
     *           java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PackageSoapRow soapRow = new PackageSoapRow();
        // A wrong argument type fails at this cast with ClassCastException, before any field is
        // copied.
        PackageRow rmiRow = (PackageRow) rmiObject;

        protectedRmiToSoap(soapRow, rmiRow);

        return soapRow;
    }

    /*
     * (non-Javadoc)
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
     *           java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PackageSoapRow soapRow = (PackageSoapRow) soapObject;
        PackageRow rmiRow = (PackageRow) rmiObject;

        // Status is the only package-specific value copied, and a null status is passed through as
        // null. It is set before the superclass step runs.
        soapRow.setStatus(rmiRow.getStatus());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
