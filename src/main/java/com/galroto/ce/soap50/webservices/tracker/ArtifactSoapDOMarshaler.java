/*
 * Converts artifacts in both directions between ArtifactSoapDO and the server's ArtifactDO, on top
 * of the item handling in ItemSoapDOMarshaler. soapToRmi fills a new ArtifactDO, while
 * updateRmiObjectWithSoapObject overlays the SOAP values onto an existing one; both go through
 * protectedSoapToRmi. rmiToSoap mirrors the copy the other way. Each direction ends by delegating
 * to the base class. Flex fields are converted with a FieldValueMapMarshaler bound to the session
 * key held by the instance.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.FieldValueMapMarshaler;
import com.galroto.ce.soap50.types.SoapFieldValues;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDOMarshaler;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.ValueMap;

/**
 * DOM/DTO marshaler for the ArtifactDO, which represents a single artifact.
 */
public class ArtifactSoapDOMarshaler extends ItemSoapDOMarshaler {
    /**
     * Private constructor; use getInstance.
     */
    private ArtifactSoapDOMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    /**
     * Creates a new instance per call, each holding its own session key.
     */
    public static ArtifactSoapDOMarshaler getInstance(UserSessionKey sessionKey) {
        return new ArtifactSoapDOMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        ArtifactSoapDO soapDO = (ArtifactSoapDO) soapObject;
        ArtifactDO rmiDO = new ArtifactDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

   /**
    * Copy data from the soapObject to the ArtifactDO.
    */
   public Object updateRmiObjectWithSoapObject(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Writes into the object passed in and returns that same object, so fields that neither
        // this class nor its base class set keep their current values.
        protectedSoapToRmi(soapObject, rmiObject);
        return rmiObject;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapDO soapDO = (ArtifactSoapDO)soapObject;
        ArtifactDO rmiDO = (ArtifactDO)rmiObject;

        // First clear the release paths and ids, so that a stale release path
        // cannot point to a different release than the release id sent in the SOAP object.
        rmiDO.setReleasePath(null);
        rmiDO.setResolvedReleasePath(null);
        // Because the release ids are nulled before being reread, a SOAP object without a reported
        // or resolved release id clears that release on an existing ArtifactDO.
        rmiDO.setReleaseId(null);
        rmiDO.setResolvedReleaseId(null);

        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setCategory(soapDO.getCategory());
        rmiDO.setGroup(soapDO.getGroup());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setStatusClass(soapDO.getStatusClass());
        rmiDO.setCustomer(soapDO.getCustomer());
        rmiDO.setPriority(soapDO.getPriority());
        // Estimated and actual hours on the SOAP side map onto the effort fields of ArtifactDO.
        rmiDO.setEstimatedEffort(soapDO.getEstimatedHours());
        rmiDO.setActualEffort(soapDO.getActualHours());
        rmiDO.setCloseDate(soapDO.getCloseDate());
        rmiDO.setAssignedTo(soapDO.getAssignedTo());
        // Release ids arrive as GUID strings and are wrapped in ReleaseKey; a null leaves the id
        // cleared by the steps above.
        if (soapDO.getReportedReleaseId() != null) {
            rmiDO.setReleaseId(new ReleaseKey(soapDO.getReportedReleaseId()));
        }
        if (soapDO.getResolvedReleaseId() != null) {
            rmiDO.setResolvedReleaseId(new ReleaseKey(soapDO.getResolvedReleaseId()));
        }
        // Flex fields are set from the converted map, using this instance's session key.
        rmiDO.setFlexFields((ValueMap)FieldValueMapMarshaler.getInstance(mSessionKey).soapToRmi(soapDO.getFlexFields()));
        // The base class step runs after the artifact fields are set.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapDO soapDO = new ArtifactSoapDO();
        ArtifactDO rmiDO = (ArtifactDO)rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapDO soapDO = (ArtifactSoapDO)soapObject;
        ArtifactDO rmiDO = (ArtifactDO)rmiObject;
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setCategory(rmiDO.getCategory());
        soapDO.setGroup(rmiDO.getGroup());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        soapDO.setCustomer(rmiDO.getCustomer());
        soapDO.setPriority(rmiDO.getPriority());
        soapDO.setEstimatedHours(rmiDO.getEstimatedEffort());
        soapDO.setActualHours(rmiDO.getActualEffort());
        soapDO.setCloseDate(rmiDO.getCloseDate());
        soapDO.setAssignedTo(rmiDO.getAssignedTo());
        // A missing release id is written explicitly as null, so the SOAP field ends up null even
        // if the target object already held an id.
        if (rmiDO.getReleaseId() != null) {
            soapDO.setReportedReleaseId(rmiDO.getReleaseId().getGuid());
        }
        else {
            soapDO.setReportedReleaseId(null);
        }
        if (rmiDO.getResolvedReleaseId() != null) {
            soapDO.setResolvedReleaseId(rmiDO.getResolvedReleaseId().getGuid());
        }
        else {
            soapDO.setResolvedReleaseId(null);
        }
        soapDO.setFlexFields((SoapFieldValues)FieldValueMapMarshaler.getInstance(mSessionKey).rmiToSoap(rmiDO.getFlexFields()));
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
