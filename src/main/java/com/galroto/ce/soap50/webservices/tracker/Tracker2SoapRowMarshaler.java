/*
 * Turns server-side TrackerRow objects into Tracker2SoapRow objects for SOAP replies, and refuses
 * conversion the other way with a SoapMarshalingException. rmiToSoap creates the empty SOAP row
 * and fills it through protectedRmiToSoap. That method copies the last-edited username, full name,
 * date and icon, then passes the same pair to the folder-row superclass step. A single shared
 * instance is created once and handed out by getInstance.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRowMarshaler;
import com.vasoftware.sf.server.services.tracker.TrackerRow;

public class Tracker2SoapRowMarshaler extends FolderSoapRowMarshaler {
    private static SoapMarshaler smInstance = new Tracker2SoapRowMarshaler();

    private Tracker2SoapRowMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObj) throws SoapMarshalingException {
        throw new SoapMarshalingException(
            "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObj, Object rmiObj)
        throws SoapMarshalingException {
        throw new SoapMarshalingException(
            "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObj) throws SoapMarshalingException {
        Tracker2SoapRow result = new Tracker2SoapRow();
        // The cast fails with ClassCastException for anything that is not a TrackerRow.
        TrackerRow rmiTrackerRow = (TrackerRow) rmiObj;
        protectedRmiToSoap(result, rmiTrackerRow);
        return result;
    }

    protected void protectedRmiToSoap(Object soapObj, Object rmiObj)
        throws SoapMarshalingException {
        Tracker2SoapRow soapRow = (Tracker2SoapRow) soapObj;
        TrackerRow rmiTrackerRow = (TrackerRow) rmiObj;
        soapRow.setLastEditedByUsername(rmiTrackerRow.getLastEditedByUsername());
        soapRow.setLastEditedByFullname(rmiTrackerRow.getLastEditedByFullname());
        soapRow.setLastEditedDate(rmiTrackerRow.getLastEditedDate());
        soapRow.setIcon(rmiTrackerRow.getIcon());
        // The superclass step runs only after the tracker-specific fields are set.
        super.protectedRmiToSoap(soapObj, rmiObj);
    }
}
