/*
 * Stands in for the integration data SOAP client in tests by replaying results registered ahead of
 * time instead of calling a server. Each prepare method records, under the operation's name and
 * its argument array, what the matching call should produce, and each interface method asks
 * simulateCall for the entry with the same name and arguments, so a test must prepare a call
 * before making it. A prepared Exception is thrown rather than returned, a null result becomes
 * StubNotFoundException, and void operations are prepared with the marker string "void". Storage
 * and argument matching live in ClientSoapMockStub.
 */
package com.galroto.ce.soap50.webservices.integrationdata;

import com.galroto.ce.soap50.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * This stub class is for testing purposes only
 */


public class IntegrationDataAppSoapMockStub extends ClientSoapMockStub implements IIntegrationDataAppSoap {

    /**
     * Passes the server URL to ClientSoapMockStub; this class keeps no fields of its own.
     */
    public IntegrationDataAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Records the result registerNamespace should give for exactly these two arguments;
     * returnValue is an Object so a test can pass either the namespace id String or an Exception
     * to be thrown.
     */
    public void prepareRegisterNamespace(String sessionId, String namespace, Object returnValue) {
        addSimulatedResult("registerNamespace",new Object[]{sessionId, namespace},returnValue);
    }


    /**
     * Replays the entry prepared for these arguments: a String is returned, while any other
     * non-exception value fails the String cast with ClassCastException.
     */
    public String registerNamespace(String sessionId, String namespace) throws java.rmi.RemoteException {
        Object result = simulateCall("registerNamespace",new Object[]{sessionId, namespace});
        // Exceptions are dispatched by type: RemoteException and RuntimeException are rethrown as
        // they are, while any other checked exception, which the interface signature cannot
        // declare, is wrapped in a RuntimeException with the message "Invalid exception"; every
        // stub method below repeats this block.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",(Exception)result);
            }
        }

        // A null result is reported as StubNotFoundException, so a null namespace id cannot be
        // simulated; that exception extends RemoteException, so callers see it as a remote
        // failure.
        if(result==null) {
            throw new StubNotFoundException("registerNamespace");
        } else {
            return ((String) result);
        }

    }


    /**
     * Same pattern as prepareRegisterNamespace, keyed under getNamespaceId.
     */
    public void prepareGetNamespaceId(String sessionId, String namespace, Object returnValue) {
        addSimulatedResult("getNamespaceId",new Object[]{sessionId, namespace},returnValue);
    }


    public String getNamespaceId(String sessionId, String namespace) throws java.rmi.RemoteException {
        Object result = simulateCall("getNamespaceId",new Object[]{sessionId, namespace});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",(Exception)result);
            }
        }

        if(result==null) {
            throw new StubNotFoundException("getNamespaceId");
        } else {
            return ((String) result);
        }

    }


    /**
     * Records a successful setData for these four arguments using the "void" marker that setData
     * checks for.
     */
    public void prepareSetData(String sessionId, String namespaceId, String objectId, com.galroto.ce.soap50.types.SoapNamedValues values) {
        addSimulatedResult("setData",new Object[]{sessionId, namespaceId, objectId, values},"void");
    }

    /**
     * Records an exception for setData to throw instead; a checked exception other than
     * RemoteException reaches the test wrapped in RuntimeException.
     */
    public void prepareSetData(String sessionId, String namespaceId, String objectId, com.galroto.ce.soap50.types.SoapNamedValues values, java.lang.Exception ex) {
        addSimulatedResult("setData",new Object[]{sessionId, namespaceId, objectId, values},ex);
    }



    /**
     * Entries are looked up under "setData" only, so preparing putData does not answer a setData
     * call, unlike the server where setData forwards to putData.
     */
    public void setData(String sessionId, String namespaceId, String objectId, com.galroto.ce.soap50.types.SoapNamedValues values) throws java.rmi.RemoteException {
        Object result = simulateCall("setData",new Object[]{sessionId, namespaceId, objectId, values});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",(Exception)result);
            }
        }

        if(result==null) {
            throw new StubNotFoundException("setData");
        } else if(!"void".equals(result)) {
            throw new StubNotFoundException("setData");
        }

    }


    /**
     * Prepares a successful setDataByKey for one key and value.
     */
    public void prepareSetDataByKey(String sessionId, String namespaceId, String objectId, String key, String value) {
        addSimulatedResult("setDataByKey",new Object[]{sessionId, namespaceId, objectId, key, value},"void");
    }

    public void prepareSetDataByKey(String sessionId, String namespaceId, String objectId, String key, String value, java.lang.Exception ex) {
        addSimulatedResult("setDataByKey",new Object[]{sessionId, namespaceId, objectId, key, value},ex);
    }



    public void setDataByKey(String sessionId, String namespaceId, String objectId, String key, String value) throws java.rmi.RemoteException {
        Object result = simulateCall("setDataByKey",new Object[]{sessionId, namespaceId, objectId, key, value});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",(Exception)result);
            }
        }

        if(result==null) {
            throw new StubNotFoundException("setDataByKey");
        } else if(!"void".equals(result)) {
            throw new StubNotFoundException("setDataByKey");
        }

    }


    /**
     * Prepares putData; its entries are independent of those for setData.
     */
    public void preparePutData(String sessionId, String namespaceId, String objectId, com.galroto.ce.soap50.types.SoapNamedValues values) {
        addSimulatedResult("putData",new Object[]{sessionId, namespaceId, objectId, values},"void");
    }

    public void preparePutData(String sessionId, String namespaceId, String objectId, com.galroto.ce.soap50.types.SoapNamedValues values, java.lang.Exception ex) {
        addSimulatedResult("putData",new Object[]{sessionId, namespaceId, objectId, values},ex);
    }



    public void putData(String sessionId, String namespaceId, String objectId, com.galroto.ce.soap50.types.SoapNamedValues values) throws java.rmi.RemoteException {
        Object result = simulateCall("putData",new Object[]{sessionId, namespaceId, objectId, values});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",(Exception)result);
            }
        }

        if(result==null) {
            throw new StubNotFoundException("putData");
        } else if(!"void".equals(result)) {
            throw new StubNotFoundException("putData");
        }

    }


    /**
     * Prepares a successful putDataByKey with the "void" marker.
     */
    public void preparePutDataByKey(String sessionId, String namespaceId, String objectId, String key, String value) {
        addSimulatedResult("putDataByKey",new Object[]{sessionId, namespaceId, objectId, key, value},"void");
    }

    public void preparePutDataByKey(String sessionId, String namespaceId, String objectId, String key, String value, java.lang.Exception ex) {
        addSimulatedResult("putDataByKey",new Object[]{sessionId, namespaceId, objectId, key, value},ex);
    }



    public void putDataByKey(String sessionId, String namespaceId, String objectId, String key, String value) throws java.rmi.RemoteException {
        Object result = simulateCall("putDataByKey",new Object[]{sessionId, namespaceId, objectId, key, value});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",(Exception)result);
            }
        }

        if(result==null) {
            throw new StubNotFoundException("putDataByKey");
        } else if(!"void".equals(result)) {
            throw new StubNotFoundException("putDataByKey");
        }

    }


    /**
     * The keys array is stored as one argument; whether a later call with a different array of
     * equal contents matches depends on how ClientSoapMockStub compares arguments.
     */
    public void prepareRemoveData(String sessionId, String namespaceId, String objectId, String[] keys) {
        addSimulatedResult("removeData",new Object[]{sessionId, namespaceId, objectId, keys},"void");
    }

    public void prepareRemoveData(String sessionId, String namespaceId, String objectId, String[] keys, java.lang.Exception ex) {
        addSimulatedResult("removeData",new Object[]{sessionId, namespaceId, objectId, keys},ex);
    }



    public void removeData(String sessionId, String namespaceId, String objectId, String[] keys) throws java.rmi.RemoteException {
        Object result = simulateCall("removeData",new Object[]{sessionId, namespaceId, objectId, keys});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",(Exception)result);
            }
        }

        if(result==null) {
            throw new StubNotFoundException("removeData");
        } else if(!"void".equals(result)) {
            throw new StubNotFoundException("removeData");
        }

    }


    /**
     * Prepares removeDataByKey under its own name with the single key; removeData entries do not
     * answer it, although the server routes both to one removal call.
     */
    public void prepareRemoveDataByKey(String sessionId, String namespaceId, String objectId, String key) {
        addSimulatedResult("removeDataByKey",new Object[]{sessionId, namespaceId, objectId, key},"void");
    }

    public void prepareRemoveDataByKey(String sessionId, String namespaceId, String objectId, String key, java.lang.Exception ex) {
        addSimulatedResult("removeDataByKey",new Object[]{sessionId, namespaceId, objectId, key},ex);
    }



    public void removeDataByKey(String sessionId, String namespaceId, String objectId, String key) throws java.rmi.RemoteException {
        Object result = simulateCall("removeDataByKey",new Object[]{sessionId, namespaceId, objectId, key});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",(Exception)result);
            }
        }

        if(result==null) {
            throw new StubNotFoundException("removeDataByKey");
        } else if(!"void".equals(result)) {
            throw new StubNotFoundException("removeDataByKey");
        }

    }


    /**
     * Records what getData returns for these three arguments: a SoapNamedValues, or an Exception
     * to throw, since value-returning operations have no separate exception overload.
     */
    public void prepareGetData(String sessionId, String namespaceId, String objectId, Object returnValue) {
        addSimulatedResult("getData",new Object[]{sessionId, namespaceId, objectId},returnValue);
    }


    /**
     * Returns the prepared SoapNamedValues after the usual exception and null checks; a value of
     * any other type fails the cast.
     */
    public com.galroto.ce.soap50.types.SoapNamedValues getData(String sessionId, String namespaceId, String objectId) throws java.rmi.RemoteException {
        Object result = simulateCall("getData",new Object[]{sessionId, namespaceId, objectId});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",(Exception)result);
            }
        }

        if(result==null) {
            throw new StubNotFoundException("getData");
        } else {
            return ((com.galroto.ce.soap50.types.SoapNamedValues) result);
        }

    }


    /**
     * Prepares getDataByKey for one key; as with getData, a null returnValue cannot stand for an
     * absent value because the call turns null into StubNotFoundException.
     */
    public void prepareGetDataByKey(String sessionId, String namespaceId, String objectId, String key, Object returnValue) {
        addSimulatedResult("getDataByKey",new Object[]{sessionId, namespaceId, objectId, key},returnValue);
    }


    /**
     * Returns the prepared value String for these four arguments.
     */
    public String getDataByKey(String sessionId, String namespaceId, String objectId, String key) throws java.rmi.RemoteException {
        Object result = simulateCall("getDataByKey",new Object[]{sessionId, namespaceId, objectId, key});
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception",(Exception)result);
            }
        }

        if(result==null) {
            throw new StubNotFoundException("getDataByKey");
        } else {
            return ((String) result);
        }

    }

}
