/*
 * Turns a server-side file list into its SOAP list form, and works in that direction only.
 * rmiToSoap creates an empty SOAP list and passes it, with the source list, to protectedRmiToSoap.
 * That method converts each row through the shared instance of the row marshaler and stores the
 * results as an array. Both SOAP-to-RMI methods always throw.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.frs.FrsFileList;
import com.vasoftware.sf.server.services.frs.FrsFileRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts a FrsFileList into a FrsFileSoapList; it is output-only.
 */
public class FrsFileSoapListMarshaler extends
        AbstractSoapMarshaler {
    /**
     * Created once when the class loads. With the private constructor, this makes getInstance
     * return the same stateless marshaler every time.
     */
    private static FrsFileSoapListMarshaler smInstance = new FrsFileSoapListMarshaler();

    private FrsFileSoapListMarshaler() {
    }

    public static FrsFileSoapListMarshaler getInstance() {
        return smInstance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Conversion runs only from server objects to SOAP, so any SOAP-to-RMI request fails with
        // this exception.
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
        FrsFileSoapList frsFileSoapList = new FrsFileSoapList();
        // Any object other than a FrsFileList throws ClassCastException here. A null passes the
        // cast and fails later, when protectedRmiToSoap calls iterator().
        FrsFileList frsFileList = (FrsFileList) rmiObject;

        protectedRmiToSoap(frsFileSoapList, frsFileList);

        return frsFileSoapList;
    }

    /*
     * (non-Javadoc)
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
     *           java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        FrsFileSoapList frsFileSoapList = (FrsFileSoapList) soapObject;
        FrsFileList frsFileList = (FrsFileList) rmiObject;

        Iterator dataRows = frsFileList.iterator();
        List<FrsFileSoapRow> soapRows = new ArrayList<FrsFileSoapRow>();
        // Rows keep the order of the source list. An empty list gives a zero-length array rather
        // than null.
        while (dataRows.hasNext()) {
            FrsFileRow row = (FrsFileRow) dataRows.next();

            FrsFileSoapRow soapRow = (FrsFileSoapRow)FrsFileSoapRowMarshaler.getInstance().rmiToSoap(row);
            soapRows.add(soapRow);
        }
        frsFileSoapList.setDataRows((FrsFileSoapRow[])soapRows.toArray(
                new FrsFileSoapRow[0]));

        // Runs after the rows are stored and hands the same pair of objects to the parent class's
        // conversion.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
