/*
 * Converts news posts between the server's NewsPostDO and NewsPostSoapDO through one shared
 * instance. The public methods create the target object and fill it with the protected ones. Those
 * copy the body and then let ItemSoapDOMarshaler copy the inherited item fields.
 */
package com.galroto.ce.soap50.webservices.news;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDOMarshaler;
import com.vasoftware.sf.server.services.news.NewsPostDO;

public class NewsPostSoapDOMarshaler extends ItemSoapDOMarshaler {

    /**
     * Created once when the class loads; the private constructor makes getInstance the only way to
     * get it.
     */
    private static SoapMarshaler smInstance = new NewsPostSoapDOMarshaler();

    private NewsPostSoapDOMarshaler () {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) 
        throws SoapMarshalingException 
    {
        NewsPostSoapDO soapDO = (NewsPostSoapDO) soapObject;
        NewsPostDO rmiDO = new NewsPostDO();
 
        protectedSoapToRmi(soapDO, rmiDO);
    
        return rmiDO;
    }
    
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) 
        throws SoapMarshalingException {
        NewsPostSoapDO soapDO = (NewsPostSoapDO) soapObject;
        NewsPostDO rmiDO = (NewsPostDO) rmiObject;
 
        rmiDO.setBody(soapDO.getBody());
 
        // The superclass fills the shared item fields after the body.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }
    
    public Object rmiToSoap(Object rmiObject) 
        throws SoapMarshalingException 
    {
        NewsPostSoapDO soapDO = new NewsPostSoapDO();
        NewsPostDO rmiDO = (NewsPostDO) rmiObject;

        protectedRmiToSoap(soapDO, rmiDO);
 
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) 
        throws SoapMarshalingException {
        NewsPostSoapDO soapDO = (NewsPostSoapDO) soapObject;
        NewsPostDO rmiDO = (NewsPostDO) rmiObject;
 
        // Goes through setBody, so the body sent to clients has passed SoapSafeString.makeSafe.
        soapDO.setBody(rmiDO.getBody());
 
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
