/*
 * Turns a server ReleaseList into a ReleaseSoapList by running each ReleaseRow through
 * ReleaseSoapRowMarshaler and storing the results as an array. Converting a list from SOAP to the
 * server is refused with an exception. rmiToSoap creates the empty list bean and hands both sides
 * to protectedRmiToSoap, which fills the rows before calling the superclass step.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.frs.ReleaseList;
import com.vasoftware.sf.server.services.frs.ReleaseRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReleaseSoapListMarshaler extends
        AbstractSoapMarshaler {
    /**
     * The single shared instance, created when the class loads and returned by getInstance.
     */
    private static ReleaseSoapListMarshaler smInstance = new ReleaseSoapListMarshaler();

    private ReleaseSoapListMarshaler() {
    }

    public static ReleaseSoapListMarshaler getInstance() {
        return smInstance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Lists only go from server to client, so every call here throws, whatever the argument.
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
        ReleaseSoapList releaseSoapList = new ReleaseSoapList();
        ReleaseList releaseList = (ReleaseList) rmiObject;

        protectedRmiToSoap(releaseSoapList, releaseList);

        return releaseSoapList;
    }

    /*
     * (non-Javadoc)
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
     *           java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ReleaseSoapList releaseSoapList = (ReleaseSoapList) soapObject;
        ReleaseList releaseList = (ReleaseList) rmiObject;

        // Rows
        Iterator dataRows = releaseList.iterator();
        // Rows are collected in iteration order. An element that is not a ReleaseRow throws
        // ClassCastException and stops the whole conversion.
        List<ReleaseSoapRow> soapRows = new ArrayList<ReleaseSoapRow>();
        while (dataRows.hasNext()) {
            ReleaseRow row = (ReleaseRow) dataRows.next();

            // Each row goes through the shared row marshaler. Its getInstance is typed as
            // SoapMarshaler, so the result of rmiToSoap must be cast.
            ReleaseSoapRow soapRow = (ReleaseSoapRow)ReleaseSoapRowMarshaler.getInstance().rmiToSoap(row);
            soapRows.add(soapRow);
        }
        // toArray with a zero-length array returns an array of exactly the right size. Two
        // releases give a two-element array, and an empty list gives an empty array rather than
        // null.
        releaseSoapList.setDataRows((ReleaseSoapRow[])soapRows.toArray(
                new ReleaseSoapRow[0]));

        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
