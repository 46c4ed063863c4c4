/*
 * Converts one server-side WikiPageRow into a WikiPageSoapRow, in one direction only; both
 * SOAP-to-RMI methods throw SoapMarshalingException. rmiToSoap creates the target and fills it
 * through protectedRmiToSoap, which copies the fields and then calls the base class. The list
 * marshaler calls this class's single instance once per row.
 */
package com.galroto.ce.soap50.webservices.wiki;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.wiki.WikiPageRow;

public class WikiPageSoapRowMarshaler extends AbstractSoapMarshaler
{
    private static SoapMarshaler smInstance = new WikiPageSoapRowMarshaler();

    private WikiPageSoapRowMarshaler()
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
        WikiPageSoapRow soapDO = new WikiPageSoapRow();
        // The cast throws ClassCastException if the argument is not a WikiPageRow.
        WikiPageRow rmiDO = (WikiPageRow) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);

        return soapDO;
    }

    /**
     * {@inheritDoc}
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        WikiPageSoapRow soapDO = (WikiPageSoapRow) soapObject;
        WikiPageRow rmiDO = (WikiPageRow) rmiObject;

        // The id object is reduced to its GUID string; a null id throws NullPointerException here.
        soapDO.setId(rmiDO.getId().getGuid());
        // The setter stores a copy of the date, so the SOAP row does not share the server row's
        // Date.
        soapDO.setDateVersionCreated(rmiDO.getDateVersionCreated());
        soapDO.setVersionCreatedBy(rmiDO.getVersionCreatedBy());
        // Field names differ between the two forms: title becomes wikiPageName and versionNumber
        // becomes wikiPageVersion.
        soapDO.setWikiPageName(rmiDO.getTitle());
        soapDO.setWikiPageVersion(rmiDO.getVersionNumber());

        // The base class step runs only after every field has been copied.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
