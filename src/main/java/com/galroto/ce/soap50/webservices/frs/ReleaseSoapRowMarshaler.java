/*
 * Converts a server ReleaseRow into a ReleaseSoapRow for list results, and refuses the opposite
 * direction. rmiToSoap makes a new row and passes both objects to protectedRmiToSoap, which copies
 * status and maturity and then calls the FolderSoapRowMarshaler step. ReleaseSoapListMarshaler
 * calls it once per row.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.frs.ReleaseRow;

public class ReleaseSoapRowMarshaler extends
        FolderSoapRowMarshaler {
    /**
     * Declared as SoapMarshaler, so callers of getInstance must cast the Object that rmiToSoap
     * returns, as the list marshaler does.
     */
    private static SoapMarshaler smInstance = new ReleaseSoapRowMarshaler();

    private ReleaseSoapRowMarshaler() {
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
        // Always throws, because release rows are never built from SOAP input here.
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
        ReleaseSoapRow soapRow = new ReleaseSoapRow();
        // A wrong argument type fails at this cast with ClassCastException, before any field is
        // copied.
        ReleaseRow rmiRow = (ReleaseRow) rmiObject;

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
        ReleaseSoapRow soapRow = (ReleaseSoapRow) soapObject;
        ReleaseRow rmiRow = (ReleaseRow) rmiObject;

        // Only status and maturity are copied here, as they are, nulls included. The download
        // count that ReleaseSoapDOMarshaler carries is not set on the row in this step.
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setMaturity(rmiRow.getMaturity());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
