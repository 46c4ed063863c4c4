/*
 * Turns a server-side project list into a ProjectSoapList for sending over SOAP, and rejects the
 * opposite direction in both SOAP-to-RMI methods. rmiToSoap makes an empty SOAP list and hands it,
 * with the RMI list, to protectedRmiToSoap. There each ProjectRow is converted by the
 * ProjectSoapRowMarshaler singleton and gathered into an array. The parent class then processes
 * the list-level data. The marshaler holds no call state, so the single instance can be reused
 * freely.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Simple marshaler for converting
 * {@link com.vasoftware.sf.server.services.core.ProjectList}
 * object to {@link ProjectSoapList}.
 * 
 */
public class ProjectSoapListMarshaler extends AbstractSoapMarshaler {

    /** Private instance for a singleton. */
    private static SoapMarshaler smInstance = new ProjectSoapListMarshaler();

    /**
     * Private constructor for a singleton.
     */
    private ProjectSoapListMarshaler() {

    }

    /**
     * Gets private singleton instance of this marshaler.
     * 
     * @return singleton instance
     */
    public static SoapMarshaler getInstance() {
        // One instance exists per class load, because the constructor is private.
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // This always throws, so a project list can be sent out but not rebuilt from SOAP input.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // A new SOAP list is made per call, and passing anything other than a ProjectList fails at
        // the cast.
        ProjectSoapList soapList = new ProjectSoapList();
        ProjectList rmiList = (ProjectList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ProjectSoapList soapList = (ProjectSoapList) soapObject;
        ProjectList rmiList = (ProjectList) rmiObject;
        // process rows...
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        // Each row is converted separately and added in iteration order, so for example two
        // projects give a two-element array, first to last.
        while (rmiRows.hasNext()) {
            ProjectRow rmiRow = (ProjectRow) rmiRows.next();
            ProjectSoapRow soapRow = (ProjectSoapRow) ProjectSoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // With no rows, toArray still returns a zero-length array, so the SOAP list never receives
        // null here.
        soapList.setDataRows((ProjectSoapRow[]) soapRows
                .toArray(new ProjectSoapRow[0]));

        // process list
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
