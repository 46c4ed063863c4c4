/*
 * Stand-in for the core server (not part of this project): one transition of a status
 * workflow, from one value of the status field (or from a new artifact) to another, with
 * the ids of the fields it requires and the roles (id and title) that may take it; no
 * roles means anyone who may edit.
 */
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.NamedValue;

import java.io.Serializable;

public class TransitionRow implements Serializable {
    private String mFromValue;

    private String mToValue;

    private String mToValueName;

    private int mDisplayOrder;

    private String[] mRequiredFields;

    private NamedValue[] mRoles;

    public TransitionRow(String fromValue, String toValue, String toValueName, int displayOrder,
                         String[] requiredFields, NamedValue[] roles) {
        mFromValue = fromValue;
        mToValue = toValue;
        mToValueName = toValueName;
        mDisplayOrder = displayOrder;
        mRequiredFields = requiredFields;
        mRoles = roles;
    }

    /**
     * Returns the id of the value the transition starts from.
     */
    public String getFromValue() {
        return mFromValue;
    }

    public String getToValue() {
        return mToValue;
    }

    public String getToValueName() {
        return mToValueName;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public String[] getRequiredFields() {
        return mRequiredFields;
    }

    public NamedValue[] getRoles() {
        return mRoles;
    }
}
