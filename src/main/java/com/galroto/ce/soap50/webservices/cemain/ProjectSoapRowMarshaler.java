/*
 * Builds a ProjectSoapRow from one server-side ProjectRow, copying the id's guid, the path string,
 * title, description and creation date, then letting the parent class add its shared fields. Only
 * this RMI-to-SOAP direction works, because both SOAP-to-RMI methods throw.
 * ProjectSoapListMarshaler calls rmiToSoap for every row of a project list.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.ProjectRow;

/**
 * Simple marshaler for converting
 * {@link com.vasoftware.sf.server.services.core.ProjectRow}object to
 * {@link ProjectSoapRow}.
 * 
 */
public class ProjectSoapRowMarshaler extends AbstractSoapMarshaler {
    /** Private instance for a singleton. */
    private static SoapMarshaler smInstance = new ProjectSoapRowMarshaler();

    /**
     * Private constructor for a singleton.
     */
    private ProjectSoapRowMarshaler() {

    }

    /**
     * Gets private singleton instance of this marshaler.
     * 
     * @return singleton instance
     */
    public static SoapMarshaler getInstance() {
        // The same stateless instance is returned on every call.
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // This always throws, so SOAP project rows are never converted back to server rows.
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
        ProjectSoapRow soapRow = new ProjectSoapRow();
        ProjectRow rmiRow = (ProjectRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ProjectSoapRow soapRow = (ProjectSoapRow) soapObject;
        ProjectRow rmiRow = (ProjectRow) rmiObject;

        // The id is optional: when the row has none, setId is skipped and the SOAP row keeps the
        // id it was created with.
        if (rmiRow.getId() != null) {
            soapRow.setId(rmiRow.getId().getGuid());
        }
        soapRow.setPath(rmiRow.getProjectPathString());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        // The creation date is passed across as the row returns it, with no conversion.
        soapRow.setDateCreated(rmiRow.getDateCreated());

        // process super...
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
