/*
 * Fills a TaskGroupSoapRow from a TaskGroupRow through a single shared instance, and refuses the
 * reverse direction with SoapMarshalingException. rmiToSoap makes an empty row. protectedRmiToSoap
 * copies status, rollup and overdue flag before the FolderSoapRowMarshaler step copies the
 * inherited fields.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupRow;

/**
 * Performs marshaling between <code>TaskGroupSoapRow</code> and
 * <code>TaskGroupRow</code>.
 */
public class TaskGroupSoapRowMarshaler
    extends FolderSoapRowMarshaler
{
    /**
     * TaskGroupSoapListMarshaler reuses this instance for every row, so the class must keep no
     * per-call state, and it has no instance fields.
     */
    private static SoapMarshaler smInstance = new TaskGroupSoapRowMarshaler();

    private TaskGroupSoapRowMarshaler()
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
        // Rows are output-only, and a SOAP row can't be turned back into a TaskGroupRow.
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
        TaskGroupSoapRow soapObject = new TaskGroupSoapRow();
        TaskGroupRow rmiObj = (TaskGroupRow) rmiObject;

        protectedRmiToSoap(soapObject,rmiObj);
        return soapObject;
    }

    //- PROTECTED REGION

    protected void protectedRmiToSoap
        (Object soapObject,Object rmiObject)
        throws SoapMarshalingException
    {
        // Both casts rely on rmiToSoap having built a TaskGroupSoapRow, and a wrong RMI type
        // throws ClassCastException.
        TaskGroupSoapRow soapDO = (TaskGroupSoapRow) soapObject;
        TaskGroupRow rmiDO = (TaskGroupRow) rmiObject;

        // Specific fields.
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusRollup(rmiDO.getStatusRollup());
        soapDO.setOverdueTasks(rmiDO.getOverdueTasks());

        // And delegate up.
        super.protectedRmiToSoap(soapObject,rmiObject);
    }
}
