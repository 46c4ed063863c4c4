package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for ArtifactDetail2SoapList objects.
 */
public class ArtifactDetail2SoapListMarshaler
        extends AbstractSoapMarshaler {
    /**
     * Each instance is bound to one session key. That is why this marshaler has no shared
     * singleton, unlike the others.
     */
    private UserSessionKey mSessionKey;

    /**
     * hidden constructor.
     */
    private ArtifactDetail2SoapListMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    /**
     * Provide a new instance of this marshaler bound to the given session key.
     *
     * @return new instance
     * @param sessionkey session key used for marshaling the rows
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionkey) {
        // Returns a new instance on every call, so two sessions never share a key.
        return new ArtifactDetail2SoapListMarshaler(sessionkey);
    }

    /**
     * Returns false because of sessionKey
     * 
     * @return false
     */
    public boolean isStateless() {
        // The instance holds a session key, so it must not be reused for another session.
        // Otherwise that session's rows would be marshaled with the wrong key.
        return false;
    }

    /**
     * Not supported.
     *
     * @param soapObject soap object
     * @throws SoapMarshalingException always, as SOAP->RMI marshaling is not supported.
     */
    public Object soapToRmi(final Object soapObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Not supported.
     *
     * @param soapObject source
     * @param rmiObject  target
     * @throws SoapMarshalingException always, as SOAP->RMI marshaling is not supported.
     */
    protected void protectedSoapToRmi(final Object soapObject,
                                      final Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Do the conversion.
     *
     * @param rmiObject RMI object
     * @return soap object
     * @throws SoapMarshalingException if conversion did not work.
     */
    public Object rmiToSoap(final Object rmiObject)
            throws SoapMarshalingException {
        ArtifactDetail2SoapList soapObject =
                new ArtifactDetail2SoapList();
        ArtifactDetailList dataList =
                (ArtifactDetailList) rmiObject;

        protectedRmiToSoap(soapObject, dataList);

        return soapObject;
    }

    /**
     * Do the conversion.
     *
     * @param soapObject target
     * @param rmiObject  source
     * @throws SoapMarshalingException re-thrown exception from super protectedRmiToSoap
     */
    protected void protectedRmiToSoap(final Object soapObject,
                                      final Object rmiObject)
            throws SoapMarshalingException {
        ArtifactDetail2SoapList soapList =
                (ArtifactDetail2SoapList) soapObject;
        ArtifactDetailList rmiList = (ArtifactDetailList) rmiObject;
        // Rows
        {
            Iterator i = rmiList.iterator();
            List l = new ArrayList();

            while (i.hasNext()) {
                ArtifactDetailRow row = (ArtifactDetailRow) i.next();

                // Every row is converted through the row marshaler obtained with this instance's
                // session key.
                ArtifactDetail2SoapRow soapRow =
                		(ArtifactDetail2SoapRow) ArtifactDetail2SoapRowMarshaler
                                .getInstance(mSessionKey).rmiToSoap(row);

                l.add(soapRow);
            }
            // Only an arranged list reports a full size. For any other ArtifactDetailList the SOAP
            // list keeps 0. The value comes from getFullListSize(), not from the number of rows
            // copied here.
            if(rmiList instanceof ArtifactDetailArrangedList) {
            	soapList.setFullListSize(((ArtifactDetailArrangedList)rmiList).getFullListSize());
            }
            // toArray with a zero-length array lets the list allocate one of the right size. An
            // empty list gives an empty array, never null.
            soapList.setDataRows((ArtifactDetail2SoapRow[]) l.toArray(new ArtifactDetail2SoapRow[0]));
        }

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
