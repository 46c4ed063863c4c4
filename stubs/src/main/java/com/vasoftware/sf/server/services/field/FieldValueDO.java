/*
 * Stand-in for the core server (not part of this project): one value of a select field,
 * with its class (for status values "Open" or "Close").
 */
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.FieldValueKey;

import java.io.Serializable;

public class FieldValueDO implements Serializable {
    private FieldValueKey mId;

    private String mValue;

    private boolean mIsDefault;

    private String mValueClass;

    public FieldValueKey getId() {
        return mId;
    }

    public void setId(FieldValueKey id) {
        mId = id;
    }

    public FieldValueKey key() {
        return mId;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public boolean getIsDefault() {
        return mIsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        mIsDefault = isDefault;
    }

    public String getValueClass() {
        return mValueClass;
    }

    public void setValueClass(String valueClass) {
        mValueClass = valueClass;
    }
}
