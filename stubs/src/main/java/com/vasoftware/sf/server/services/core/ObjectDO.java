/*
 * Stand-in for the core server (not part of this project): the data that every stored
 * object has.
 */
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Date;

public class ObjectDO implements Serializable, Cloneable {
    private ObjectType mType;

    private ObjectKey mId;

    private String mCreatedBy;

    private Date mCreatedDate;

    private String mLastModifiedBy;

    private Date mLastModifiedDate;

    private int mVersion;

    public ObjectDO(ObjectType type) {
        mType = type;
    }

    public ObjectType getType() {
        return mType;
    }

    public void setType(ObjectType type) {
        mType = type;
    }

    public ObjectKey getId() {
        return mId;
    }

    public void setId(ObjectKey id) {
        mId = id;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    public Date getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        mCreatedDate = createdDate;
    }

    public String getLastModifiedBy() {
        return mLastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        mLastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedDate() {
        return mLastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        mLastModifiedDate = lastModifiedDate;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    /**
     * Returns a shallow copy, so that what a caller changes is not stored until it is set.
     */
    public ObjectDO copy() {
        try {
            return (ObjectDO) clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
