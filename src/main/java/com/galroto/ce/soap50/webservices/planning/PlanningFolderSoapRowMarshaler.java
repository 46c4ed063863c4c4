package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.planning.PlanningFolderRow;

/**
 * JavaBeans PlanningFolderSoapRow <--> PlanningFolderRow marshaling.
 *
 */
public class PlanningFolderSoapRowMarshaler extends FolderSoapRowMarshaler
{
    /**
     * Created eagerly at class load, so every caller shares one stateless instance.
     */
    private static SoapMarshaler smInstance = new PlanningFolderSoapRowMarshaler();

    private PlanningFolderSoapRowMarshaler()
    {
        // Singleton
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /**
     * SOAP to RMI marshaling of a PlanningFolderSoapRow is not supported.
     *
     * @param soapObject a SOAP object (PlanningFolderSoapRow)
     * @return never returns normally
     * @throws SoapMarshalingException always
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Converts a RMI object (PlanningFolderRow) into the corresponding SOAP object (PlanningFolderSoapRow)
     *
     * @param rmiObject a RMI object (PlanningFolderRow)
     * @return a SOAP object (PlanningFolderSoapRow)
     * @throws SoapMarshalingException if there is some issue with marshaling
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        PlanningFolderSoapRow soapRow = new PlanningFolderSoapRow();
        PlanningFolderRow rmiRow = (PlanningFolderRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        // Convert the RMI object into the SOAP object.
        PlanningFolderSoapRow soapRow = (PlanningFolderSoapRow) soapObject;
        PlanningFolderRow rmiRow = (PlanningFolderRow) rmiObject;
        // Only the start and end dates are planning specific; the dates are passed through as
        // returned by the RMI row.
        soapRow.setStartDate(rmiRow.getStartDate());
        soapRow.setEndDate(rmiRow.getEndDate());

        // Make sure any super signatures are also added.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
