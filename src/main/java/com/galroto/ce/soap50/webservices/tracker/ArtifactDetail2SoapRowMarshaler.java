/*
 * Converts a server-side artifact detail row into an ArtifactDetail2SoapRow, in one direction
 * only, since the SOAP-to-RMI methods throw. rmiToSoap creates the target row and delegates to
 * protectedRmiToSoap. That method copies fields one by one, turns key objects into GUID strings
 * and maps null Integers to 0 through marshalInteger. It then calls the base class step. The
 * session key given to getInstance is kept per instance and passed to FieldValueMapMarshaler when
 * flex fields are converted.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.FieldValueMapMarshaler;
import com.galroto.ce.soap50.types.SoapFieldValues;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedRow;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Marshal a SF ArtifactDetailRow to an SOAP ArtifactDetail2SoapRow.
 */
public class ArtifactDetail2SoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * Private constructor; use getInstance.
     */
    private ArtifactDetail2SoapRowMarshaler(UserSessionKey sessionKey) {
        super();

        mSessionKey = sessionKey;
    }

    /**
     * Builds a new marshaler on every call rather than sharing one, because each instance is bound
     * to the caller's session key.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new ArtifactDetail2SoapRowMarshaler(sessionKey);
    }

    /**
     * Only the RMI-to-SOAP direction is supported; any call here fails with
     * SoapMarshalingException.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactDetail2SoapRow soapRow = new ArtifactDetail2SoapRow();
        ArtifactDetailRow rmiRow = (ArtifactDetailRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactDetail2SoapRow soapRow = (ArtifactDetail2SoapRow) soapObject;
        ArtifactDetailRow rmiRow = (ArtifactDetailRow) rmiObject;
        // Key fields are sent as their GUID strings; a null key leaves the SOAP id unset instead
        // of dereferencing the null.
        if (rmiRow.getId() != null) {
            soapRow.setId(rmiRow.getId().getGuid());
        }
        // A null priority arrives as 0, so on the SOAP side a missing value and an explicit 0 look
        // the same.
        soapRow.setPriority(marshalInteger(rmiRow.getPriority()));
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setProjectTitle(rmiRow.getProjectTitle());
        if (rmiRow.getProjectId() != null) {
            soapRow.setProjectId(rmiRow.getProjectId().getGuid());
        }
        soapRow.setFolderPathString(rmiRow.getFolderPathString());
        soapRow.setFolderTitle(rmiRow.getFolderTitle());
        if (rmiRow.getFolderId() != null) {
            soapRow.setFolderId(rmiRow.getFolderId().getGuid());
        }
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setArtifactGroup(rmiRow.getArtifactGroup());
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setStatusClass(rmiRow.getStatusClass());
        soapRow.setCategory(rmiRow.getCategory());
        soapRow.setCustomer(rmiRow.getCustomer());
        soapRow.setSubmittedByUsername(rmiRow.getSubmittedByUsername());
        soapRow.setSubmittedByFullname(rmiRow.getSubmittedByFullname());
        soapRow.setSubmittedDate(rmiRow.getSubmittedDate());
        soapRow.setCloseDate(rmiRow.getCloseDate());
        soapRow.setAssignedToUsername(rmiRow.getAssignedToUsername());
        soapRow.setAssignedToFullname(rmiRow.getAssignedToFullname());
        soapRow.setLastModifiedDate(rmiRow.getLastModifiedDate());
        soapRow.setEstimatedEffort(marshalInteger(rmiRow.getEstimatedEffort()));     
        soapRow.setActualEffort(marshalInteger(rmiRow.getActualEffort()));
    	soapRow.setRemainingEffort(marshalInteger(rmiRow.getRemainingEffort()));    

        // Autosumming is copied only when present, so a null leaves the new row's default in
        // place.
        if (rmiRow.getAutosumming() != null) {
        	soapRow.setAutosumming(rmiRow.getAutosumming());
        }

        soapRow.setReportedInReleaseTitle(rmiRow.getReportedInReleaseTitle());
        soapRow.setResolvedInReleaseTitle(rmiRow.getResolvedInReleaseTitle());
        // Flex fields are converted only for arranged rows; any other detail row leaves flexFields
        // unset on the SOAP row. The conversion uses this instance's session key.
        if (rmiRow instanceof ArtifactDetailArrangedRow) {
            soapRow.setFlexFields(
                (SoapFieldValues) FieldValueMapMarshaler.getInstance(mSessionKey).rmiToSoap(
                    ((ArtifactDetailArrangedRow) rmiRow).getFlexFields()));
        }
        soapRow.setVersion(marshalInteger(rmiRow.getVersion()));
        
        // The planning folder title travels only together with its id; without an id neither is
        // set, even if a title is present.
        if (rmiRow.getPlanningFolderId() != null) {
            soapRow.setPlanningFolderId(rmiRow.getPlanningFolderId().getGuid());
            soapRow.setPlanningFolderTitle(rmiRow.getPlanningFolderTitle());
        }

        soapRow.setTrackerIcon(rmiRow.getTrackerIcon());
        // Called last, after all row fields are set, passing the same pair of objects to the base
        // class.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Unboxes a nullable Integer with 0 as the fallback: null gives 0, and an Integer 7 gives 7.
     */
    private int marshalInteger(Integer anInteger) {
        int returnInt;
        if (anInteger == null) {
            returnInt = 0;
        }
        else {
            returnInt = anInteger.intValue();
        }
        return returnInt;
    }

    /**
     * Reports false; each instance carries the session key it was built with.
     */
    public boolean isStateless() {
        return false;
    }

    private UserSessionKey mSessionKey;
}
