/*
 * Converts a single server-side arranged artifact detail row into an ArtifactDetailSoapRow; the
 * reverse direction throws SoapMarshalingException. protectedRmiToSoap copies the row field by
 * field. It turns keys into GUID strings and null Integers into 0 through marshalInteger. Flex
 * fields become SoapFieldValues through a FieldValueMapMarshaler bound to the session key stored
 * at construction. It finishes by handing both objects to the base class.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.types.FieldValueMapMarshaler;
import com.galroto.ce.soap50.types.SoapFieldValues;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedRow;
import com.vasoftware.sf.server.types.UserSessionKey;

/**
 * Marshal a SF ArtifactDetailRow to an SOAP artifact detail data row.
 */
public class ArtifactDetailSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * Private constructor; use getInstance.
     */
    private ArtifactDetailSoapRowMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    /**
     * Returns a fresh instance on each call so that every marshaler keeps the caller's own session
     * key.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new ArtifactDetailSoapRowMarshaler(sessionKey);
    }

    /**
     * Only RMI-to-SOAP is supported; this always throws SoapMarshalingException.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactDetailSoapRow soapRow = new ArtifactDetailSoapRow();
        // Only ArtifactDetailArrangedRow is accepted; other row types fail the cast.
        ArtifactDetailArrangedRow rmiRow = (ArtifactDetailArrangedRow)rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactDetailSoapRow soapRow = (ArtifactDetailSoapRow)soapObject;
        ArtifactDetailArrangedRow rmiRow = (ArtifactDetailArrangedRow)rmiObject;
        // A null id, project id or folder id leaves the matching SOAP field unset rather than
        // dereferencing the null key.
        if (rmiRow.getId() != null) {
            soapRow.setId(rmiRow.getId().getGuid());
        }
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
        // The server's effort values are exposed here under the hours names, and a null effort is
        // sent as 0.
        soapRow.setEstimatedHours(marshalInteger(rmiRow.getEstimatedEffort()));
        soapRow.setActualHours(marshalInteger(rmiRow.getActualEffort()));
        soapRow.setReportedInReleaseTitle(rmiRow.getReportedInReleaseTitle());
        soapRow.setResolvedInReleaseTitle(rmiRow.getResolvedInReleaseTitle());
        // Flex fields are converted on every call here, with no type check, since the input has
        // already been cast to an arranged row.
        soapRow.setFlexFields(
            (SoapFieldValues)FieldValueMapMarshaler.getInstance(mSessionKey).rmiToSoap(rmiRow.getFlexFields())
        );
        soapRow.setVersion(marshalInteger(rmiRow.getVersion()));
        // The base class step runs after every field above has been written.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Null becomes 0 and any other value is unboxed; for example, an Integer 3 gives 3.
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
     * Reports false; the instance is tied to one session key.
     */
    public boolean isStateless() {
        return false;
    }

    private UserSessionKey mSessionKey;
}
