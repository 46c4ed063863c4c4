package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.types.SoapFilter;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * SOAP interface for planning folders. Every method takes the session key of a logged-in user as
 * its first argument, and ids are passed as guid strings.
 */
public interface IPlanningAppSoap {
    /**
     * Creates a new planning folder, belonging to a given Project, with the
     * specified values.
     * 
     * @param sessionKey
     *            A session key representing a logged-in user.
     * @param projectId
     *            The id of the Project to which the planning folder belongs
     * @param title
     *            Title of the planning folder
     * @param description
     *            Description of the planning folder
     * @param planStartDate
     *            Start date of the planning folder
     * @param planEndDate
     *            End date of the planning folder
     * @return the newly created PlanningFolderSoapDO
     * @throws RemoteException
     */
    public PlanningFolderSoapDO createPlanningFolder(String sessionKey,
            String projectId, String title, String description,
            Date planStartDate, Date planEndDate) throws RemoteException;

    /**
     * Returns the PlanningFolderSoapDO for a given planning folder id.
     * 
     * @param sessionKey
     * @param planningFolderId
     * @return the PlanningFolderSoapDO
     * @throws RemoteException
     */
    public PlanningFolderSoapDO getPlanningFolderData(String sessionKey,
            String planningFolderId) throws RemoteException;

    /**
     * Returns a planning folder summary for a given planning folder
     * 
     * @param sessionKey
     * @param planningFolderId
     * @return the PlanningFolderSummarySoapDO
     * @throws RemoteException
     */
    public PlanningFolderSummarySoapDO getPlanningFolderSummary(
            String sessionKey, String planningFolderId) throws RemoteException;

    /**
     * Returns a list of planning folder summaries for a given projectId.
     * 
     * @param sessionKey
     * @param projectId
     * @param includeSubprojects
     *            whether to include subprojects
     * @return list of PlanningFolderSummarySoapDO
     * @throws RemoteException
     */
    public PlanningFolderSummarySoapList getPlanningFolderSummaryList(
            String sessionKey, String projectId, boolean includeSubprojects)
            throws RemoteException;
    
    /**
     * Sets the given planning folder properties.
     * 
     * @param sessionKey
     * @param planningFolderSoapDO
     * @throws RemoteException
     */
    public void setPlanningFolderData(String sessionKey,
            PlanningFolderSoapDO planningFolderSoapDO) throws RemoteException;

    /**
     * Returns a list of planningFolderSoapDO for a given projectId.
     * 
     * @param sessionKey
     * @param projectId
     * @param includeSubprojects
     *            whether to include subprojects
     * @return list of PlanningFolderSoapDO
     * @throws RemoteException
     */
    public PlanningFolderSoapList getPlanningFolderList(String sessionKey,
            String projectId, boolean includeSubprojects)
            throws RemoteException;

    /**
     * Get list of artifacts in a planning folder on the basis of given search
     * parameters.
     * 
     * @param sessionKey
     * @param planningFolderId
     *            on which the search has to be done
     * @param filters
     *            An array of search parameters.
     * @param sortingRequired
     * @return list of artifacts in the planning folder
     * @throws RemoteException
     */
    public ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder(
            String sessionKey, String planningFolderId, SoapFilter[] filters,
            boolean sortingRequired) throws RemoteException;

    /**
     * Moves the given planning folder.
     * 
     * @param sessionKey
     * @param planningFolderId
     * @param destinationProjectId
     * @return the moved PlanningFolderSoapDO
     * @throws RemoteException
     */
    public PlanningFolderSoapDO movePlanningFolder(String sessionKey,
            String planningFolderId, String destinationProjectId)
            throws RemoteException;

    /**
     * Reorders the given planning folders.
     * 
     * @param sessionKey
     * @param projectId
     * @param planningFolderIds
     * @throws RemoteException
     */
    public void reorderPlanningFolders(String sessionKey, String projectId,
            String[] planningFolderIds) throws RemoteException;

    /**
     * Deletes a planning folder, given its id
     * 
     * @param sessionKey
     * @param planningFolderId
     * @throws RemoteException
     */
    public void deletePlanningFolder(String sessionKey, String planningFolderId)
            throws RemoteException;

}
