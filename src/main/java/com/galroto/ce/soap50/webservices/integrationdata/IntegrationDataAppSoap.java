/*
 * Serves the integration data operations over SOAP by handing each request to the server's
 * integration data service and turning its results and exceptions into SOAP types and faults.
 * Every method first passes the session id to checkAndSaveSessionId and only then reads
 * getSessionKey for the service calls. Namespace ids are used as given to build the namespace key,
 * while object ids are resolved through getSfMain before any read or write. Named value sets cross
 * the boundary through NamedValuesMarshaler, and the set and by-key variants funnel into the same
 * service calls.
 */
package com.galroto.ce.soap50.webservices.integrationdata;

import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.types.NamedValuesMarshaler;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.WebService;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.types.IntegrationDataNamespaceKey;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;

/**
 * SoapIntegrationData implemented in webservice
 */
public class IntegrationDataAppSoap extends WebService implements IIntegrationDataAppSoap {

    /**
     * Creates a namespace with the given name and returns the guid of its new key; an existing
     * name surfaces as ObjectAlreadyExistsFault and a server failure as SystemFault, each wrapping
     * the original exception.
     */
    public String registerNamespace(String sessionId, String name) throws InvalidSessionFault, SystemFault,
            ObjectAlreadyExistsFault {
        try {
            // Runs before any getSessionKey call; the same ordering holds in every method of this
            // class.
            checkAndSaveSessionId(sessionId);

            IntegrationDataNamespaceKey namespace = getIntegrationData().registerNamespace(getSessionKey(), name);

            return namespace.getGuid();
        } catch (SfSystemException sysEx) {
            throw new SystemFault(sysEx);
        } catch (ObjectAlreadyExistsException ex) {
            throw new ObjectAlreadyExistsFault(ex);
        }
    }

