/*
 * Declares the SOAP-facing operations for source control data: listing and reading repositories
 * and commits, building a checkout command, and creating repositories. Each operation takes plain
 * strings, booleans or filters and returns a string or one of this package's SOAP beans. Any of
 * them may fail with java.rmi.RemoteException.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.types.SoapFilter;

public interface IScmAppSoap {
    RepositorySoapList getRepositoryList(String folderId,
                                         String typeId)
            throws java.rmi.RemoteException;

    /**
     * Returns a CommitSoapList, whose marshaler supports only the server-to-SOAP direction, so
     * this list is output only.
     */
    CommitSoapList getCommitList(String folderId,
                                 String userId,
                                 SoapFilter[] filterList)
            throws java.rmi.RemoteException;

    CommitSoapDO getCommitData(String folderId,
                               String itemId)
            throws java.rmi.RemoteException;

    RepositorySoapDO getRepositoryData(String folderId,
                                       String itemId,
                                       String mode)
            throws java.rmi.RemoteException;

    /**
     * Returns the same type as the three-argument overload, without the mode argument.
     */
    RepositorySoapDO getRepositoryData(String folderId,
                                       String itemId)
            throws java.rmi.RemoteException;

    /**
     * Returns the extended bean, which also carries hideMonitoringDetails.
     */
    Repository2SoapDO getRepositoryData2(String folderId,
                                         String itemId)
            throws java.rmi.RemoteException;

    String getSCMCheckoutCommand(String folderId,
                                 String userId,
                                 String userCommand)
            throws java.rmi.RemoteException;

    /**
     * Unlike createRepository, this variant takes a sessionId and typeId, a parent folder and a
     * handleBranches flag, and returns the extended Repository2SoapDO.
     */
    Repository2SoapDO createRepository2(String sessionId,
                                        String typeId,
                                        String item,
                                        String itemDescription,
                                        String parentFolder,
                                        String systemId,
                                        boolean handleBranches,
                                        boolean addCreatedIdToComment,
                                        String repositoryConfig)
            throws java.rmi.RemoteException;

    RepositorySoapDO createRepository(String folderId,
                                      String item,
                                      String itemDescription,
                                      String systemId,
                                      String entityUri,
                                      String entityModifyDate,
                                      boolean addCreatedIdToComment,
                                      String repositoryConfig)
            throws java.rmi.RemoteException;

}
