/*
 * Converts one server-side project member row into a ProjectMemberSoapRow by copying the user
 * name, full name and email, then passing both objects to the parent class's own RMI-to-SOAP step.
 * The reverse direction is refused, since both SOAP-to-RMI methods throw.
 * ProjectMemberSoapListMarshaler calls rmiToSoap once per row through the shared singleton.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ProjectMemberRow;

/**
 * Simple marshaler for converting
 * {@link com.vasoftware.sf.server.services.core.ProjectMemberRow} object to
 * {@link ProjectMemberSoapRow}.
 * 
 */
public class ProjectMemberSoapRowMarshaler extends AbstractSoapMarshaler {
    /** Private instance for a singleton. */
    private static SoapMarshaler smInstance = new ProjectMemberSoapRowMarshaler();

    /**
     * Private constructor for a singleton.
     */
    private ProjectMemberSoapRowMarshaler() {

    }

    /**
     * Gets private singleton instance of this marshaler.
     * 
     * @return singleton instance
     */
    public static SoapMarshaler getInstance() {
        // The same stateless instance serves every caller, including each pass of the list
        // marshaler's loop.
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // This always throws, so this row type can be produced from server data but never read
        // back from SOAP.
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
        // Each call builds a new SOAP row, so results from separate calls share no state.
        ProjectMemberSoapRow soapRow = new ProjectMemberSoapRow();
        ProjectMemberRow rmiRow = (ProjectMemberRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ProjectMemberSoapRow soapRow = (ProjectMemberSoapRow) soapObject;
        ProjectMemberRow rmiRow = (ProjectMemberRow) rmiObject;

        // The RMI getter is getUsername and the SOAP setter is setUserName, and each value is
        // copied as returned, without checks.
        soapRow.setUserName(rmiRow.getUsername());
        soapRow.setFullName(rmiRow.getFullName());
        soapRow.setEmail(rmiRow.getEmail());

        // process super...
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
