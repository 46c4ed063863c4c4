package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.page.PageDO;

/**
 * A Marshaler class for <code>PageSoapDO</code>
 */
public class PageSoapDOMarshaler extends FolderSoapDOMarshaler {
    private static SoapMarshaler smInstance = new PageSoapDOMarshaler();

    /**
     * Private constructor; use getInstance() to obtain the singleton.
     */
    private PageSoapDOMarshaler() {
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
     * Marshals a SOAP object in an RMI object
     * @param soapObject The SOAP object
     * @return The RMI object
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // A fresh PageDO is filled and returned, so the caller's SOAP object is only read.
        PageSoapDO soapDO = (PageSoapDO) soapObject;
        PageDO rmiDO = new PageDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /*
    * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object, java.lang.Object)
    */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PageSoapDO soapDO = (PageSoapDO) soapObject;
        PageDO rmiDO = (PageDO) rmiObject;

        // Only the visible flag is specific to pages. Every other field comes from the folder
        // marshaler in the super call.
        rmiDO.setVisible(soapDO.getVisible());

        // The superclass copies the folder fields after the page flag. Overriding subclasses
        // should keep calling super so no inherited field is dropped.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /*
    * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
    */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PageSoapDO soapDO = new PageSoapDO();
        PageDO rmiDO = (PageDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /*
    * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
    */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PageSoapDO soapDO = (PageSoapDO) soapObject;
        PageDO rmiDO = (PageDO) rmiObject;

        // This mirrors protectedSoapToRmi. A page's visible flag survives a round trip unchanged.
        soapDO.setVisible(rmiDO.getVisible());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
