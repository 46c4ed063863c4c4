/*
 * Converts between TaskGroupSoapDO and TaskGroupDO in both directions through one shared instance.
 * Each public method builds a fresh target object. A protected method then copies the status,
 * overdue flag and rollup, and finally calls the FolderSoapDOMarshaler version to copy the
 * inherited folder fields. Subclasses can reuse the protected step on objects they create
 * themselves.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupDO;

/**
 * Performs marshaling between <code>TaskGroupSoapDO</code> used for
 * WS access and <code>TaskGroupDO</code> used for service access.
 */
public class TaskGroupSoapDOMarshaler
    extends FolderSoapDOMarshaler
{
    /**
     * Created once at class load, and the private constructor leaves getInstance as the only way
     * to reach a marshaler of this type.
     */
    private static SoapMarshaler smInstance = new TaskGroupSoapDOMarshaler();

    private TaskGroupSoapDOMarshaler()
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
        // An argument that is not a TaskGroupSoapDO fails here with ClassCastException rather than
        // with a SoapMarshalingException.
        TaskGroupSoapDO soapDO = (TaskGroupSoapDO) soapObject;
        TaskGroupDO rmiDO = new TaskGroupDO();

        protectedSoapToRmi(soapDO,rmiDO);
        return rmiDO;
    }

    //- PROTECTED REGION

    protected void protectedSoapToRmi
        (Object soapObject,Object rmiObject)
        throws SoapMarshalingException
    {
        TaskGroupSoapDO soapDO = (TaskGroupSoapDO) soapObject;
        TaskGroupDO rmiDO = (TaskGroupDO) rmiObject;

        // Task Group status.
        rmiDO.setStatus(soapDO.getStatus());

        // Additional Task Group fields.
        rmiDO.setOverdueTasks(soapDO.getOverdueTasks());
        rmiDO.setStatusRollup(soapDO.getStatusRollup());

        // And delegate up to parent.
        super.protectedSoapToRmi(soapObject,rmiObject);
    }

    public Object rmiToSoap(Object rmiObject)
        throws SoapMarshalingException
    {
        TaskGroupSoapDO soapDO = new TaskGroupSoapDO();
        // The new SOAP bean starts empty, so every field it exposes comes only from the copies
        // made in protectedRmiToSoap and in the parent step.
        TaskGroupDO rmiDO = (TaskGroupDO) rmiObject;

        protectedRmiToSoap(soapDO,rmiDO);
        return soapDO;
    }

    //- PROTECTED REGION

    protected void protectedRmiToSoap
        (Object soapObject,Object rmiObject)
        throws SoapMarshalingException
    {
        TaskGroupSoapDO soapDO = (TaskGroupSoapDO) soapObject;
        TaskGroupDO rmiDO = (TaskGroupDO) rmiObject;

        // Task Group status.
        soapDO.setStatus(rmiDO.getStatus());

        // Additional Task Group fields.
        soapDO.setOverdueTasks(rmiDO.getOverdueTasks());
        soapDO.setStatusRollup(rmiDO.getStatusRollup());

        // And delegate up to parent.
        super.protectedRmiToSoap(soapObject,rmiObject);
    }
}
