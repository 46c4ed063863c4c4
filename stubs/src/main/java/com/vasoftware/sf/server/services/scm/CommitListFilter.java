/*
 * Stand-in for the core server (not part of this project): the names of the fields that a
 * commit list can be filtered on.
 */
package com.vasoftware.sf.server.services.scm;

public class CommitListFilter {
    /** The date the commit was made. */
    public static final String DATE_CREATED = "dateCreated";

    /** The name of the user who made the commit. */
    public static final String CREATED_BY = "createdBy";
}
