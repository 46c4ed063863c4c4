/*
 * Stand-in for the core server (not part of this project): the key of a stored object,
 * its id. An id is the prefix of the object's type followed by a number.
 */
package com.vasoftware.sf.server.types;

import java.io.Serializable;
import java.lang.reflect.Constructor;

public class ObjectKey implements Serializable {
    private String mGuid;

    public ObjectKey(String guid) {
        mGuid = guid;
    }

    public String getGuid() {
        return mGuid;
    }

    /**
     * Returns the type that the id's prefix names, or null.
     */
    public ObjectType getObjectType() {
        return ObjectType.findObjectTypeById(mGuid);
    }

    /**
     * Returns a key of the class that the id's type uses, or a plain GuidKey.
     */
    public static ObjectKey createObjectKey(String guid) {
        ObjectType type = ObjectType.findObjectTypeById(guid);
        if (type == null) {
            return new GuidKey(guid);
        }
        try {
            Constructor constructor = type.getKeyClass().getConstructor(new Class[] {String.class});
            return (ObjectKey) constructor.newInstance(new Object[] {guid});
        }
        catch (Exception e) {
            throw new IllegalArgumentException(guid);
        }
    }

    public boolean equals(Object obj) {
        return obj instanceof ObjectKey && mGuid.equals(((ObjectKey) obj).mGuid);
    }

    public int hashCode() {
        return mGuid.hashCode();
    }

    public String toString() {
        return mGuid;
    }
}
