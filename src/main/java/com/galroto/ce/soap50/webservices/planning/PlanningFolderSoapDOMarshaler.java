/*
 * Converts planning folders between the SOAP bean and the service data object, copying the start
 * and end dates here and leaving the other folder fields to the parent FolderSoapDOMarshaler. Each
 * public method creates the target object and passes both objects to the matching protected fill
 * method. That method copies the two dates and then calls the parent's fill method on the same
 * pair. The class has no fields of its own, so the one shared instance from getInstance is used
 * for every call.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.planning.PlanningFolderDO;

/**
 * Performs marshaling between <code>PlanningFolderSoapDO</code> used for
 * WS access and <code>PlanningFolderDO</code> used for service access.
 */
public class PlanningFolderSoapDOMarshaler
    extends FolderSoapDOMarshaler
{
    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static SoapMarshaler smInstance = new PlanningFolderSoapDOMarshaler();

    private PlanningFolderSoapDOMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject)
        throws SoapMarshalingException
    {
        PlanningFolderSoapDO soapDO = (PlanningFolderSoapDO) soapObject;
        PlanningFolderDO rmiDO = new PlanningFolderDO();

        // Filling through the overridable protected method copies the dates and the inherited
        // folder fields in one call.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        // The parameters are Object to match the parent's fill signature, so passing any other
        // type throws ClassCastException here.
        PlanningFolderSoapDO soapDO = (PlanningFolderSoapDO) soapObject;
        PlanningFolderDO rmiDO = (PlanningFolderDO) rmiObject;

        // Planning folder dates.
        rmiDO.setStartDate(soapDO.getStartDate());
        // The parent is called only after the dates are set, on the same two objects, so both
        // levels fill one target.
        rmiDO.setEndDate(soapDO.getEndDate());

        // And delegate up to parent.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject)
        throws SoapMarshalingException
    {
        PlanningFolderSoapDO soapDO = new PlanningFolderSoapDO();
        PlanningFolderDO rmiDO = (PlanningFolderDO) rmiObject;

        // The SOAP object always comes first and the RMI object second, in both directions,
        // whichever one is the target.
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        PlanningFolderSoapDO soapDO = (PlanningFolderSoapDO) soapObject;
        PlanningFolderDO rmiDO = (PlanningFolderDO) rmiObject;

        // Planning folder dates.
        soapDO.setStartDate(rmiDO.getStartDate());
        soapDO.setEndDate(rmiDO.getEndDate());

        // And delegate up to parent.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
