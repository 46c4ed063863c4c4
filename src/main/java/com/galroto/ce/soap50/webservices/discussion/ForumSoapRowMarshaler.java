/*
 * Converts a server ForumRow into a ForumSoapRow, the only supported direction.
 * ForumSoapListMarshaler uses the shared instance for each row of a forum list, and both
 * SOAP-to-RMI methods always throw SoapMarshalingException.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.discussion.ForumRow;

public class ForumSoapRowMarshaler extends FolderSoapRowMarshaler {
    private static SoapMarshaler smInstance = new ForumSoapRowMarshaler();

    private ForumSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // A new empty row is filled in place; an argument that is not a ForumRow fails the cast
        // first.
        ForumSoapRow soapRow = new ForumSoapRow();
        ForumRow rmiRow = (ForumRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    /**
     * There are no forum-specific row fields, so all copying is left to FolderSoapRowMarshaler.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
