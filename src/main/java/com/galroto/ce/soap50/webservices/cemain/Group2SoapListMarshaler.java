/*
 * Converts a server-side GroupList into a Group2SoapList for sending over SOAP, and refuses the
 * reverse direction with a SoapMarshalingException. rmiToSoap creates an empty SOAP list and
 * delegates to protectedRmiToSoap. That method walks the GroupList, converts each GroupRow through
 * the shared Group2SoapRowMarshaler and stores the results as an array. Callers reach one shared
 * instance through getInstance.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for <code>GroupList</code>. 
 * 
 */
public class Group2SoapListMarshaler extends AbstractSoapMarshaler
{
    private static SoapMarshaler smInstance = new Group2SoapListMarshaler();
    
    private Group2SoapListMarshaler()
    {
    }
    
    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }
    
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        // Both SOAP-to-RMI entry points throw, so incoming group lists cannot be converted through
        // this class.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }
    
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }
    
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        Group2SoapList soapList = new Group2SoapList();
        // An argument of another type fails here with ClassCastException, not
        // SoapMarshalingException.
        GroupList rmiList = (GroupList)rmiObject;
        
        protectedRmiToSoap(soapList, rmiList);
        
        return soapList;
    }
    
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        Group2SoapList soapList = (Group2SoapList)soapObject;
        GroupList rmiList = (GroupList)rmiObject;
        
        // Marshal the rows
        Iterator i = rmiList.iterator();
        // Rows keep the iterator's order. An empty GroupList yields a zero-length array, not null.
        List rows = new ArrayList();
        while (i.hasNext())
        {
            GroupRow rmiRow = (GroupRow)i.next();
            // If any single row fails to convert, the exception propagates and the whole list
            // fails with it.
            Group2SoapRow row = (Group2SoapRow)Group2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            rows.add(row);
        }
        soapList.setDataRows((Group2SoapRow[])rows.toArray(new Group2SoapRow[0]));
        // The inherited copy runs last, after the rows have been stored on the SOAP list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
