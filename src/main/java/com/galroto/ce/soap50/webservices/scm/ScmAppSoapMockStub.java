/*
 * Simulates the SCM SOAP client for tests without sending any request: each prepareX method
 * records a result under an operation name plus an argument array, and the matching X method asks
 * the base class's simulateCall for a result using that same name and argument order. A prepared
 * Exception is thrown from the call instead of being returned, and a null result becomes
 * StubNotFoundException. Any other value is cast to the interface's return type. A test must call
 * the prepare method before the operation, with arguments that line up with those the operation
 * will receive.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ClientSoapMockStub;

import java.rmi.StubNotFoundException;

/**
 * Mock stub for ScmApp.
 */
public class ScmAppSoapMockStub extends ClientSoapMockStub implements
        IScmAppSoap {

    public ScmAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }
    
    /**
     * Stores toReturn under "getRepositoryList" with the key array {sessionId, projectId}, which
     * is the same name and order that getRepositoryList passes to simulateCall. Pass an Exception
     * as toReturn to make the later call fail.
     */
    public void prepareGetRepositoryList(String sessionId, String projectId,
            Object toReturn) {
        this.addSimulatedResult("getRepositoryList", new Object[]{sessionId,
                projectId}, toReturn);
    }
    
    public RepositorySoapList getRepositoryList(String sessionId,
            String projectId) throws java.rmi.RemoteException {
        // The array must list the arguments in exactly the order used in prepareGetRepositoryList,
        // or the prepared result will not line up with this call.
        Object toReturn = this.simulateCall("getRepositoryList", new Object[]{
                sessionId, projectId});
        // A prepared RemoteException or RuntimeException is rethrown as it is. Any other exception
        // is not declared by this method, so it is wrapped. For example, a prepared
        // java.io.IOException surfaces as RuntimeException("Invalid exception") with the
        // IOException as its cause.
        if (toReturn instanceof java.lang.Exception) {
            if (toReturn instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) toReturn;
            } else if (toReturn instanceof RuntimeException) {
                throw (RuntimeException) toReturn;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) toReturn);
            }
        }
        // A null result is reported as StubNotFoundException carrying the operation name, so this
        // method never returns null.
        if (toReturn == null) {
            throw new StubNotFoundException(
                    "getRepositoryList");
        }
        // If the prepared value is of another type, the failure shows up here as a
        // ClassCastException and not at prepare time.
        return (com.galroto.ce.soap50.webservices.scm.RepositorySoapList) toReturn;

    }

    /**
     * The filters array is one element of the key, so the key always has three entries, whatever
     * the filter count.
     */
    public void prepareGetCommitList(String sessionId, String repositoryId,
            SoapFilter[] filters, Object toReturn) {
        this.addSimulatedResult("getCommitList", new Object[]{sessionId,
                repositoryId, filters}, toReturn);
    }
    
    public com.galroto.ce.soap50.webservices.scm.CommitSoapList getCommitList(
            java.lang.String sessionId,
            java.lang.String repositoryId,
            com.galroto.ce.soap50.types.SoapFilter[] filters)
            throws java.rmi.RemoteException {
        // Key order {sessionId, repositoryId, filters} mirrors prepareGetCommitList.
        Object toReturn = this.simulateCall("getCommitList", new Object[]{
                sessionId, repositoryId, filters});
        // Same exception, null and cast handling as getRepositoryList.
        if (toReturn instanceof java.lang.Exception) {
            if (toReturn instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) toReturn;
            } else if (toReturn instanceof RuntimeException) {
                throw (RuntimeException) toReturn;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) toReturn);
            }
        }
        if (toReturn == null) {
            throw new StubNotFoundException(
                    "getCommitList");
        }
        return (com.galroto.ce.soap50.webservices.scm.CommitSoapList) toReturn;
    }

    /**
     * Prepares the result that getCommitData returns for the same session and commit id.
     */
    public void prepareGetCommitData(String sessionId, String commitId,
            Object toReturn) {
        this.addSimulatedResult("getCommitData", new Object[]{sessionId,
                commitId}, toReturn);
    }
    
    public com.galroto.ce.soap50.webservices.scm.CommitSoapDO getCommitData(
            java.lang.String sessionId, java.lang.String commitId)
            throws java.rmi.RemoteException {
        // The exception and null branches below behave exactly as in getRepositoryList.
        Object toReturn = this.simulateCall("getCommitData", new Object[]{
                sessionId, commitId});
        if (toReturn instanceof java.lang.Exception) {
            if (toReturn instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) toReturn;
            } else if (toReturn instanceof RuntimeException) {
                throw (RuntimeException) toReturn;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) toReturn);
            }
        }
        if (toReturn == null) {
            throw new StubNotFoundException(
                    "getCommitData");
        }
        return (com.galroto.ce.soap50.webservices.scm.CommitSoapDO) toReturn;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.galroto.ce.soap50.webservices.scm.IScmAppSoap#getRepositoryData
     * (java.lang.String, java.lang.String)
     */
    public com.galroto.ce.soap50.webservices.scm.RepositorySoapDO getRepositoryData(
            java.lang.String sessionId, java.lang.String repositoryId)
            throws java.rmi.RemoteException {
        // Uses the same operation name as the three-argument overload. The two are told apart only
        // by their key arrays: two entries here, set by prepareGetRepositoryData(sessionId,
        // repositoryId, toReturn).
        Object toReturn = this.simulateCall("getRepositoryData", new Object[]{
                sessionId, repositoryId});
        if (toReturn instanceof java.lang.Exception) {
            if (toReturn instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) toReturn;
            } else if (toReturn instanceof RuntimeException) {
                throw (RuntimeException) toReturn;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) toReturn);
            }
        }
        if (toReturn == null) {
            throw new StubNotFoundException(
                    "getRepositoryData");
        }
        return (com.galroto.ce.soap50.webservices.scm.RepositorySoapDO) toReturn;
    }

    /**
     * Prepares the three-argument getRepositoryData lookup. It shares the name "getRepositoryData"
     * with the two-argument form, so the entry count and order of the array are what separate
     * them.
     */
    public void prepareGetRepositoryData(String sessionId,
            String externalSystemId, String repositoryDirectory,
            Object toReturn) {
        this.addSimulatedResult("getRepositoryData", new Object[]{sessionId,
                externalSystemId, repositoryDirectory}, toReturn);
    }
    
    public com.galroto.ce.soap50.webservices.scm.RepositorySoapDO getRepositoryData(
            java.lang.String sessionId, java.lang.String externalSystemId,
            java.lang.String repositoryDirectory)
            throws java.rmi.RemoteException {
        // The key order {sessionId, externalSystemId, repositoryDirectory} must match
        // prepareGetRepositoryData's three-string overload.
        Object toReturn = this.simulateCall("getRepositoryData", new Object[]{
                sessionId, externalSystemId, repositoryDirectory});
        if (toReturn instanceof java.lang.Exception) {
            if (toReturn instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) toReturn;
            } else if (toReturn instanceof RuntimeException) {
                throw (RuntimeException) toReturn;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) toReturn);
            }
        }
        if (toReturn == null) {
            throw new StubNotFoundException(
                    "getRepositoryData");
        }
        return (com.galroto.ce.soap50.webservices.scm.RepositorySoapDO) toReturn;
    }

    /**
     * Pairs with the two-argument getRepositoryData declared above. It uses the plain
     * "getRepositoryData" name, unlike prepareGetRepositoryData2 below.
     */
    public void prepareGetRepositoryData(String sessionId, String repositoryId,
            Object toReturn) {
        this.addSimulatedResult("getRepositoryData", new Object[]{sessionId,
                repositoryId}, toReturn);
    }
    
    /**
     * Uses its own operation name "getRepositoryData2", so results prepared here are kept apart
     * from getRepositoryData even when the arguments are identical.
     */
    public void prepareGetRepositoryData2(String sessionId, String repositoryId,
            Object toReturn) {
        this.addSimulatedResult("getRepositoryData2", new Object[]{sessionId,
                repositoryId}, toReturn);
    }
    
    /**
     * Returns Repository2SoapDO after the same exception and null handling as the other
     * operations.
     */
    public Repository2SoapDO getRepositoryData2(String sessionId, String repositoryId) throws java.rmi.RemoteException {
        Object toReturn = this.simulateCall("getRepositoryData2", new Object[]{
                sessionId, repositoryId});
        if (toReturn instanceof java.lang.Exception) {
            if (toReturn instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) toReturn;
            } else if (toReturn instanceof RuntimeException) {
                throw (RuntimeException) toReturn;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) toReturn);
            }
        }
        if (toReturn == null) {
            throw new StubNotFoundException(
                    "getRepositoryData2");
        }
        return (Repository2SoapDO) toReturn;
    }

    /**
     * The key has three strings, with userName last, matching getSCMCheckoutCommand.
     */
    public void prepareGetSCMCheckoutCommand(String sessionId,
            String repositoryId, String userName, Object toReturn) {
        this.addSimulatedResult("getSCMCheckoutCommand", new Object[]{
                sessionId, repositoryId, userName}, toReturn);
    }
    
    /**
     * The result is cast to String, so a prepared checkout command must be a String or an
     * Exception.
     */
    public String getSCMCheckoutCommand(String sessionId, String repositoryId,
            String userName) throws java.rmi.RemoteException {
        Object toReturn = this.simulateCall("getSCMCheckoutCommand",
                new Object[]{sessionId, repositoryId, userName});
        if (toReturn instanceof java.lang.Exception) {
            if (toReturn instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) toReturn;
            } else if (toReturn instanceof RuntimeException) {
                throw (RuntimeException) toReturn;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) toReturn);
            }
        }
        if (toReturn == null) {
            throw new StubNotFoundException(
                    "getSCMCheckoutCommand");
        }
        return (java.lang.String) toReturn;

    }

    /**
     * The two boolean flags are autoboxed to Boolean inside the key array, in the same positions
     * that createRepository2 uses.
     */
    public void prepareCreateRepository2(String sessionId, String projectId,
            String externalSystemId, String repositoryDirectory, String title,
            String description, boolean idRequiredOnCommit,
            boolean hideMonitoringDetails, String comment, Object toReturn) {
        this.addSimulatedResult("createRepository2", new Object[]{sessionId,
                projectId, externalSystemId, repositoryDirectory, title,
                description, idRequiredOnCommit, hideMonitoringDetails, comment}, toReturn);
    }
    
    public Repository2SoapDO createRepository2(String sessionId, String projectId, String externalSystemId,
            String repositoryDirectory, String title, String description,
            boolean idRequiredOnCommit, boolean hideMonitoringDetails, String comment)
            throws java.rmi.RemoteException {
        // There are nine key entries here, one more than createRepository because of
        // hideMonitoringDetails. Preparing through the wrong prepare method gives a different name
        // and a different array.
        Object toReturn = this.simulateCall("createRepository2", new Object[]{
                sessionId, projectId, externalSystemId, repositoryDirectory,
                title, description, idRequiredOnCommit,
                hideMonitoringDetails, comment});
        if (toReturn instanceof java.lang.Exception) {
            if (toReturn instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) toReturn;
            } else if (toReturn instanceof RuntimeException) {
                throw (RuntimeException) toReturn;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) toReturn);
            }
        }
        if (toReturn == null) {
            throw new StubNotFoundException(
                    "createRepository2");
        }
        return (Repository2SoapDO) toReturn;
    }

    /**
     * There are eight key entries, with idRequiredOnCommit autoboxed between description and
     * comment.
     */
    public void prepareCreateRepository(String sessionId, String projectId,
            String externalSystemId, String repositoryDirectory, String title,
            String description, boolean idRequiredOnCommit, String comment,
            Object toReturn) {
        this.addSimulatedResult("createRepository", new Object[]{sessionId,
                projectId, externalSystemId, repositoryDirectory, title,
                description, idRequiredOnCommit, comment}, toReturn);
    }
    
    public com.galroto.ce.soap50.webservices.scm.RepositorySoapDO createRepository(
            java.lang.String sessionId, java.lang.String projectId,
            java.lang.String externalSystemId,
            java.lang.String repositoryDirectory, java.lang.String title,
            java.lang.String description, boolean idRequiredOnCommit,
            java.lang.String comment) throws java.rmi.RemoteException {
        // The argument order must match prepareCreateRepository exactly. A null result raises
        // StubNotFoundException("createRepository").
        Object toReturn = this.simulateCall("createRepository", new Object[]{
                sessionId, projectId, externalSystemId, repositoryDirectory,
                title, description, idRequiredOnCommit, comment});
        if (toReturn instanceof java.lang.Exception) {
            if (toReturn instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) toReturn;
            } else if (toReturn instanceof RuntimeException) {
                throw (RuntimeException) toReturn;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) toReturn);
            }
        }
        if (toReturn == null) {
            throw new StubNotFoundException(
                    "createRepository");
        }
        return (com.galroto.ce.soap50.webservices.scm.RepositorySoapDO) toReturn;
    }

}
