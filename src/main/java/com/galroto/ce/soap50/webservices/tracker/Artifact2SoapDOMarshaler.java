package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.FieldValueMapMarshaler;
import com.galroto.ce.soap50.types.SoapFieldValues;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDOMarshaler;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.ValueMap;

/**
 * Marshals artifact data objects both ways. Each instance keeps a session key and passes it on to
 * the flex field marshaler.
 */
public class Artifact2SoapDOMarshaler extends ItemSoapDOMarshaler {

    // ===============================================================
    // Construction
    // ===============================================================

    private UserSessionKey mSessionKey;

    private Artifact2SoapDOMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    /**
     * Creates a new marshaler whose session key is handed to the field value
     * map marshaler when flex fields are marshaled.
     */
    public static Artifact2SoapDOMarshaler getInstance(UserSessionKey sessionKey) {
        // A fresh instance is made on every call, not a shared one, because each instance carries
        // its own session key.
        return new Artifact2SoapDOMarshaler(sessionKey);
    }

    // ===============================================================
    // Non-update marshaling methods
    // ===============================================================

    /**
     * Performs a deep marshal of a new RMI object, in which all data is copied
     * from the SOAP container into a newly created RMI container object.
     * 
     * @param soapObject
     *            the source SOAP object
     * @return the resulting RMI object
     */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        Artifact2SoapDO soapDO = (Artifact2SoapDO) soapObject;
        ArtifactDO rmiDO = new ArtifactDO();
        // Creation is kept apart from protectedSoapToRmi so that updateRmiObjectWithSoapObject can
        // reuse the same field mapping on an RMI object that already exists.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        Artifact2SoapDO soapDO = (Artifact2SoapDO) soapObject;
        ArtifactDO rmiDO = (ArtifactDO) rmiObject;

        // Set default (overridable) attributes to null.
        rmiDO.setReleasePath(null);
        rmiDO.setReleaseId(null);
        rmiDO.setResolvedReleasePath(null);
        rmiDO.setResolvedReleaseId(null);
        rmiDO.setPlanningFolderId(null);

        // Plain fields overwrite the destination outright, nulls included.
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setCategory(soapDO.getCategory());
        rmiDO.setGroup(soapDO.getGroup());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setStatusClass(soapDO.getStatusClass());
        rmiDO.setCustomer(soapDO.getCustomer());
        rmiDO.setPriority(soapDO.getPriority());
        rmiDO.setEstimatedEffort(soapDO.getEstimatedEffort());
        rmiDO.setActualEffort(soapDO.getActualEffort());
        rmiDO.setRemainingEffort(soapDO.getRemainingEffort());
        rmiDO.setCloseDate(soapDO.getCloseDate());
        rmiDO.setAssignedTo(soapDO.getAssignedTo());
        rmiDO.setAutosumming(soapDO.getAutosumming());

        // A key is only wrapped when the SOAP side supplies an ID; otherwise it stays at the null
        // set above. Note that the SOAP field named reported release maps to the RMI field named
        // release.
        if (soapDO.getReportedReleaseId() != null)
            rmiDO.setReleaseId(new ReleaseKey(soapDO.getReportedReleaseId()));
        if (soapDO.getResolvedReleaseId() != null)
            rmiDO.setResolvedReleaseId(new ReleaseKey(soapDO.getResolvedReleaseId()));
        if (soapDO.getPlanningFolderId() != null)
            rmiDO.setPlanningFolderId(new PlanningFolderKey(soapDO.getPlanningFolderId()));

        // Copy flex fields into the DO
        rmiDO.setFlexFields((ValueMap) FieldValueMapMarshaler.getInstance(mSessionKey).soapToRmi(
                soapDO.getFlexFields()));

        // The superclass step runs last, after this class has set its own fields.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * Performs a deep copy of an existing RMI object into a new SOAP container.
     * 
     * @param rmiObject
     *            the source RMI object
     * @return the newly created SOAP object with values copied from the RMI
     *         object
     */
    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Artifact2SoapDO soapDO = new Artifact2SoapDO();
        ArtifactDO rmiDO = (ArtifactDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    // ===============================================================
    // Update marshaling methods
    // ===============================================================

    /**
     * Performs a deep copy of the SOAP object into the given destination RMI
     * object and returns that RMI object.
     * 
     * @param soapObject
     *            the source SOAP object
     * @param rmiObject
     *            the destination RMI object
     */
    public Object updateRmiObjectWithSoapObject(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        // The same mapping runs here as in soapToRmi. Every field this class handles, and every
        // key it clears, is overwritten on the given object, and that same object is returned.
        protectedSoapToRmi(soapObject, rmiObject);
        return rmiObject;
    }

    /**
     * The implementation of the method to marshal from an RMI object to a SOAP
     * object.
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        Artifact2SoapDO soapDO = (Artifact2SoapDO) soapObject;
        ArtifactDO rmiDO = (ArtifactDO) rmiObject;

        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setCategory(rmiDO.getCategory());
        soapDO.setGroup(rmiDO.getGroup());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        soapDO.setCustomer(rmiDO.getCustomer());
        soapDO.setPriority(rmiDO.getPriority());
        soapDO.setEstimatedEffort(rmiDO.getEstimatedEffort());
        soapDO.setActualEffort(rmiDO.getActualEffort());
        soapDO.setRemainingEffort(rmiDO.getRemainingEffort());
        soapDO.setCloseDate(rmiDO.getCloseDate());
        soapDO.setAssignedTo(rmiDO.getAssignedTo());
        soapDO.setAutosumming(rmiDO.getAutosumming());

        // Each key is set explicitly in both branches. A missing RMI key always gives a null GUID
        // and never leaves an older SOAP value in place.
        if (rmiDO.getReleaseId() != null)
            soapDO.setReportedReleaseId(rmiDO.getReleaseId().getGuid());
        else
            soapDO.setReportedReleaseId(null);

        if (rmiDO.getResolvedReleaseId() != null)
            soapDO.setResolvedReleaseId(rmiDO.getResolvedReleaseId().getGuid());
        else
            soapDO.setResolvedReleaseId(null);

        if (rmiDO.getPlanningFolderId() != null)
            soapDO.setPlanningFolderId(rmiDO.getPlanningFolderId().getGuid());
        else
            soapDO.setPlanningFolderId(null);

        // Copy flex fields into the DO
        soapDO.setFlexFields((SoapFieldValues) FieldValueMapMarshaler.getInstance(mSessionKey)
                .rmiToSoap(rmiDO.getFlexFields()));

        // The superclass step runs after this class's fields and flex fields are copied.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    // Each instance holds its own session key
    @Override
    public boolean isStateless() {
        // This must return false because each instance holds a session key, so instances cannot be
        // shared between sessions.
        return false;
    }
}
