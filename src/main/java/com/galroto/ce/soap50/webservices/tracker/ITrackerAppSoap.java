/*
 * Declares the remote tracker operations as one interface. Every method takes a session id string
 * as its first parameter and may throw RemoteException. Many operations come in pairs, where the
 * form ending in 2 exchanges the Tracker2, Artifact2, ArtifactDetail2 or ArtifactDependency2 types
 * in place of the older ones. Trackers, fields, artifacts, workflow transitions and artifact
 * dependencies are all named by string ids.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SoapFieldValues;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.types.SoapSortKey;
import com.galroto.ce.soap50.webservices.cemain.TrackerField2SoapDO;
import com.galroto.ce.soap50.webservices.cemain.TrackerFieldSoapDO;

import java.rmi.RemoteException;

public interface ITrackerAppSoap {

    TrackerSoapList getTrackerList(String sessionId, String projectId) throws RemoteException;

    /**
     * Same lookup as getTrackerList, but returns Tracker2SoapList. As Tracker2SoapListMarshaler
     * builds it, its rows are Tracker2SoapRow objects that also carry an icon and last-edit
     * details.
     */
    Tracker2SoapList getTracker2List(String sessionId, String projectId) throws RemoteException;

    TrackerSoapDO getTrackerData(String sessionId, String trackerId) throws RemoteException;

    Tracker2SoapDO getTracker2Data(String sessionId, String trackerId) throws RemoteException;

    void setTrackerData(String sessionId, TrackerSoapDO trackerData) throws RemoteException;

    /**
     * Takes the whole Tracker2SoapDO, which includes the auto-assign field and the icon.
     * Tracker2SoapDOMarshaler accepts only category, release or none as the auto-assign field.
     */
    void setTracker2Data(String sessionId, Tracker2SoapDO trackerData) throws RemoteException;

    TrackerSoapDO createTracker(String sessionId, String projectId, String folderTitle, String description,
            String deprecatedPrefix) throws RemoteException;

    /**
     * Identical to createTracker except for the extra trailing icon argument, which ends up in the
     * returned Tracker2SoapDO.
     */
    Tracker2SoapDO createTracker2(String sessionId, String projectId, String folderTitle, String description,
            String deprecatedPrefix, String icon) throws RemoteException;

    void setField(String sessionId, String trackerId, TrackerFieldSoapDO fieldData) throws RemoteException;

    void setField2(String sessionId, String trackerId, TrackerField2SoapDO fieldData) throws RemoteException;

    /**
     * The text field takes both a gridPosition and a defaultFieldOrder. Here fieldRequired comes
     * before fieldHidden.
     */
    void addTextField(String sessionId, String trackerId, String fieldName, int gridPosition, int defaultFieldOrder,
            boolean fieldRequired, boolean fieldHidden, boolean displayType, String defaultValue) throws RemoteException;

    /**
     * Has no gridPosition, and fieldRequired comes before fieldHidden. These booleans are
     * positional, so callers must match this exact order.
     */
    void addSingleSelectField(String sessionId, String trackerId, String fieldName, boolean fieldRequired,
            boolean fieldHidden, boolean isFieldMassUpdateAllowed, String[] fieldValues, String defaultValue)
            throws RemoteException;

    /**
     * The boolean order is fieldHidden before fieldRequired, the reverse of addSingleSelectField.
     * The defaults are given as an array, so more than one value can be preselected.
     */
    void addMultiSelectField(String sessionId, String trackerId, String fieldName, int gridPosition,
            boolean fieldHidden, boolean fieldRequired, boolean isFieldMassUpdateAllowed, String[] fieldValues,
            String[] defaultValues) throws RemoteException;

    /**
     * Uses the same boolean order as addMultiSelectField but accepts a single defaultValue instead
     * of an array.
     */
    void addUserSelectField(String sessionId, String trackerId, String fieldName, int gridPosition,
            boolean fieldHidden, boolean fieldRequired, boolean isFieldMassUpdateAllowed, String[] fieldValues,
            String defaultValue) throws RemoteException;

    /**
     * A date field takes only flags: there is no list of values and no default value.
     */
    void addDateField(String sessionId, String trackerId, String fieldName, boolean fieldRequired, boolean fieldHidden,
            boolean fieldOptional) throws RemoteException;

    void deleteField(String sessionId, String trackerId, String fieldName) throws RemoteException;

    TrackerFieldSoapDO[] getFields(String sessionId, String trackerId) throws RemoteException;

    TrackerField2SoapDO[] getFields2(String sessionId, String trackerId) throws RemoteException;

    Artifact2SoapList getArtifactList2(String sessionId, String trackerId, SoapFilter[] filter)
            throws RemoteException;

    /**
     * Unlike the per-tracker list calls, this takes a project id plus an array of tracker ids, and
     * returns detail rows.
     */
    ArtifactDetail2SoapList getCrossTrackerArtifactList(String sessionId, String projectId,
            SoapFilter[] artifactFilters, String[] trackerIds) throws RemoteException;

    ArtifactSoapList getArtifactList(String sessionId, String trackerId, SoapFilter[] filter) throws RemoteException;

    /**
     * Results are paged by startRow and rowCount, after sortKeys are applied. The two trailing
     * flags choose whether links and attachment flags are included.
     */
    ArtifactDetail2SoapList getArtifactDetailList2(String sessionId, String trackerId, String[] fieldNames,
            SoapFilter[] artifactFilters, SoapSortKey[] sortKeys, int startRow, int rowCount, boolean includeLinks,
            boolean includeAttachmentFlags) throws RemoteException;

    ArtifactDetailSoapList getArtifactDetailList(String sessionId, String trackerId, String[] fieldNames,
            SoapFilter[] artifactFilters, SoapSortKey[] sortKeys, int startRow, int rowCount, boolean includeLinks,
            boolean includeAttachmentFlags) throws RemoteException;

    /**
     * The search criteria arrive as a single JSON string instead of SoapFilter objects.
     */
    Artifact2SoapList findArtifacts2(String sessionId, String trackerId, String artifactAttributeJSON,
            boolean returnOnlySubjectAttr) throws RemoteException;

    ArtifactSoapList findArtifacts(String sessionId, String trackerId, String artifactAttributeJSON,
            boolean returnOnlySubjectAttr) throws RemoteException;

    Artifact2SoapDO getArtifactData2(String sessionId, String artifactId) throws RemoteException;

    ArtifactSoapDO getArtifactData(String sessionId, String artifactId) throws RemoteException;

    /**
     * Besides the artifact data, the remote id and the mapping metadata with its version are
     * passed as separate strings.
     */
    void setArtifactData2(String sessionId, Artifact2SoapDO artifactData, String repositoryId, String remoteId,
            String mappingMetaData, String mappingMetaDataVersion) throws RemoteException;

    void setArtifactData(String sessionId, ArtifactSoapDO artifactData, String repositoryId, String remoteId,
            String mappingMetaData, String mappingMetaDataVersion) throws RemoteException;

    /**
     * Beyond what createArtifact takes, this adds remainingEffort, isPrivate and planningFolderId.
     * All effort values are plain ints.
     */
    Artifact2SoapDO createArtifact2(String sessionId, String trackerId, String title, String description,
            String group, String category, String status, String customer,
            int estimatedEffort, int actualEffort, int remainingEffort, boolean isPrivate,
            String assignedTo, String planningFolderId, String parentId, SoapFieldValues extraFieldValues,
            String remoteId, String mappingMetaData, String mappingMetaDataVersion) throws RemoteException;

    ArtifactSoapDO createArtifact(String sessionId, String trackerId, String title, String description,
            String group, String category, String status, String customer,
            int estimatedEffort, int actualEffort, String assignedTo, String parentId,
            SoapFieldValues extraFieldValues, String remoteId, String mappingMetaData, String mappingMetaDataVersion)
            throws RemoteException;

    /**
     * Takes a planning folder id where moveArtifact takes a change comment.
     */
    Artifact2SoapDO moveArtifact2(String sessionId, String artifactId, String trackerId, String planningFolderId) throws RemoteException;

    ArtifactSoapDO moveArtifact(String sessionId, String artifactId, String trackerId, String changeComment)
            throws RemoteException;

    void deleteArtifact(String sessionId, String artifactId) throws RemoteException;

    WorkflowTransitionSoapList getAllowedWorkflowTransitionList(String sessionId, String artifactId)
            throws RemoteException;

    /**
     * The source tracker id comes before the target tracker id.
     */
    void copyWorkflowTransitions(String sessionId, String sourceTrackerId, String targetTrackerId)
            throws RemoteException;

    /**
     * The target tracker id comes first here, the reverse of copyWorkflowTransitions. Callers
     * passing ids by position must swap them.
     */
    void copyWorkflowTransitions2(String sessionId, String targetTrackerId, String sourceTrackerId)
            throws RemoteException;

    void createArtifactDependency(String sessionId, String parentArtifactId, String childArtifactId, String notes)
            throws RemoteException;

    void removeArtifactDependency(String sessionId, String parentArtifactId, String childArtifactId)
            throws RemoteException;

    /**
     * The child list is looked up by a parent artifact id, and the parent lists below are looked
     * up by a child artifact id.
     */
    ArtifactDependencySoapList getChildDependencyList(String sessionId, String parentArtifactId)
            throws RemoteException;

    ArtifactDependency2SoapList getChildDependency2List(String sessionId, String parentArtifactId)
            throws RemoteException;

    ArtifactDependencySoapList getParentDependencyList(String sessionId, String childArtifactId)
            throws RemoteException;

    ArtifactDependency2SoapList getParentDependency2List(String sessionId, String childArtifactId)
            throws RemoteException;

}
