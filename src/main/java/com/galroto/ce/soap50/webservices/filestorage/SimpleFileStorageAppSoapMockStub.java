/*
 * Test double for the file-storage SOAP interface that answers from prepared results instead of
 * calling a server. Each prepare method records a result under an operation name and argument
 * array, and the matching interface method passes the same name and arguments to simulateCall, so
 * the prepare call has to come first. The value read back decides the outcome: a RemoteException
 * or RuntimeException is thrown as is, any other exception is wrapped in a RuntimeException, null
 * becomes StubNotFoundException, and anything else is cast to the return type.
 */
package com.galroto.ce.soap50.webservices.filestorage;

import com.galroto.ce.soap50.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

public class SimpleFileStorageAppSoapMockStub extends ClientSoapMockStub implements ISimpleFileStorageAppSoap
{
    /**
     * The server URL is only handed to the superclass; no method here reads it.
     */
    public SimpleFileStorageAppSoapMockStub(String soapServerUrl)
    {
        super(soapServerUrl);
    }

    /**
     * result may be the String for startFileUpload to return or an Exception for it to throw.
     */
    public void prepareStartFileUpload(String sessionId, Object result)
    {
        addSimulatedResult("startFileUpload",
                           new Object[] { sessionId },
                           result);
    }

    public String startFileUpload(String sessionId)
        throws RemoteException
    {
        Object result = simulateCall("startFileUpload",
                                     new Object[] { sessionId });
        // Exceptions are checked first so a prepared failure is raised before the null and type
        // checks; only RemoteException fits the throws clause unchanged, so other checked
        // exceptions have to be wrapped.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            }
            throw new RuntimeException("Invalid exception", (Exception)result);
        }
        // A null result is reported as a missing stub rather than returned as a null String.
        if (result == null) {
            throw new StubNotFoundException("startFileUpload");
        }
        return (String)result;
    }

	/**
	 * Prepares a successful write; the string "void" stands in for the absent return value and is
	 * what write checks for.
	 */
	public void prepareWrite(String sessionId, String fileUploadId, byte[] buf)
    {
        Object result = "void";
        addSimulatedResult("write",
                           new Object[] { sessionId, fileUploadId, buf },
                           result);
    }

	/**
	 * Overload that makes the matching write throw result instead, with the same exception
	 * handling as startFileUpload.
	 */
	public void prepareWrite(String sessionId, String fileUploadId, byte[] buf, Exception result)
    {
        addSimulatedResult("write",
                new Object[] { sessionId, fileUploadId, buf },
                result);
    }

    public void write(String sessionId, String fileUploadId, byte[] buf)
        throws RemoteException
    {
        Object result = simulateCall("write",
                                     new Object[] { sessionId, fileUploadId,
                                                    buf });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            }
            throw new RuntimeException("Invalid exception", (Exception)result);
        }
        if (result == null) {
            throw new StubNotFoundException("write");
        }
        // Only the "void" marker counts as success; any other non-exception value is reported as a
        // missing stub.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("write");
        }
    }

    public void prepareEndFileUpload(String sessionId, String fileUploadId)
    {
        Object result = "void";
        addSimulatedResult("endFileUpload",
                           new Object[] { sessionId, fileUploadId },
                           result);
    }

    /**
     * Makes the matching endFileUpload throw result instead of succeeding.
     */
    public void prepareEndFileUpload(String sessionId, String fileUploadId, Exception result)
    {
        addSimulatedResult("endFileUpload",
                           new Object[] { sessionId, fileUploadId },
                           result);
    }

    public void endFileUpload(String sessionId, String fileUploadId)
        throws RemoteException
    {
        Object result = simulateCall("endFileUpload",
                                     new Object[] { sessionId, fileUploadId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            }
            throw new RuntimeException("Invalid exception", (Exception)result);
        }
        if (result == null) {
            throw new StubNotFoundException("endFileUpload");
        }
        // Same "void" marker check as write.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("endFileUpload");
        }
    }

    /**
     * result should be a Long or an Exception, because getSize casts every other non-null result
     * to Long.
     */
    public void prepareGetSize(String sessionId, String fileId, Object result)
    {
        addSimulatedResult("getSize",
                           new Object[] { sessionId, fileId },
                           result);
    }

    public long getSize(String sessionId, String fileId)
        throws RemoteException
    {
        Object result = simulateCall("getSize",
                                     new Object[] { sessionId, fileId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            }
            throw new RuntimeException("Invalid exception", (Exception)result);
        }
        if (result == null) {
            throw new StubNotFoundException("getSize");
        }
        // A value of another type, such as an Integer, fails here with ClassCastException.
        return ((Long)result).longValue();
    }

    public void prepareRead(String sessionId, String fileId, int pos, int length, Object result)
    {
        // pos and length are boxed as Integer so the recorded arguments have the same types as the
        // array read builds.
        addSimulatedResult("read",
                           new Object[] { sessionId, fileId, new Integer(pos), new Integer(length) },
                           result);
    }

    public byte[] read(String sessionId, String fileId, int pos, int length)
        throws RemoteException
    {
        Object result = simulateCall("read",
                                     new Object[] { sessionId, fileId, new Integer(pos), new Integer(length) });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            }
            if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            }
            throw new RuntimeException("Invalid exception", (Exception)result);
        }
        if (result == null) {
            throw new StubNotFoundException("read");
        }
        // A non-exception result has to be a byte array for this cast to succeed.
        return (byte[])result;
    }
}
