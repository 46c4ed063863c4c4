/*
 * Converts wiki pages in both directions between the SOAP bean WikiPageSoapDO and the server-side
 * WikiPageDO, through one shared instance. The public methods create the target object and pass it
 * to protected copy methods. Those methods set the version comment, creation date, creator and
 * version number, then call ItemSoapDOMarshaler to copy the inherited item fields onto the same
 * pair of objects.
 */
package com.galroto.ce.soap50.webservices.wiki;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDOMarshaler;
import com.vasoftware.sf.server.services.wiki.WikiPageDO;

public class WikiPageSoapDOMarshaler extends ItemSoapDOMarshaler {

    /**
     * The single shared instance. The constructor is private, so getInstance is the only way to
     * obtain this marshaler.
     */
    private static SoapMarshaler smInstance = new WikiPageSoapDOMarshaler();

    private WikiPageSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object input) throws SoapMarshalingException {
        // An input that is not a WikiPageSoapDO fails with a ClassCastException before anything is
        // created.
        WikiPageSoapDO soapDO = (WikiPageSoapDO) input;
        WikiPageDO rmiDO = new WikiPageDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object input, Object output) throws SoapMarshalingException {
        WikiPageSoapDO soapDO = (WikiPageSoapDO) input;
        WikiPageDO rmiDO = (WikiPageDO) output;
        rmiDO.setVersionComment(soapDO.getVersionComment());
        rmiDO.setDateVersionCreated(soapDO.getDateVersionCreated());
        rmiDO.setVersionCreatedBy(soapDO.getVersionCreatedBy());
        rmiDO.setWikiPageVersion(soapDO.getWikiPageVersion());
        // The wiki-specific fields are copied first, then the superclass fills in the common item
        // fields.
        super.protectedSoapToRmi(input, output);
    }

    public Object rmiToSoap(Object input) throws SoapMarshalingException {
        WikiPageSoapDO soapDO = new WikiPageSoapDO();
        WikiPageDO rmiDO = (WikiPageDO) input;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Here the first argument is the SOAP bean being filled and the second is the server object
     * being read, matching the order in which rmiToSoap passes them.
     */
    protected void protectedRmiToSoap(Object input, Object output) throws SoapMarshalingException {
        WikiPageSoapDO soapDO = (WikiPageSoapDO) input;
        WikiPageDO rmiDO = (WikiPageDO) output;
        soapDO.setVersionComment(rmiDO.getVersionComment());
        soapDO.setDateVersionCreated(rmiDO.getDateVersionCreated());
        soapDO.setVersionCreatedBy(rmiDO.getVersionCreatedBy());
        soapDO.setWikiPageVersion(rmiDO.getWikiPageVersion());
        super.protectedRmiToSoap(input, output);
    }
}
