/*
 * Converts a server-side ArtifactRow into a new ArtifactSoapRow, and works in that direction only:
 * both SOAP-to-RMI entry points throw SoapMarshalingException. Callers get the one shared instance
 * from getInstance. rmiToSoap creates the target row and passes both objects to
 * protectedRmiToSoap, which copies the artifact fields and then lets the superclass step handle
 * its own part.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;

public class ArtifactSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * Single shared instance, created when the class loads. Because the constructor is private,
     * getInstance is the only way to reach it.
     */
    private static SoapMarshaler smInstance = new ArtifactSoapRowMarshaler();

    private ArtifactSoapRowMarshaler() {
        // Just cache the instance.
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * This direction is never implemented here: every call throws, whatever argument it gets,
     * including null.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapRow soapRow = new ArtifactSoapRow();
        // Any argument that is not an ArtifactRow fails here with a ClassCastException, before the
        // new SOAP row is filled.
        ArtifactRow rmiRow = (ArtifactRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapRow soapRow = (ArtifactSoapRow) soapObject;
        ArtifactRow rmiRow = (ArtifactRow) rmiObject;

        // Set all the fields from the RMI row in the SOAP row.
        if (rmiRow.getId() != null) {
            // The id, project id and folder id are objects that are sent as their GUID strings.
            // When one of them is null, the matching SOAP field is not set at all instead of
            // failing.
            soapRow.setId(rmiRow.getId().getGuid());
        }
        soapRow.setPriority(rmiRow.getPriority());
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
        // The RMI effort values go into the SOAP hours properties unchanged. Only the names
        // differ: estimated effort becomes estimated hours, and actual effort becomes actual
        // hours.
        soapRow.setEstimatedHours(rmiRow.getEstimatedEffort());
        soapRow.setActualHours(rmiRow.getActualEffort());

        // The superclass step runs last, after every artifact-specific field has been copied onto
        // the same SOAP row.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