    /**
     * Looks up an existing namespace by name and returns its guid, the id the data methods take as
     * namespaceId; an unknown name becomes NoSuchObjectFault.
     */
    public String getNamespaceId(String sessionId, String name) throws InvalidSessionFault, SystemFault,
            NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);

            IntegrationDataNamespaceKey namespace = getIntegrationData().getNamespaceId(getSessionKey(), name);
            return namespace.getGuid();
        } catch (SfSystemException sysEx) {
            throw new SystemFault(sysEx);
        } catch (NoSuchObjectException ex) {
            throw new NoSuchObjectFault(ex);
        }
    }

    /**
     * Only forwards, so its checks, conversions and faults are exactly those of putData.
     */
    public void setData(String sessionId, String namespaceId, String objectId, SoapNamedValues namedValues)
            throws InvalidSessionFault, SystemFault, NoSuchObjectFault, PermissionDeniedFault {
        putData(sessionId, namespaceId, objectId, namedValues);
    }

    /**
     * Forwards to putDataByKey unchanged.
     */
    public void setDataByKey(String sessionId, String namespaceId, String objectId, String key, String value)
            throws InvalidSessionFault, SystemFault, NoSuchObjectFault, PermissionDeniedFault {
        putDataByKey(sessionId, namespaceId, objectId, key, value);
    }

    /**
     * Writes a whole set of named values for one object in one namespace through the service's
     * setData.
     */
    public void putData(String sessionId, String namespaceId, String objectId, SoapNamedValues namedValues)
            throws InvalidSessionFault, SystemFault, NoSuchObjectFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The namespace id is wrapped as given with no lookup here; only the object id is
            // resolved against the server before the write.
            IntegrationDataNamespaceKey namespace = new IntegrationDataNamespaceKey(namespaceId);
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);

            // Converts the SOAP named values to the server's NamedValues; the cast throws
            // ClassCastException if soapToRmi returns any other type.
            NamedValues rmiNamedValues = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(namedValues);
            getIntegrationData().setData(getSessionKey(), namespace, objectKey, rmiNamedValues);
        } catch (SfSystemException sysEx) {
            throw new SystemFault(sysEx);
        } catch (NoSuchObjectException missing) {
            throw new NoSuchObjectFault(missing);
        } catch (RBACPermissionDeniedException ex) {
            // An RBAC denial from either the object lookup or the write reaches the client as
            // PermissionDeniedFault wrapping it.
            throw new PermissionDeniedFault(ex);
        }
    }

    /**
     * Stores a single key and value for the object through the service's five-argument setData
     * overload, with the same lookups and fault mapping as putData.
     */
    public void putDataByKey(String sessionId, String namespaceId, String objectId, String key, String value)
            throws InvalidSessionFault, SystemFault, NoSuchObjectFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            IntegrationDataNamespaceKey namespace = new IntegrationDataNamespaceKey(namespaceId);
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);

            getIntegrationData().setData(getSessionKey(), namespace, objectKey, key, value);
        } catch (SfSystemException sysEx) {
            throw new SystemFault(sysEx);
        } catch (NoSuchObjectException missing) {
            throw new NoSuchObjectFault(missing);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        }
    }

    /**
     * Deletes the listed keys from the object's data in the namespace; the array is passed to the
     * service as received.
     */
    public void removeData(String sessionId, String namespaceId, String objectId, String[] keys)
            throws InvalidSessionFault, SystemFault, NoSuchObjectFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            IntegrationDataNamespaceKey namespace = new IntegrationDataNamespaceKey(namespaceId);
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);

            getIntegrationData().removeData(getSessionKey(), namespace, objectKey, keys);
        } catch (SfSystemException sysEx) {
            throw new SystemFault(sysEx);
        } catch (NoSuchObjectException missing) {
            throw new NoSuchObjectFault(missing);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        }
    }

    public void removeDataByKey(String sessionId, String namespaceId, String objectId, String key)
            throws InvalidSessionFault, SystemFault, NoSuchObjectFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            IntegrationDataNamespaceKey namespace = new IntegrationDataNamespaceKey(namespaceId);
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);

            // Wrapping the key in a one-element array lets the single-key case share the
            // array-based removal; for key "a" the service receives {"a"}.
            getIntegrationData().removeData(getSessionKey(), namespace, objectKey, new String[] { key });
        } catch (SfSystemException sysEx) {
            throw new SystemFault(sysEx);
        } catch (NoSuchObjectException missing) {
            throw new NoSuchObjectFault(missing);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        }
    }

    /**
     * Reads all named values stored for the object in the namespace and converts them from the
     * server's NamedValues to SoapNamedValues with rmiToSoap.
     */
    public SoapNamedValues getData(String sessionId, String namespaceId, String objectId)
            throws InvalidSessionFault, SystemFault, NoSuchObjectFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            IntegrationDataNamespaceKey namespace = new IntegrationDataNamespaceKey(namespaceId);
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);

            NamedValues rmiNamedValues = getIntegrationData().getData(getSessionKey(), namespace, objectKey);

            return (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(rmiNamedValues);
        } catch (SfSystemException sysEx) {
            throw new SystemFault(sysEx);
        } catch (NoSuchObjectException missing) {
            throw new NoSuchObjectFault(missing);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        }
    }

    /**
     * Returns the single value stored under key straight from the service, with no marshaling.
     */
    public String getDataByKey(String sessionId, String namespaceId, String objectId, String key)
            throws InvalidSessionFault, SystemFault, NoSuchObjectFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            IntegrationDataNamespaceKey namespace = new IntegrationDataNamespaceKey(namespaceId);
            ObjectKey objectKey = getSfMain().getObjectKey(getSessionKey(), objectId);

            return getIntegrationData().getData(getSessionKey(), namespace, objectKey, key);
        } catch (SfSystemException sysEx) {
            throw new SystemFault(sysEx);
        } catch (NoSuchObjectException missing) {
            throw new NoSuchObjectFault(missing);
        } catch (RBACPermissionDeniedException ex) {
            throw new PermissionDeniedFault(ex);
        }
    }

}
