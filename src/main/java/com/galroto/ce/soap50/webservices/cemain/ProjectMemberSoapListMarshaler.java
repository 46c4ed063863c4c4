/*
 * Converts a server-side project member list into its SOAP form, in one direction only, because
 * both SOAP-to-RMI methods throw. rmiToSoap creates an empty ProjectMemberSoapList and passes it
 * to protectedRmiToSoap. That method walks the RMI list, converts each row through the shared
 * ProjectMemberSoapRowMarshaler singleton, stores the results as an array, and then lets the
 * parent class handle the list itself. No per-call state is kept, so one instance serves all
 * callers.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ProjectMemberList;
import com.vasoftware.sf.server.services.core.ProjectMemberRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Simple marshaler for converting
 * {@link com.vasoftware.sf.server.services.core.ProjectMemberList}
 * object to {@link ProjectMemberSoapList}.
 * 
 */
public class ProjectMemberSoapListMarshaler extends AbstractSoapMarshaler {

    /** Private instance for a singleton. */
    private static SoapMarshaler smInstance = new ProjectMemberSoapListMarshaler();

    /**
     * Private constructor for a singleton.
     */
    private ProjectMemberSoapListMarshaler() {

    }

    /**
     * Gets private singleton instance of this marshaler.
     * 
     * @return singleton instance
     */
    public static SoapMarshaler getInstance() {
        // The instance is created when the class loads, and the private constructor keeps it the
        // only one.
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // This always throws, so code that converts SOAP input of this type must expect a
        // SoapMarshalingException.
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
        // A new SOAP list is built on each call, and the cast below throws ClassCastException if
        // the argument is not a ProjectMemberList.
        ProjectMemberSoapList soapList = new ProjectMemberSoapList();
        ProjectMemberList rmiList = (ProjectMemberList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ProjectMemberSoapList soapList = (ProjectMemberSoapList) soapObject;
        ProjectMemberList rmiList = (ProjectMemberList) rmiObject;
        // process rows...
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        // Rows keep the iterator's order, so an RMI list of three members yields a three-element
        // array in that same order.
        while (rmiRows.hasNext()) {
            ProjectMemberRow rmiRow = (ProjectMemberRow) rmiRows.next();
            ProjectMemberSoapRow soapRow = (ProjectMemberSoapRow) ProjectMemberSoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // An empty RMI list gives a zero-length array rather than null, because toArray always
        // returns an array sized to the collected rows.
        soapList.setDataRows((ProjectMemberSoapRow[]) soapRows
                .toArray(new ProjectMemberSoapRow[0]));

        // process list
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
