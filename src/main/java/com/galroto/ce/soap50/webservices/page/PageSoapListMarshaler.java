/*
 * Builds the SOAP list of pages from a server PageList; only this direction is supported.
 * rmiToSoap creates an empty PageSoapList and calls protectedRmiToSoap. That method converts each
 * PageRow into a PageSoapRow through PageSoapRowMarshaler, stores the rows as an array, and then
 * lets AbstractSoapMarshaler fill the remaining list fields. Both SOAP-to-server methods throw
 * SoapMarshalingException.
 */
package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.page.PageList;
import com.vasoftware.sf.server.services.page.PageRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Marshaler class for <code>PageSoapList</code>
 */
public class PageSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * One shared instance; the conversion keeps its working data in local variables.
     */
    private static SoapMarshaler smInstance = new PageSoapListMarshaler();

    /**
     * Private constructor; use getInstance() to obtain the singleton.
     */
    private PageSoapListMarshaler() {
    }

    /**
     * Return the singleton instance for this marshaler
     *
     * @return The marshaler instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * DataList marshaling (SOAP->RMI) not supported!
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Any request to turn a SOAP page list back into a server object fails with this
        // exception.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
    * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object, java.lang.Object)
    */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // The protected path is blocked as well, so a caller that reaches it directly also gets
        // the exception.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
    * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
    */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PageSoapList soapList = new PageSoapList();
        PageList rmiList = (PageList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /*
    * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
    */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PageSoapList soapList = (PageSoapList) soapObject;
        PageList rmiList = (PageList) rmiObject;

        // Rows are converted in the list's iteration order, so array position i holds the SOAP
        // form of the i-th row.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            PageRow rmiRow = (PageRow)rmiRows.next();
            PageSoapRow soapRow = (PageSoapRow)
                    PageSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The typed zero-length array makes toArray return a PageSoapRow[] of exactly the
        // collected size. Three rows give an array of length 3, and an empty PageList gives a
        // zero-length array rather than null.
        soapList.setDataRows((PageSoapRow[])
                             soapRows.toArray(new PageSoapRow[0]));

        // Runs after the rows are set, for the fields handled by AbstractSoapMarshaler.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
