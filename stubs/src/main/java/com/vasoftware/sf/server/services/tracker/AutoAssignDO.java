/*
 * Stand-in for the core server (not part of this project): how new artifacts of a
 * tracker are assigned: the user name for each value of the auto-assign field.
 */
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.types.NamedValues;

import java.io.Serializable;

public class AutoAssignDO implements Serializable {
    private NamedValues mAssignments = new NamedValues();

    private AutoAssignField mAutoAssignField = AutoAssignField.NONE;

    public NamedValues getAssignments() {
        return mAssignments;
    }

    public void setAssignments(NamedValues assignments) {
        mAssignments = assignments;
    }

    public AutoAssignField getAutoAssignField() {
        return mAutoAssignField;
    }

    public void setAutoAssignField(AutoAssignField autoAssignField) {
        mAutoAssignField = autoAssignField;
    }
}
