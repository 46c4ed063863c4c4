/*
 * Converts a server-side arranged artifact detail list into an ArtifactDetailSoapList, supporting
 * only the RMI-to-SOAP direction. protectedRmiToSoap walks the list and converts each row through
 * ArtifactDetailSoapRowMarshaler with this instance's session key. It stores the results as an
 * array together with the list's full list size, then calls the base class step.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedRow;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshal a SF ArtifactDetailList to an SOAP artifact detail data list.
 */
public class ArtifactDetailSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Private constructor; use getInstance.
     */
    private ArtifactDetailSoapListMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionkey) {
        return new ArtifactDetailSoapListMarshaler(sessionkey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactDetailSoapList soapList = new ArtifactDetailSoapList();
        ArtifactDetailArrangedList rmiList = (ArtifactDetailArrangedList)rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactDetailSoapList soapList = (ArtifactDetailSoapList)soapObject;
        ArtifactDetailArrangedList rmiList = (ArtifactDetailArrangedList)rmiObject;
        // Each element must be an ArtifactDetailArrangedRow, or the cast in the loop throws
        // ClassCastException. A new row marshaler is created per element, and all of them share
        // mSessionKey.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ArtifactDetailArrangedRow rmiRow = (ArtifactDetailArrangedRow)rmiRows.next();
            ArtifactDetailSoapRow soapRow =
                (ArtifactDetailSoapRow)ArtifactDetailSoapRowMarshaler.getInstance(mSessionKey).rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The full list size is copied as reported by the server list; it is not derived from the
        // number of rows converted here.
        soapList.setFullListSize(rmiList.getFullListSize());
        // An empty source list yields a zero-length array, not null.
        soapList.setDataRows(
            (ArtifactDetailSoapRow[])soapRows.toArray(new ArtifactDetailSoapRow[0]));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Reports false; the instance holds a session key.
     */
    public boolean isStateless() {
        return false;
    }

    private UserSessionKey mSessionKey;
}
