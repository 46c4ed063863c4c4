/*
 * Converts a server-side wiki page list into its SOAP form, in one direction only. rmiToSoap
 * creates an empty WikiPageSoapList and passes it to protectedRmiToSoap, which walks the list's
 * rows, converts each one through the shared row marshaler, stores the results as an array and
 * then lets the base class finish. Both SOAP-to-RMI methods throw SoapMarshalingException. One
 * instance is built when the class loads and is reached through getInstance.
 */
package com.galroto.ce.soap50.webservices.wiki;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.wiki.WikiPageList;
import com.vasoftware.sf.server.services.wiki.WikiPageRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WikiPageSoapListMarshaler extends AbstractSoapMarshaler
{
    /**
     * Built once when the class loads; because the constructor is private, getInstance is the only
     * way to obtain this marshaler.
     */
    private static SoapMarshaler smInstance = new WikiPageSoapListMarshaler();

    private WikiPageSoapListMarshaler()
    {
        super();
    }

    /**
     * Returns the singleton instance of the this class.
     */
    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        WikiPageSoapList soapList = new WikiPageSoapList();
        // The cast throws ClassCastException if the argument is not a WikiPageList, before any
        // conversion starts.
        WikiPageList rmiList = (WikiPageList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);

        return soapList;
    }

    /**
     * {@inheritDoc}
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        WikiPageSoapList soapList = (WikiPageSoapList) soapObject;
        WikiPageList rmiList = (WikiPageList) rmiObject;

        // marshal the rows
        Iterator rmiRows = rmiList.iterator();
        // Rows are appended in iterator order, so the array keeps the server's order; an empty
        // list gives a zero-length array rather than null.
        List soapRows = new ArrayList();

        while (rmiRows.hasNext())
        {
            WikiPageRow rmiRow = (WikiPageRow) rmiRows.next();
            // If converting a row throws SoapMarshalingException, the loop stops and the exception
            // propagates before any rows are set on soapList.
            WikiPageSoapRow soapRow = (WikiPageSoapRow) WikiPageSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }

        // An array sized to the list is passed, so toArray fills and returns that typed array.
        soapList.setDataRows((WikiPageSoapRow[]) soapRows.toArray(new WikiPageSoapRow[soapRows.size()]));

        // The base class step runs only after the rows have been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
