/*
 * Copies one server-side TaskRow into a new TaskSoapRow, and the task list marshaler calls
 * rmiToSoap once per row. Key-typed identifiers are reduced to their GUIDs, every other field is
 * passed across unchanged, and then the base class is given the pair. Both SOAP-to-RMI methods
 * throw SoapMarshalingException unconditionally, so a row is never converted back.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.taskmgr.TaskRow;

public class TaskSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * A single shared instance created at class load. This class declares no instance fields, so
     * one object can serve every row of every list.
     */
    private static SoapMarshaler smInstance = new TaskSoapRowMarshaler();

    private TaskSoapRowMarshaler() {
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
        TaskSoapRow soapRow = new TaskSoapRow();
        TaskRow rmiRow = (TaskRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        TaskSoapRow soapRow = (TaskSoapRow) soapObject;
        // A null rmiObject casts without error, but the first getId call below then throws
        // NullPointerException.
        TaskRow rmiRow = (TaskRow) rmiObject;

        // The four key fields (id, project, folder and parent folder) are each converted only when
        // present. A null key leaves that SOAP field unset instead of failing on getGuid, so a row
        // without a parent folder still marshals.
        if (rmiRow.getId() != null) {soapRow.setId(rmiRow.getId().getGuid());}
        soapRow.setProjectPath(rmiRow.getProjectPath());
        soapRow.setProjectTitle(rmiRow.getProjectTitle());
        if (rmiRow.getProjectId() != null) {soapRow.setProjectId(rmiRow.getProjectId().getGuid());}
        if (rmiRow.getFolderId() != null) {soapRow.setFolderId(rmiRow.getFolderId().getGuid());}
        soapRow.setFolderPath(rmiRow.getFolderPath());
        soapRow.setFolderTitle(rmiRow.getFolderTitle());
        if (rmiRow.getParentFolderId() != null) {soapRow.setParentFolderId(rmiRow.getParentFolderId().getGuid());}
        // From here on, names, text, status, hours, dates and flags go straight to the setters
        // with no conversion.
        soapRow.setCreatedByUsername(rmiRow.getCreatedByUsername());
        soapRow.setCreatedByFullName(rmiRow.getCreatedByFullName());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setPriority(rmiRow.getPriority());
        soapRow.setEstimatedHours(rmiRow.getEstimatedHours());
        soapRow.setRequiredHours(rmiRow.getRequiredHours());
        soapRow.setStartDate(rmiRow.getStartDate());
        soapRow.setEndDate(rmiRow.getEndDate());
        soapRow.setAssignedToUsername(rmiRow.getAssignedToUsername());
        soapRow.setAssignedToFullName(rmiRow.getAssignedToFullName());
        soapRow.setAccomplished(rmiRow.getAccomplished());
        soapRow.setPlanned(rmiRow.getPlanned());
        soapRow.setIssues(rmiRow.getIssues());
        soapRow.setIncludeWeekends(rmiRow.getIncludeWeekends());

        // Runs only after every field above is set, so the base class works on a fully filled row.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
