/*
 * Stand-in for the core server (not part of this project): the names of the fields that
 * an audit history list can be filtered on.
 */
package com.vasoftware.sf.server.services.auditing;

public class AuditHistoryListFilter {
    /** The change status of the entry, the value of one of the AuditChangeStatus values. */
    public static final String CHANGE_STATUS = "changeStatus";
}
