/*
 * Turns a server-side TaskList into a TaskSoapList, and only in that direction. Each row goes
 * through the shared TaskSoapRowMarshaler, and the results are stored as an array. Both
 * SOAP-to-RMI methods throw on every call.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.taskmgr.TaskList;
import com.vasoftware.sf.server.services.taskmgr.TaskRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Built once when the class loads. The private constructor leaves getInstance as the only way
     * to reach it.
     */
    private static SoapMarshaler smInstance = new TaskSoapListMarshaler();

    private TaskSoapListMarshaler() {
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
        TaskSoapList soapList = new TaskSoapList();
        TaskList rmiList = (TaskList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        TaskSoapList soapList = (TaskSoapList) soapObject;
        // A null rmiObject gets through this cast and the one in rmiToSoap, then fails with
        // NullPointerException when the iterator is requested.
        TaskList rmiList = (TaskList) rmiObject;

        // Marshal each row
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            TaskRow rmiRow = (TaskRow) rmiRows.next();
            TaskSoapRow soapRow = (TaskSoapRow) TaskSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The empty array argument only fixes the element type. No rows give a zero-length array
        // rather than null, and three rows give three elements in iteration order.
        soapList.setDataRows((TaskSoapRow[]) soapRows.toArray(new TaskSoapRow[0]));

        // Called last, so the base class receives a list whose rows are already set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
