/*
 * Turns one server-side GroupRow into a Group2SoapRow by copying the full name, the description
 * and the id's GUID string. Conversion from SOAP back to GroupRow always throws. Callers reach one
 * shared instance through getInstance, and Group2SoapListMarshaler calls it once for each row.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.group.GroupRow;

/**
 * Marshaler for <code>GroupRow</code>. 
 * 
 */
public class Group2SoapRowMarshaler extends AbstractSoapMarshaler
{
    private static SoapMarshaler smInstance = new Group2SoapRowMarshaler();
    
    private Group2SoapRowMarshaler()
    {
    }
    
    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }
    
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        // Refuses the SOAP-to-RMI direction, and protectedSoapToRmi below refuses it too.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }
    
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }
    
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        Group2SoapRow soapRow = new Group2SoapRow();
        GroupRow rmiRow = (GroupRow)rmiObject;
        
        // The copy is kept in a separate method so it can fill a row created elsewhere before
        // chaining to the superclass.
        protectedRmiToSoap(soapRow, rmiRow);
        
        return soapRow;
    }
    
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        Group2SoapRow soapRow = (Group2SoapRow)soapObject;
        GroupRow rmiRow = (GroupRow)rmiObject;
        
        soapRow.setFullName(rmiRow.getFullName());
        soapRow.setDescription((rmiRow.getDescription()));
        // Unlike GroupSoapRowMarshaler, this copies the id as its GUID string, so getId() must not
        // return null.
        soapRow.setId(rmiRow.getId().getGuid());
        // The superclass copy runs after the group-specific fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
