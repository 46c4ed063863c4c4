package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyRow;

/**
 * Marshaler for ArtifactDependency2SoapRow objects.
 */
public class ArtifactDependency2SoapRowMarshaler
        extends AbstractSoapMarshaler {
    /**
     * Built once when the class loads and shared by every caller of getInstance(), so this
     * marshaler must keep no per-call state in fields.
     */
    private static SoapMarshaler smInstance =
            new ArtifactDependency2SoapRowMarshaler();

    /**
     * hidden constructor.
     */
    private ArtifactDependency2SoapRowMarshaler() {
        super();
    }

    /**
     * Provide Singleton instance of this marshaler.
     *
     * @return singleton instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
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
        // A fresh SOAP row is built on every call. An argument that is not an
        // ArtifactDependencyRow fails the cast with a ClassCastException, not a
        // SoapMarshalingException.
        ArtifactDependency2SoapRow soapObject =
                new ArtifactDependency2SoapRow();
        ArtifactDependencyRow dataList =
                (ArtifactDependencyRow) rmiObject;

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
        ArtifactDependency2SoapRow soapRow =
                (ArtifactDependency2SoapRow) soapObject;
        ArtifactDependencyRow rmiRow =
                (ArtifactDependencyRow) rmiObject;

        // Read once, so the branch below and the flag copied to the SOAP row always agree.
        boolean hasViewPermission = rmiRow.getHasViewPermission();

        if (hasViewPermission) {
            // On this path getOriginId() and getTargetId() must not return null, or the getGuid()
            // call throws. The description is taken from the forward description.
            soapRow.setOriginId(rmiRow.getOriginId().getGuid());
            soapRow.setTargetId(rmiRow.getTargetId().getGuid());
            soapRow.setOriginTitle(rmiRow.getOriginTitle());
            soapRow.setTargetTitle(rmiRow.getTargetTitle());
            soapRow.setDescription(rmiRow.getForwardDescription());
            soapRow.setOriginStatus(rmiRow.getOriginStatus());
            soapRow.setTargetStatus(rmiRow.getTargetStatus());
        } else {
            // Without view permission, ids, titles, description and statuses are sent as empty
            // strings rather than null. A row the caller may not see then carries nothing
            // identifying.
            soapRow.setOriginId("");
            soapRow.setTargetId("");
            soapRow.setOriginTitle("");
            soapRow.setTargetTitle("");
            soapRow.setDescription("");
            soapRow.setOriginStatus("");
            soapRow.setTargetStatus("");
        }
        // Status classes, the permission flag and the tracker icon are copied whatever the
        // permission.
        soapRow.setOriginStatusClass(rmiRow.getOriginStatusClass());
        soapRow.setTargetStatusClass(rmiRow.getTargetStatusClass());
        soapRow.setHasViewPermission(hasViewPermission);
        soapRow.setTrackerIcon(rmiRow.getTrackerIcon());
        // The base class step runs after all fields are filled in.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
