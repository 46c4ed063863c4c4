/*
 * Stand-in for the core server (not part of this project): the data of a relationship
 * from an origin object to a target object. Its kind is its type.
 */
package com.vasoftware.sf.server.services.relationship;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.RelationshipType;

public class RelationshipDO extends ObjectDO {
    private ObjectKey mOriginKey;

    private ObjectKey mTargetKey;

    private String mForwardDescription;

    public RelationshipDO() {
        this(RelationshipType.getType());
    }

    public RelationshipDO(ObjectType type) {
        super(type);
    }

    public ObjectType getRelationType() {
        return getType();
    }

    public ObjectKey getOriginKey() {
        return mOriginKey;
    }

    public void setOriginKey(ObjectKey originKey) {
        mOriginKey = originKey;
    }

    public ObjectKey getTargetKey() {
        return mTargetKey;
    }

    public void setTargetKey(ObjectKey targetKey) {
        mTargetKey = targetKey;
    }

    /**
     * Returns the description as it reads from the origin object.
     */
    public String getForwardDescription() {
        return mForwardDescription;
    }

    public void setForwardDescription(String forwardDescription) {
        mForwardDescription = forwardDescription;
    }
}
