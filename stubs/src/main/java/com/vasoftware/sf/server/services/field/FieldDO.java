/*
 * Stand-in for the core server (not part of this project): a field of a tracker. Its
 * member name is the column that holds its values; the status field also keeps the
 * transitions of the tracker's workflow.
 */
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FieldType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.UserKey;

import java.util.ArrayList;
import java.util.List;

public class FieldDO extends ObjectDO {
    private String mName;

    private String mMemberName;

    private FolderPath mFolderPath;

    private FolderKey mFolderId;

    private String mValueType;

    private boolean mIsRequired;

    private boolean mIsDisabled;

    private boolean mIsHiddenOnCreate;

    private int mDisplayLines;

    private int mDisplaySize;

    private String mUserFilter;

    private FieldDisplayType mFieldDisplayType;

    private String mDefaultTextValue;

    private FieldValueDO[] mFieldValues = new FieldValueDO[0];

    private UserKey[] mDefaultUserKeys = new UserKey[0];

    private List mTransitions = new ArrayList();

    public FieldDO() {
        super(FieldType.getType());
    }

    public FieldKey key() {
        return (FieldKey) getId();
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getMemberName() {
        return mMemberName;
    }

    public void setMemberName(String memberName) {
        mMemberName = memberName;
    }

    public FolderPath getFolderPath() {
        return mFolderPath;
    }

    public void setFolderPath(FolderPath folderPath) {
        mFolderPath = folderPath;
    }

    public FolderKey getFolderId() {
        return mFolderId;
    }

    public void setFolderId(FolderKey folderId) {
        mFolderId = folderId;
    }

    /**
     * Returns "String", "Date" or "SfUser".
     */
    public String getValueType() {
        return mValueType;
    }

    public void setValueType(String valueType) {
        mValueType = valueType;
    }

    public boolean getIsRequired() {
        return mIsRequired;
    }

    public void setIsRequired(boolean isRequired) {
        mIsRequired = isRequired;
    }

    public boolean getIsDisabled() {
        return mIsDisabled;
    }

    public void setIsDisabled(boolean isDisabled) {
        mIsDisabled = isDisabled;
    }

    public boolean getIsHiddenOnCreate() {
        return mIsHiddenOnCreate;
    }

    public void setIsHiddenOnCreate(boolean isHiddenOnCreate) {
        mIsHiddenOnCreate = isHiddenOnCreate;
    }

    public int getDisplayLines() {
        return mDisplayLines;
    }

    public void setDisplayLines(int displayLines) {
        mDisplayLines = displayLines;
    }

    public int getDisplaySize() {
        return mDisplaySize;
    }

    public void setDisplaySize(int displaySize) {
        mDisplaySize = displaySize;
    }

    public String getUserFilter() {
        return mUserFilter;
    }

    public void setUserFilter(String userFilter) {
        mUserFilter = userFilter;
    }

    public FieldDisplayType getFieldDisplayType() {
        return mFieldDisplayType;
    }

    public void setFieldDisplayType(FieldDisplayType fieldDisplayType) {
        mFieldDisplayType = fieldDisplayType;
    }

    public String getDefaultTextValue() {
        return mDefaultTextValue;
    }

    public void setDefaultTextValue(String defaultTextValue) {
        mDefaultTextValue = defaultTextValue;
    }

    public FieldValueDO[] getFieldValues() {
        return mFieldValues;
    }

    public void setFieldValues(FieldValueDO[] fieldValues) {
        mFieldValues = fieldValues;
    }

    public UserKey[] getDefaultUserKeys() {
        return mDefaultUserKeys;
    }

    public void setDefaultUserKeys(UserKey[] defaultUserKeys) {
        mDefaultUserKeys = defaultUserKeys;
    }

    /**
     * Returns the TransitionRows of the workflow of the status field.
     */
    public List getTransitions() {
        return mTransitions;
    }

    public void setTransitions(List transitions) {
        mTransitions = transitions;
    }

    /**
     * Returns the value of the given text, or null.
     */
    public FieldValueDO findValue(String value) {
        for (int i = 0; i < mFieldValues.length; i++) {
            if (mFieldValues[i].getValue().equals(value)) {
                return mFieldValues[i];
            }
        }
        return null;
    }
}
