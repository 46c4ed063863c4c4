/*
 * Converts a server-side ArtifactList into an ArtifactSoapList, RMI to SOAP only, since the
 * SOAP-to-RMI methods throw. Each row goes through the shared ArtifactSoapRowMarshaler instance.
 * The collected rows become the list's array before the base class step runs.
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

/**
 * Marshal a SF ArtifactList to an SOAP artifact data list.
 */
public class ArtifactSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Constructor for singleton.
     */
    private ArtifactSoapListMarshaler() {
        super();
    }

    /**
     * Returns the one shared instance built when the class is initialised; unlike the detail list
     * marshaler, it takes no session key.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapList soapList = new ArtifactSoapList();
        ArtifactList rmiList = (ArtifactList)rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapList soapList = (ArtifactSoapList)soapObject;
        ArtifactList rmiList = (ArtifactList)rmiObject;
        // Every element must be an ArtifactRow or the cast in the loop throws; an empty list gives
        // a zero-length array.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ArtifactRow rmiRow = (ArtifactRow)rmiRows.next();
            ArtifactSoapRow soapRow = (ArtifactSoapRow)ArtifactSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        soapList.setDataRows((ArtifactSoapRow[])soapRows.toArray(new ArtifactSoapRow[0]));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Created once at class initialisation, so getInstance never returns null.
     */
    private static SoapMarshaler smInstance = new ArtifactSoapListMarshaler();
}
