/*
 * Converts server-side tracker rows into SOAP tracker rows, and only in that direction. rmiToSoap
 * creates an empty TrackerSoapRow and passes it, together with the cast TrackerRow, to
 * protectedRmiToSoap. That method copies the last-edited username, full name and date, then hands
 * both objects to the parent folder marshaler. One shared instance is built when the class loads
 * and is returned by getInstance, and both SOAP-to-RMI methods always throw.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.tracker.TrackerRow;

public class TrackerSoapRowMarshaler extends FolderSoapRowMarshaler
{
    // Singleton
    private static SoapMarshaler smInstance = new TrackerSoapRowMarshaler();

    /**
     * Ensures that this class is cannot be instantiated by others.
     * Use the <code>getInstance</code> method instead.
     */
    private TrackerSoapRowMarshaler() {

    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }


    /**
     * Not supported.
     */
    public Object soapToRmi(Object o)
        throws SoapMarshalingException
    {
        // Whatever the input, the caller gets a SoapMarshalingException, never a converted object.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Not supported.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject)
        throws SoapMarshalingException
    {
        // Create the SOAP object
        TrackerSoapRow soapRow = new TrackerSoapRow();

        // Convert it
        TrackerRow rmiRow = (TrackerRow)rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        // Both casts throw ClassCastException if the caller passes objects of other types.
        TrackerSoapRow soapRow = (TrackerSoapRow)soapObject;
        TrackerRow rmiRow = (TrackerRow)rmiObject;

        // These three fields are set before the parent marshaler runs on the same pair of objects.
        soapRow.setLastEditedByUsername(rmiRow.getLastEditedByUsername());
        soapRow.setLastEditedByFullname(rmiRow.getLastEditedByFullname());
        soapRow.setLastEditedDate(rmiRow.getLastEditedDate());

        // Call the parent marshaler
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
