package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.webservices.tracker.Artifact2SoapList;

import java.rmi.RemoteException;

/**
 * 
 * File Release System Service WebService
 * 
 * 
 */
public interface IFrsAppSoap {
    /**
     * Get FrsFileRowList for a Release or Package.
     * 
     * @param sessionId
     *            sessionId
     * @param folderId
     *            folderId
     * @return frsFiles
     * @throws RemoteException
     *             RemoteException
     */
    public FrsFileSoapList getFrsFileList(String sessionId, String folderId)
            throws RemoteException;

    /**
     * Delete a FRS file
     * 
     * @param sessionId
     *            sessionId
     * @param frsFileGuid
     *            frsFileId
     * @throws RemoteException
     *             RemoteException
     */
    public void deleteFrsFile(String sessionId, String frsFileGuid)
            throws RemoteException;

    /**
     * gets the FrsFileSoapDO
     * 
     * @param sessionId
     *            sessionId
     * @param frsFileGuid
     *            frsFileGuid
     * @return frsFile
     * @throws RemoteException
     *             RemoteException
     */
    public FrsFileSoapDO getFrsFileData(String sessionId, String frsFileGuid)
            throws RemoteException;

    /**
     * gets an id for the given frsFile
     * 
     * @param sessionId
     *            sessionId
     * @param frsFileGuid
     *            frsFileGuid
     * @return id
     * @throws RemoteException
     *             RemoteException
     */
    public String getFrsFileId(String sessionId, String frsFileGuid)
            throws RemoteException;

    /**
     * Get the artifacts which are reported in a given release
     * 
     * @param sessionId
     *            sessionId
     * @param fileReleaseId
     *            fileReleaseId
     * @return A Artifact2SoapList
     * @throws RemoteException
     *             RemoteException
     */
    public Artifact2SoapList getArtifactListReportedInRelease(String sessionId,
            String fileReleaseId) throws RemoteException;

    /**
     * Gets the list of artifacts that are resolved in this release.
     * 
     * @param sessionId
     *            sessionId
     * @param fileReleaseId
     *            fileReleaseId
     * @return A list of artifact data
     * @throws RemoteException
     *             RemoteException
     */
    public Artifact2SoapList getArtifactListResolvedInRelease(String sessionId,
            String fileReleaseId) throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param projectGuid
     *            projectGuid
     * @param title
     * @param description
     * @param isPublished
     * @return PackageSoapDO
     * @throws RemoteException
     */
    public PackageSoapDO createPackage(String sessionId, String projectGuid,
            String title, String description, boolean isPublished)
            throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param packageGuid
     *            projectGuid
     * @return PackageSoapList
     * @throws RemoteException
     */
    public PackageSoapList getPackageList(String sessionId, String packageGuid)
            throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param packageGuid
     *            packageId
     * @return PackageSoapDO
     * @throws RemoteException
     */
    public PackageSoapDO getPackageData(String sessionId, String packageGuid)
            throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param packageDataObject
     *            packageDO
     * @throws RemoteException
     */
    public void setPackageData(String sessionId,
            PackageSoapDO packageDataObject)
            throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param packageGuid
     *            packageGuid
     * @throws RemoteException
     */
    public void deletePackage(String sessionId, String packageGuid)
            throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param packageGuid
     *            packageGuid
     * @return ReleaseSoapList
     * @throws RemoteException
     */
    ReleaseSoapList getReleaseList(String sessionId, String packageGuid)
            throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param packageGuid
     *            packageGuid
     * @param title
     * @param isActive
     * @param maturity
     * @param description
     * @return ReleaseSoapDO
     * @throws RemoteException
     */
    public ReleaseSoapDO createRelease(String sessionId, String packageGuid,
            String title, String isActive, String maturity, String description)
            throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param releaseGuid
     *            releaseGuid
     * @throws RemoteException
     */
    public void deleteRelease(String sessionId, String releaseGuid)
            throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param releaseGuid
     *            releaseGuid
     * @return ReleaseSoapDO
     * @throws RemoteException
     */
    public ReleaseSoapDO getReleaseData(String sessionId, String releaseGuid)
            throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param releaseDataObject
     *            releaseDO
     * @throws RemoteException
     */
    public void setReleaseData(String sessionId,
            ReleaseSoapDO releaseDataObject)
            throws RemoteException;

    /**
     * @param sessionId
     *            sessionId
     * @param folderGuid
     *            folderGuid
     * @param title
     * @param filename
     * @param description
     * @return frsFileDO
     * @throws RemoteException
     */
    public FrsFileSoapDO createFrsFile(String sessionId, String folderGuid,
            String title, String filename, String description)
            throws RemoteException;
}
