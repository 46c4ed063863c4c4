package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.types.ArtifactKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts one ArtifactDetailRow into an ArtifactsInPlanningFolderSoapRow. SOAP to RMI conversion
 * is rejected.
 */
public class ArtifactsInPlanningFolderSoapRowMarshaler extends
        AbstractSoapMarshaler {

    /**
     * Constructor
     */
    private ArtifactsInPlanningFolderSoapRowMarshaler() {
        super();
    }

    /***************************************************************************
     * Static instance creation method
     **/
    public static SoapMarshaler getInstance() {
        return (new ArtifactsInPlanningFolderSoapRowMarshaler());
    }

    /***************************************************************************
     * Translation methods
     **/

    /**
     * SOAP to RMI marshaling is not supported for this row.
     * 
     * @param soapObject
     *            java.lang.Object
     * @return java.lang.Object
     * @exception SoapMarshalingException
     *                always thrown
     */
    public java.lang.Object soapToRmi(java.lang.Object soapObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * SOAP to RMI marshaling is not supported for this row.
     * 
     * @param soapObject
     *            java.lang.Object
     * @param rmiObject
     *            java.lang.Object
     * @exception SoapMarshalingException
     *             always thrown
     */
    protected void protectedSoapToRmi(java.lang.Object soapObject,
            java.lang.Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Converts an ArtifactDetailRow into an ArtifactsInPlanningFolderSoapRow.
     * 
     * @return java.lang.Object
     * @param rmiObject
     *            java.lang.Object
     * @exception SoapMarshalingException
     *             Unable to marshal into SOAP
     */
    public java.lang.Object rmiToSoap(java.lang.Object rmiObject)
            throws SoapMarshalingException {
        ArtifactsInPlanningFolderSoapRow soapObject = new ArtifactsInPlanningFolderSoapRow();
        // A null argument passes this cast and then throws NullPointerException in
        // protectedRmiToSoap when the first getter is called.
        ArtifactDetailRow dataRow = (ArtifactDetailRow) rmiObject;
        this.protectedRmiToSoap(soapObject, dataRow);
        return (soapObject);
    }

    /**
     * Copies the fields of the RMI row into the SOAP row.
     * 
     * @param soapObject
     *            java.lang.Object
     * @param rmiObject
     *            java.lang.Object
     * @exception SoapMarshalingException
     *             Unable to marshal into SOAP
     */
    protected void protectedRmiToSoap(java.lang.Object soapObject,
            java.lang.Object rmiObject) throws SoapMarshalingException {
        ArtifactsInPlanningFolderSoapRow soapRow = (ArtifactsInPlanningFolderSoapRow) soapObject;
        ArtifactDetailRow rmiRow = (ArtifactDetailRow) rmiObject;

        // Marshal fields of ArtifactDetailRow
        if (rmiRow.getId() != null)
            soapRow.setId(rmiRow.getId().getGuid());
        // A null Integer becomes 0, so the SOAP client cannot tell "unset" apart from an actual
        // zero. The same applies to the effort fields and version.
        soapRow.setPriority(marshalInteger(rmiRow.getPriority()));
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setProjectTitle(rmiRow.getProjectTitle());
        if (rmiRow.getProjectId() != null)
            soapRow.setProjectId(rmiRow.getProjectId().getGuid());
        soapRow.setFolderPathString(rmiRow.getFolderPathString());
        soapRow.setFolderTitle(rmiRow.getFolderTitle());
        if (rmiRow.getFolderId() != null)
            soapRow.setFolderId(rmiRow.getFolderId().getGuid());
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
        soapRow.setAutosumming(rmiRow.getAutosumming());
        soapRow.setReportedInReleaseTitle(rmiRow.getReportedInReleaseTitle());
        soapRow.setResolvedInReleaseTitle(rmiRow.getResolvedInReleaseTitle());

        soapRow.setVersion(marshalInteger(rmiRow.getVersion()));

        // fields related to planning folder
        if (rmiRow.getPlanningFolderId() != null) {
            soapRow.setPlanningFolderId(rmiRow.getPlanningFolderId().getGuid());
            soapRow.setPlanningFolderTitle(rmiRow.getPlanningFolderTitle());
        }

        // artifacts in planning folder can have some dependency parent with
        // some immediate children
        if (rmiRow.getDependencyParent() != null) {
            soapRow.setParentId(rmiRow.getDependencyParent().getGuid());
        }

        // hasChildren is true only when there is at least one child. Both a null collection and an
        // empty collection give false, but only the empty case sets the array; the getter hides
        // the difference.
        if (rmiRow.getDependencyChildren() != null) {
            List tempList = new ArrayList();
            Iterator iter = rmiRow.getDependencyChildren().iterator();
            while (iter.hasNext()) {
                ArtifactKey cArtKey = (ArtifactKey) iter.next();
                tempList.add(cArtKey.getGuid());
            }
            // Child guids keep the iteration order of the dependency collection. A null key in
            // that collection would throw NullPointerException here.
            String[] childrenIds = (String[]) tempList.toArray(new String[0]);
            soapRow.setChildrenIds(childrenIds);
            soapRow.setHasChildren(childrenIds.length > 0);
        } else {
            soapRow.setHasChildren(false);
        }
        soapRow.setTrackerIcon(rmiRow.getTrackerIcon());
        // The superclass step runs after all of this class's fields have been copied.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Marshals an integer.
     * 
     * @param anInteger
     *            integer object to marshal
     * @return Java primitive integer matching parameter, 0 if null
     */
    private int marshalInteger(Integer anInteger) {
        return anInteger == null ? 0 : anInteger.intValue();
    }

    public boolean isStateless() {
        return true;
    }

}
