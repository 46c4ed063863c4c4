/*
 * Stand-in for the core server (not part of this project): the type of a stored object.
 * Each type has a name, the prefix that starts the ids of its objects, the class of its
 * keys and the operations of its categories.
 */
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.application.NoSuchObjectTypeException;
import com.vasoftware.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ObjectType implements Serializable {
    private static final Map smTypesByName = new HashMap();

    private static final Map smTypesByPrefix = new HashMap();

    private String mName;

    private String mPrefix;

    private Class mKeyClass;

    private String mApplicationName;

    private Map mOperations = new HashMap();

    protected ObjectType(String name, String prefix, Class keyClass, String applicationName) {
        mName = name;
        mPrefix = prefix;
        mKeyClass = keyClass;
        mApplicationName = applicationName;
        synchronized (smTypesByName) {
            smTypesByName.put(name, this);
            smTypesByPrefix.put(prefix, this);
        }
    }

    public String getName() {
        return mName;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public Class getKeyClass() {
        return mKeyClass;
    }

    public String getApplicationName() {
        return mApplicationName;
    }

    /**
     * Returns the type of the given name.
     */
    public static ObjectType findObjectType(String name) throws NoSuchObjectTypeException {
        ObjectType type = (ObjectType) smTypesByName.get(name);
        if (type == null) {
            throw new NoSuchObjectTypeException(name);
        }
        return type;
    }

    /**
     * Returns the type whose prefix starts the id (the letters before the first digit),
     * or null.
     */
    public static ObjectType findObjectTypeById(String id) {
        int i = 0;
        while (i < id.length() && !Character.isDigit(id.charAt(i))) {
            i++;
        }
        return (ObjectType) smTypesByPrefix.get(id.substring(0, i));
    }

    Operation addOperation(String name) {
        Operation operation = new Operation(this, name);
        mOperations.put(name, operation);
        return operation;
    }

    /**
     * Returns the operation of this type with the given "category.operation" name.
     */
    public Operation findOperationByName(String name) throws NoSuchOperationException {
        Operation operation = (Operation) mOperations.get(name);
        if (operation == null) {
            throw new NoSuchOperationException(name);
        }
        return operation;
    }

    public String toString() {
        return mName;
    }
}
