/*
 * Converts between TaskSoapDO and TaskDO in both directions through one shared instance. Each
 * public method creates an empty target and calls its protected partner. That partner copies the
 * thirteen task properties one to one and then lets ItemSoapDOMarshaler copy the inherited item
 * fields. Subclasses can call the protected methods on targets they create.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDOMarshaler;
import com.vasoftware.sf.server.services.taskmgr.TaskDO;

/**
 * Performs marshaling between <code>TaskSoapDO</code> used for WS access
 * and <code>TaskDO</code> used for service-access.
 */
public class TaskSoapDOMarshaler
    extends ItemSoapDOMarshaler
{
    /**
     * Built at class load, and the private constructor makes getInstance the only way to reach it.
     */
    private static SoapMarshaler smInstance = new TaskSoapDOMarshaler();

    private TaskSoapDOMarshaler()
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
        // An argument that is not a TaskSoapDO throws ClassCastException here.
        TaskSoapDO soapDO = (TaskSoapDO) soapObject;
        TaskDO rmiDO = new TaskDO();

        protectedSoapToRmi(soapDO,rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi
        (Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        TaskSoapDO soapDO = (TaskSoapDO) soapObject;
        TaskDO rmiDO = (TaskDO) rmiObject;

        // Specific fields.
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setEstimatedHours(soapDO.getEstimatedHours());
        // The SOAP getters return clones, so TaskDO receives its own Date objects and the SOAP
        // bean's dates stay unchanged whatever TaskDO does with them.
        rmiDO.setEstimationStart(soapDO.getEstimationStart());
        rmiDO.setStartDate(soapDO.getStartDate());
        rmiDO.setEndDate(soapDO.getEndDate());
        rmiDO.setPriority(soapDO.getPriority());
        rmiDO.setStatus(soapDO.getStatus());
        // Text reaching TaskDO is the makeSafe result stored when the SOAP bean was filled, not
        // the raw client string.
        rmiDO.setAccomplishments(soapDO.getAccomplishments());
        rmiDO.setPlanned(soapDO.getPlanned());
        rmiDO.setIssues(soapDO.getIssues());
        rmiDO.setRequiredHours(soapDO.getRequiredHours());
        rmiDO.setAssignedTo(soapDO.getAssignedTo());
        rmiDO.setIncludeWeekends(soapDO.getIncludeWeekends());

        // And delegate up to parent.
        super.protectedSoapToRmi(soapObject,rmiObject);
    }

    public Object rmiToSoap(Object rmiObject)
        throws SoapMarshalingException
    {
        TaskSoapDO soapDO = new TaskSoapDO();
        TaskDO rmiDO = (TaskDO) rmiObject;

        protectedRmiToSoap(soapDO,rmiDO);
        return soapDO;
    }

    /**
     * Going this way, setDescription and the three other text setters run makeSafe on the service
     * values, and the date setters copy them before storing.
     */
    protected void protectedRmiToSoap
        (Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        TaskSoapDO soapDO = (TaskSoapDO) soapObject;
        TaskDO rmiDO = (TaskDO) rmiObject;

        // Specific fields.
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setEstimatedHours(rmiDO.getEstimatedHours());
        soapDO.setEstimationStart(rmiDO.getEstimationStart());
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setEndDate(rmiDO.getEndDate());
        soapDO.setPriority(rmiDO.getPriority());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setAccomplishments(rmiDO.getAccomplishments());
        soapDO.setPlanned(rmiDO.getPlanned());
        soapDO.setIssues(rmiDO.getIssues());
        soapDO.setRequiredHours(rmiDO.getRequiredHours());
        soapDO.setAssignedTo(rmiDO.getAssignedTo());
        soapDO.setIncludeWeekends(rmiDO.getIncludeWeekends());

        // And delegate up to parent.
        super.protectedRmiToSoap(soapObject,rmiObject);
    }
}
