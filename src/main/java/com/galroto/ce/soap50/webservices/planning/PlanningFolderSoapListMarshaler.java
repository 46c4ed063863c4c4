package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.planning.PlanningFolderList;
import com.vasoftware.sf.server.services.planning.PlanningFolderRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JavaBeans PlanningFolderSoapList <--> PlanningFolderList marshaling.
 *
 */
public class PlanningFolderSoapListMarshaler extends AbstractSoapMarshaler
{
    /**
     * Created eagerly at class load, so every caller shares one stateless instance.
     */
    private static SoapMarshaler smInstance = new PlanningFolderSoapListMarshaler();

    private PlanningFolderSoapListMarshaler()
    {
        // Singleton.
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /**
     * SOAP to RMI marshaling of a PlanningFolderSoapList is not supported.
     *
     * @param soapObject a SOAP object (PlanningFolderSoapList)
     * @return never returns normally
     * @throws SoapMarshalingException always
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(Object, Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Converts a RMI object (PlanningFolderList<PlanningFolderRow>) into the corresponding SOAP object (PlanningFolderSoapList)
     *
     * @param rmiObject a RMI object (PlanningFolderList<PlanningFolderRow>)
     * @return a SOAP object (PlanningFolderSoapList)
     * @throws SoapMarshalingException if there is some issue with marshaling
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        PlanningFolderSoapList soapList = new PlanningFolderSoapList();
        PlanningFolderList<PlanningFolderRow> rmiList = (PlanningFolderList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(Object, Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        // Convert the RMI object into the SOAP object.
        PlanningFolderSoapList soapList = (PlanningFolderSoapList) soapObject;
        PlanningFolderList rmiList = (PlanningFolderList) rmiObject;

        // Marshal each "row" for the SOAP object.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext())
        {
            PlanningFolderRow rmiRow = (PlanningFolderRow) rmiRows.next();
            PlanningFolderSoapRow soapRow =
                    (PlanningFolderSoapRow) PlanningFolderSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // An empty RMI list yields a zero-length array, not null, so clients can index the rows
        // without a null check.
        soapList.setDataRows((PlanningFolderSoapRow[]) soapRows.toArray(new PlanningFolderSoapRow[0]));

        // Make sure any super signatures are also added.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
