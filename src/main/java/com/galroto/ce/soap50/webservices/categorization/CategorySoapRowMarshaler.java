/*
 * Converts a server-side CategoryRow into a CategorySoapRow, and is used by the list marshaler for
 * each row through a single shared instance. rmiToSoap creates an empty SOAP row and fills it
 * through protectedRmiToSoap, which leaves all the field copying to the folder row marshaler. The
 * reverse direction throws.
 */
package com.galroto.ce.soap50.webservices.categorization;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.categorization.CategoryRow;

/**
 * Marshaler for CategorySoapRow
 */
public class CategorySoapRowMarshaler extends FolderSoapRowMarshaler
{
    private static SoapMarshaler smInstance = new CategorySoapRowMarshaler();
    
    
    /**
     * Constructor
     */
    private CategorySoapRowMarshaler()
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
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        // Both SOAP-to-server paths throw SoapMarshalingException, so a received row can't be
        // turned back into a CategoryRow.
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
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        CategorySoapRow soapObject = new CategorySoapRow();
        // If the argument is not a CategoryRow, this cast throws ClassCastException before any
        // field is copied.
        CategoryRow rmiRow = (CategoryRow) rmiObject;
        protectedRmiToSoap(soapObject, rmiRow);
        return soapObject;
    }


    /**
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        // No category-specific fields are set here; the folder row marshaler fills the whole row.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
