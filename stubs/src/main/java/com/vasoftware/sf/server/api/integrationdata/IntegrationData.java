/*
 * Stand-in for the core server (not part of this project): the IntegrationData API, over
 * the in-memory store. A namespace has a unique name and keeps, per object, the names
 * and values put there. Data on an object is for a super user and, where the object
 * lies in a project, for the project's members.
 */
package com.vasoftware.sf.server.api.integrationdata;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.integrationdata.IntegrationDataNamespaceDO;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.IntegrationDataNamespaceKey;
import com.vasoftware.sf.server.types.IntegrationDataNamespaceType;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IntegrationData {
    private ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    private IntegrationDataNamespaceDO findNamespace(String name) {
        for (Iterator it = getStore().list(IntegrationDataNamespaceType.getType(), null, false).iterator();
                it.hasNext();) {
            IntegrationDataNamespaceDO namespace = (IntegrationDataNamespaceDO) it.next();
            if (name == null ? namespace.getName() == null : name.equals(namespace.getName())) {
                return namespace;
            }
        }
        return null;
    }

    public synchronized IntegrationDataNamespaceKey registerNamespace(UserSessionKey sessionKey, String name)
        throws ObjectAlreadyExistsException {
        if (findNamespace(name) != null) {
            throw new ObjectAlreadyExistsException(name);
        }
        IntegrationDataNamespaceDO namespace = new IntegrationDataNamespaceDO();
        namespace.setName(name);
        return (IntegrationDataNamespaceKey) getStore().add(namespace, null, getStore().getSessionUser(sessionKey));
    }

    public IntegrationDataNamespaceKey getNamespaceId(UserSessionKey sessionKey, String name)
        throws NoSuchObjectException {
        IntegrationDataNamespaceDO namespace = findNamespace(name);
        if (namespace == null) {
            throw new NoSuchObjectException(name);
        }
        return (IntegrationDataNamespaceKey) namespace.getId();
    }

    /**
     * Returns the namespace once the user may act on the object: a super user on any
     * object, a member on the objects of the project.
     */
    private IntegrationDataNamespaceDO getNamespace(UserSessionKey sessionKey,
                                                    IntegrationDataNamespaceKey namespaceId,
                                                    ObjectKey objectId)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        IntegrationDataNamespaceDO namespace =
                (IntegrationDataNamespaceDO) getStore().get(namespaceId, IntegrationDataNamespaceDO.class);
        String username = getStore().getSessionUser(sessionKey);
        Path path = null;
        try {
            path = getStore().getPath(objectId);
        }
        catch (NoSuchObjectException e) {
            // an object outside the projects
        }
        try {
            if (path == null ? getStore().getUser(username).getIsSuperUser()
                    : getStore().mayAct(username, path.getProjectPath())) {
                return namespace;
            }
        }
        catch (InvalidUsernameException e) {
            // no such user has no right
        }
        throw new RBACPermissionDeniedException(username + " may not act on " + objectId.getGuid());
    }

    private NamedValues getValues(IntegrationDataNamespaceDO namespace, ObjectKey objectId) {
        NamedValues values = new NamedValues();
        NamedValues stored = (NamedValues) namespace.getData().get(objectId.getGuid());
        if (stored != null) {
            values.putAll(stored);
        }
        return values;
    }

    private void store(UserSessionKey sessionKey, IntegrationDataNamespaceDO namespace, ObjectKey objectId,
                       NamedValues values)
        throws NoSuchObjectException {
        Map data = new HashMap(namespace.getData());
        data.put(objectId.getGuid(), values);
        namespace.setData(data);
        getStore().update(namespace, getStore().getSessionUser(sessionKey));
    }

    /**
     * Puts the names with their values on the object, keeping its other names.
     */
    public synchronized void setData(UserSessionKey sessionKey, IntegrationDataNamespaceKey namespaceId,
                                     ObjectKey objectId, NamedValues namedValues)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        IntegrationDataNamespaceDO namespace = getNamespace(sessionKey, namespaceId, objectId);
        NamedValues values = getValues(namespace, objectId);
        if (namedValues != null) {
            values.putAll(namedValues);
        }
        store(sessionKey, namespace, objectId, values);
    }

    public void setData(UserSessionKey sessionKey, IntegrationDataNamespaceKey namespaceId, ObjectKey objectId,
                        String name, String value)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        NamedValues namedValues = new NamedValues();
        namedValues.put(name, value);
        setData(sessionKey, namespaceId, objectId, namedValues);
    }

    /**
     * Removes the names from the object; names that it does not have are passed over.
     */
    public synchronized void removeData(UserSessionKey sessionKey, IntegrationDataNamespaceKey namespaceId,
                                        ObjectKey objectId, String[] names)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        IntegrationDataNamespaceDO namespace = getNamespace(sessionKey, namespaceId, objectId);
        NamedValues values = getValues(namespace, objectId);
        for (int i = 0; i < names.length; i++) {
            values.remove(names[i]);
        }
        store(sessionKey, namespace, objectId, values);
    }

    public synchronized NamedValues getData(UserSessionKey sessionKey, IntegrationDataNamespaceKey namespaceId,
                                            ObjectKey objectId)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        return getValues(getNamespace(sessionKey, namespaceId, objectId), objectId);
    }

    /**
     * Returns the value of the name on the object, or null.
     */
    public String getData(UserSessionKey sessionKey, IntegrationDataNamespaceKey namespaceId, ObjectKey objectId,
                          String name)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        return (String) getData(sessionKey, namespaceId, objectId).get(name);
    }
}
