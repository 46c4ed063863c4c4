/*
 * Stand-in for the core server (not part of this project): an operation that a right
 * allows on objects of one type, named "category.operation" (for example "view.view").
 */
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.types.ObjectType;

import java.io.Serializable;

public class Operation implements Serializable {
    private ObjectType mObjectType;

    private String mName;

    public Operation(ObjectType objectType, String name) {
        mObjectType = objectType;
        mName = name;
    }

    public ObjectType getObjectType() {
        return mObjectType;
    }

    public String getName() {
        return mName;
    }

    public String toString() {
        return mObjectType.getName() + "." + mName;
    }
}
