/*
 * Builds a Tracker2SoapList from a TrackerList by converting each row with
 * Tracker2SoapRowMarshaler and collecting the results into an array. The SOAP-to-RMI direction
 * always throws. As with the other marshalers, callers use the shared instance from getInstance,
 * and rmiToSoap only creates the target list before delegating to protectedRmiToSoap.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.TrackerList;
import com.vasoftware.sf.server.services.tracker.TrackerRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for the TrackerList RMI object.
 */
public class Tracker2SoapListMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new Tracker2SoapListMarshaler();

    private Tracker2SoapListMarshaler() {
        // Just cache the instance.
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Tracker2SoapList soapList = new Tracker2SoapList();
        TrackerList rmiList = (TrackerList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {

        Tracker2SoapList soapList = (Tracker2SoapList) soapObject;
        TrackerList rmiList = (TrackerList) rmiObject;

        // Iterate over the rows and add a SOAP version to a list.
        Iterator rmiRows = rmiList.iterator();
        // Rows keep the TrackerList's iteration order. An empty TrackerList produces a zero-length
        // array, not null.
        List<Tracker2SoapRow> soapRows = new ArrayList<Tracker2SoapRow>();
        while (rmiRows.hasNext()) {
            TrackerRow rmiRow = (TrackerRow) rmiRows.next();
            // A failure on any single row ends the whole conversion with that row's
            // SoapMarshalingException.
            Tracker2SoapRow soapRow = (Tracker2SoapRow) Tracker2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        // Convert the generic list into an array and add to the return SOAP object.
        soapList.setDataRows(soapRows.toArray(new Tracker2SoapRow[0]));

        // The superclass step runs only after the rows array has been set on the SOAP list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
