/*
 * Stand-in for the core server (not part of this project): one entry in the audit history
 * of an object.
 */
package com.vasoftware.sf.server.services.auditing;

import com.vasoftware.sf.server.types.ObjectKey;

import java.io.Serializable;

public class AuditHistoryRow implements Serializable {
    private ObjectKey mId;

    private int mChangeStatus;

    public AuditHistoryRow(ObjectKey id, int changeStatus) {
        mId = id;
        mChangeStatus = changeStatus;
    }

    public ObjectKey getId() {
        return mId;
    }

    /**
     * Returns the value of the AuditChangeStatus of the entry.
     */
    public int getChangeStatus() {
        return mChangeStatus;
    }
}
