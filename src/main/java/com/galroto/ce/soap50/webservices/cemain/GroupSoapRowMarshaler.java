/*
 * Turns one server-side GroupRow into a GroupSoapRow by copying only the full name and
 * description. Conversion from SOAP back to GroupRow always throws. Callers reach one shared
 * instance through getInstance, and GroupSoapListMarshaler calls it once for each row.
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
public class GroupSoapRowMarshaler extends AbstractSoapMarshaler
{
    private static SoapMarshaler smInstance = new GroupSoapRowMarshaler();
    
    private GroupSoapRowMarshaler()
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
        GroupSoapRow soapRow = new GroupSoapRow();
        GroupRow rmiRow = (GroupRow)rmiObject;
        
        // The copy is kept in a separate method so it can fill a row created elsewhere before
        // chaining to the superclass.
        protectedRmiToSoap(soapRow, rmiRow);
        
        return soapRow;
    }
    
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        GroupSoapRow soapRow = (GroupSoapRow)soapObject;
        GroupRow rmiRow = (GroupRow)rmiObject;
        
        // The row's id is not copied, which is what sets this class apart from
        // Group2SoapRowMarshaler.
        soapRow.setFullName(rmiRow.getFullName());
        soapRow.setDescription((rmiRow.getDescription()));
        // The superclass copy runs after the group-specific fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
