/*
 * Turns a service-side TaskGroupList into a TaskGroupSoapList in one direction only, since both
 * SOAP-to-RMI methods throw. rmiToSoap creates the empty SOAP list. protectedRmiToSoap walks the
 * RMI rows, converts each one with the TaskGroupSoapRowMarshaler singleton and stores the results
 * as an array. It then hands both objects to AbstractSoapMarshaler.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupList;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Performs marshaling between <code>TaskGroupSoapList</code> used for
 * WS access and <code>TaskGroupList</code> used for service access.
 */
public class TaskGroupSoapListMarshaler
    extends AbstractSoapMarshaler
{
    private static SoapMarshaler smInstance = new TaskGroupSoapListMarshaler();

    private TaskGroupSoapListMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }


    //- PUBLIC METHODS

    public Object soapToRmi(Object soapObject)
        throws SoapMarshalingException
    {
        // Any request to turn a SOAP list back into a service list ends here with a
        // SoapMarshalingException, so callers can't round-trip a list through this marshaler.
        throw new SoapMarshalingException(
            "DataList marshaling (SOAP->RMI) not supported!");
    }

    //- PROTECTED REGION

    protected void protectedSoapToRmi
        (Object soapObject,Object rmiObject)
        throws SoapMarshalingException
    {
        throw new SoapMarshalingException(
            "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject)
        throws SoapMarshalingException
    {
        TaskGroupSoapList  soapDO = new TaskGroupSoapList();
        TaskGroupList     rmiList = (TaskGroupList) rmiObject;

        // marshal rmiList into SOAP
        protectedRmiToSoap(soapDO,rmiList);
        return soapDO;
    }

    //- PROTECTED REGION

    protected void protectedRmiToSoap
        (Object soapObject,Object rmiObject)
        throws SoapMarshalingException
    {
        TaskGroupSoapList soapList = (TaskGroupSoapList) soapObject;
        TaskGroupList rmiList = (TaskGroupList) rmiObject;

        // Get the rows out of the rmi list.
        Iterator rmiRows = rmiList.iterator();
        // Rows are gathered in a list because the RMI list is only walked by iterator here, and
        // iteration order becomes array order.
        List soapRows = new ArrayList();

        // Convert each of the rows over to soap.
        while (rmiRows.hasNext())
        {
            // Each element must be a TaskGroupRow, or else this cast throws ClassCastException and
            // the partly built result is dropped.
            TaskGroupRow rmiRow = (TaskGroupRow) rmiRows.next();
            TaskGroupSoapRow soapRow = (TaskGroupSoapRow)
                TaskGroupSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        // Add the array of rows.
        TaskGroupSoapRow [] rows = (TaskGroupSoapRow[])
            soapRows.toArray(new TaskGroupSoapRow[0]);
        // An RMI list with no rows gives a zero-length array here, not null.
        soapList.setDataRows(rows);
        super.protectedRmiToSoap(soapObject,rmiObject);
    }
}
