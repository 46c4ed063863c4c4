/*
 * Converts group data between the server-side GroupDO and the SOAP-side GroupSoapDO, in both
 * directions. Each public method makes a new target and passes both objects to the matching
 * protected method. That method copies the full name and description, then hands off to
 * ObjectSoapDOMarshaler for the fields that all objects share. Callers reach one shared instance
 * through getInstance.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.group.GroupDO;

/**
 * Object marshaler for <code>GroupDO</code>. 
 * 
 */
public class GroupSoapDOMarshaler extends ObjectSoapDOMarshaler
{
    private static SoapMarshaler smInstance = new GroupSoapDOMarshaler();
    
    private GroupSoapDOMarshaler()
    {
    }
    
    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }
    
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        GroupSoapDO soapDO = (GroupSoapDO)soapObject;
        GroupDO rmiDO = new GroupDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * Copies the group fields first and then the inherited ones. Passing objects of other types
     * fails with ClassCastException.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        GroupSoapDO soapDO = (GroupSoapDO)soapObject;
        GroupDO rmiDO = (GroupDO)rmiObject;
        rmiDO.setFullName(soapDO.getFullName());
        rmiDO.setDescription(soapDO.getDescription());
        // The super call is what fills the common object fields, and without it they stay unset on
        // the GroupDO.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }
    
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        GroupSoapDO soapDO = new GroupSoapDO();
        GroupDO rmiDO = (GroupDO)rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
    
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        // This mirrors protectedSoapToRmi with source and target swapped.
        GroupSoapDO soapDO = (GroupSoapDO)soapObject;
        GroupDO rmiDO = (GroupDO)rmiObject;
        soapDO.setFullName(rmiDO.getFullName());
        soapDO.setDescription(rmiDO.getDescription());
        // The inherited fields are copied last, just as in the other direction.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
