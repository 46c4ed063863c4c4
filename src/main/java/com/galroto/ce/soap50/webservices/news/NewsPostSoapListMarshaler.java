/*
 * Converts a server NewsPostList into a NewsPostSoapList by passing each row through
 * NewsPostSoapRowMarshaler; the reverse direction is refused with SoapMarshalingException. A
 * single instance is shared through getInstance.
 */
package com.galroto.ce.soap50.webservices.news;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.news.NewsPostList;
import com.vasoftware.sf.server.services.news.NewsPostRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsPostSoapListMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new NewsPostSoapListMarshaler();

    private NewsPostSoapListMarshaler () {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // SOAP to RMI conversion always fails here, so lists can only be sent to clients, not read
        // from them.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        NewsPostSoapList soapList = new NewsPostSoapList();
        NewsPostList rmiList = (NewsPostList) rmiObject;

        protectedRmiToSoap(soapList, rmiList);

        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        NewsPostSoapList soapList = (NewsPostSoapList) soapObject;
        NewsPostList rmiList = (NewsPostList) rmiObject;

        // Rows keep the server list's iteration order; an empty list gives a zero-length array,
        // not null.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            NewsPostRow rmiRow = (NewsPostRow) rmiRows.next();
            NewsPostSoapRow soapRow =
             ( NewsPostSoapRow ) NewsPostSoapRowMarshaler.getInstance()
                                    .rmiToSoap( rmiRow );
            soapRows.add( soapRow );
        }
        // The typed empty array makes toArray return NewsPostSoapRow[], so the cast succeeds.
        soapList.setDataRows((NewsPostSoapRow[]) 
            soapRows.toArray(new NewsPostSoapRow[] {}));

        // Runs last, after dataRows is filled.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
    
}
