/*
 * Copies one server-side ArtifactRow into a new Artifact2SoapRow, and Artifact2SoapListMarshaler
 * calls rmiToSoap once per row of a list. Key-typed identifiers are reduced to their GUIDs, all
 * other values are passed across directly, and the base class is given the filled pair last. The
 * SOAP-to-RMI methods throw SoapMarshalingException on every call, so the conversion is one-way.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;

public class Artifact2SoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * One shared instance built at class load. The class declares no instance fields, so it can
     * serve every row of every list.
     */
    private static SoapMarshaler smInstance = new Artifact2SoapRowMarshaler();

    private Artifact2SoapRowMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Artifact2SoapRow soapRow = new Artifact2SoapRow();
        ArtifactRow rmiRow = (ArtifactRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        Artifact2SoapRow soapRow = (Artifact2SoapRow) soapObject;
        // Null input passes this cast and throws NullPointerException at the getId call below.
        ArtifactRow rmiRow = (ArtifactRow) rmiObject;

        // The id, project, folder and planning-folder keys are each converted only when non-null.
        // A missing key leaves that field unset instead of failing on getGuid; for example, a row
        // with no planning folder still marshals, with planningFolderId untouched.
        if (rmiRow.getId() != null) soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setPriority(rmiRow.getPriority());
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setProjectTitle(rmiRow.getProjectTitle());
        if (rmiRow.getProjectId() != null) soapRow.setProjectId(rmiRow.getProjectId().getGuid());
        soapRow.setFolderPathString(rmiRow.getFolderPathString());
        soapRow.setFolderTitle(rmiRow.getFolderTitle());
        if (rmiRow.getFolderId() != null) soapRow.setFolderId(rmiRow.getFolderId().getGuid());
        if (rmiRow.getPlanningFolderId() != null) soapRow.setPlanningFolderId(rmiRow.getPlanningFolderId().getGuid());
        // Titles, descriptions, names, dates, efforts, version and flags from here down go
        // straight to the setters without conversion.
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
        soapRow.setEstimatedEffort(rmiRow.getEstimatedEffort());
        soapRow.setActualEffort(rmiRow.getActualEffort());
        soapRow.setRemainingEffort(rmiRow.getRemainingEffort());
        soapRow.setVersion(rmiRow.getVersion());
        soapRow.setAutosumming(rmiRow.getAutosumming());

        // Called after every field is copied, so the base class sees a complete row.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
