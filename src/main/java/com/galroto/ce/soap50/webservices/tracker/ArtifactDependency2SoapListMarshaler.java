/*
 * Converts a server-side ArtifactDependencyList into an ArtifactDependency2SoapList.
 * protectedRmiToSoap walks the list, marshals each ArtifactDependencyRow through the shared
 * ArtifactDependency2SoapRowMarshaler, and stores the results as an array before handing the pair
 * to the base class. Both SOAP-to-RMI methods refuse the reverse conversion and always throw.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyList;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArtifactDependency2SoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Built once at class load; getInstance returns this object typed as SoapMarshaler.
     */
    private static SoapMarshaler smInstance = new ArtifactDependency2SoapListMarshaler();

    private ArtifactDependency2SoapListMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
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
        ArtifactDependency2SoapList soapList = new ArtifactDependency2SoapList();
        ArtifactDependencyList rmiList = (ArtifactDependencyList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        ArtifactDependency2SoapList soapList = (ArtifactDependency2SoapList) soapObject;
        // A null rmiObject gets through this cast and fails with NullPointerException when the
        // iterator is requested next.
        ArtifactDependencyList rmiList = (ArtifactDependencyList) rmiObject;

        // Marshal each row
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext())
        {
            ArtifactDependencyRow rmiRow = (ArtifactDependencyRow)rmiRows.next();
            // This cast relies on the row marshaler returning an ArtifactDependency2SoapRow for
            // each row it is given.
            ArtifactDependency2SoapRow soapRow = (ArtifactDependency2SoapRow)ArtifactDependency2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The array is presized to the row count, so toArray fills it and returns it directly.
        // With zero rows the result is an empty array, not null.
        soapList.setDataRows((ArtifactDependency2SoapRow[]) soapRows.toArray(new ArtifactDependency2SoapRow[soapRows.size()]));

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
