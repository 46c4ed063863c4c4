/*
 * Turns a server-side CategoryList into a CategorySoapList, and works in that direction only: both
 * SOAP-to-server entry points throw SoapMarshalingException. rmiToSoap creates an empty SOAP list
 * and hands it to protectedRmiToSoap. That method converts each row through the shared row
 * marshaler, stores the rows as an array, and then passes both lists to the superclass.
 */
package com.galroto.ce.soap50.webservices.categorization;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.categorization.CategoryList;
import com.vasoftware.sf.server.services.categorization.CategoryRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for CategorySoapList
 */
public class CategorySoapListMarshaler extends AbstractSoapMarshaler
{
    /**
     * A single shared instance, created when the class loads; the constructor is private.
     */
    private static SoapMarshaler smInstance = new CategorySoapListMarshaler();
    
    
    /**
     * Constructor
     */
    private CategorySoapListMarshaler()
    {
    }
    
    
    /**
     * Get singleton instance of the marshaler
     * @return   Singleton instance
     */
    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }
    
    
    /**
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        // Any attempt to turn a received SOAP list back into a CategoryList fails here with this
        // exception.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }


    /**
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object, java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }


    /**
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        CategorySoapList soapObject = new CategorySoapList();
        CategoryList rmiList = (CategoryList) rmiObject;
        protectedRmiToSoap(soapObject, rmiList);
        return soapObject;
    }


    /**
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        CategorySoapList soapList = (CategorySoapList) soapObject;
        CategoryList rmiList = (CategoryList) rmiObject;
        
        Iterator it = rmiList.iterator();
        List itemList = new ArrayList();
        // Rows are converted in iteration order, so the array keeps the order of the source list.
        // An empty CategoryList gives a zero-length array, not null.
        while (it.hasNext())
        {
            CategoryRow rmiItem = (CategoryRow) it.next();
            CategorySoapRow soapItem = (CategorySoapRow) CategorySoapRowMarshaler.getInstance().rmiToSoap(rmiItem);
            itemList.add(soapItem);
        }
        CategorySoapRow[] soapArray = 
            (CategorySoapRow[]) itemList.toArray(new CategorySoapRow[0]);
        soapList.setDataRows(soapArray);
        // This runs after setDataRows, so the superclass sees a list whose data rows are already
        // filled.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    
}
