/*
 * Stand-in for the core server (not part of this project): one generic relationship
 * (association) in a generic relationship list.
 */
package com.vasoftware.sf.server.services.relationship;

import com.vasoftware.sf.server.types.ObjectKey;

import java.io.Serializable;

public class GenericRelationshipRow implements Serializable {
    private RelationshipDO mRelationship;

    public GenericRelationshipRow(RelationshipDO relationship) {
        mRelationship = relationship;
    }

    public ObjectKey getOriginKey() {
        return mRelationship.getOriginKey();
    }

    public ObjectKey getTargetKey() {
        return mRelationship.getTargetKey();
    }

    public String getDescription() {
        return mRelationship.getForwardDescription();
    }
}
