/*
 * Stand-in for the core server (not part of this project): how a change in an audit
 * history came about: made to the field itself, or derived from a change to another
 * field.
 */
package com.vasoftware.sf.server.services.auditing;

import java.io.Serializable;

public class AuditChangeStatus implements Serializable {
    public static final AuditChangeStatus ORIGINAL = new AuditChangeStatus(1);

    public static final AuditChangeStatus DERIVED = new AuditChangeStatus(2);

    private int mValue;

    private AuditChangeStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
