/*
 * Converts a server-side ArtifactList into an Artifact2SoapList by passing each ArtifactRow
 * through the shared Artifact2SoapRowMarshaler and storing the results as an array. The
 * SOAP-to-RMI direction throws on every call. getInstance returns the concrete class type rather
 * than SoapMarshaler.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Artifact2SoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * An eagerly built single instance; the private constructor blocks any other.
     */
    private static Artifact2SoapListMarshaler smInstance = new Artifact2SoapListMarshaler();

    private Artifact2SoapListMarshaler() {
        super();
    }

    public static Artifact2SoapListMarshaler getInstance() {
        return smInstance;
    }

    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Artifact2SoapList soapList = new Artifact2SoapList();
        ArtifactList rmiList = (ArtifactList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        Artifact2SoapList soapList = (Artifact2SoapList) soapObject;
        // Null input passes both casts, then throws NullPointerException when the iterator is
        // requested.
        ArtifactList rmiList = (ArtifactList) rmiObject;

        // Marshal each row
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ArtifactRow rmiRow = (ArtifactRow) rmiRows.next();
            // Each row goes through the shared row marshaler, whose rmiToSoap always returns a new
            // Artifact2SoapRow, so this cast holds.
            Artifact2SoapRow soapRow = (Artifact2SoapRow) Artifact2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // An empty list yields a zero-length array, never null, and the row order follows the
        // list's iterator.
        soapList.setDataRows((Artifact2SoapRow[]) soapRows.toArray(new Artifact2SoapRow[0]));

        // Called after the rows are stored.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
