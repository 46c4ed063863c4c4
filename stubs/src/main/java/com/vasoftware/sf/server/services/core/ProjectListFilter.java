/*
 * Stand-in for the core server (not part of this project): the names of the fields that a
 * project list can be filtered on.
 */
package com.vasoftware.sf.server.services.core;

public class ProjectListFilter {
    /** The project's status, one of the ProjectStatus values. */
    public static final String STATUS = "status";
}
