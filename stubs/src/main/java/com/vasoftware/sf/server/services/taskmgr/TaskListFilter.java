/*
 * Stand-in for the core server (not part of this project): the names of the fields that a
 * task list can be filtered on.
 */
package com.vasoftware.sf.server.services.taskmgr;

public class TaskListFilter {
    /** The task's status, one of NotStarted, OK, Warning, Alert and Complete. */
    public static final String STATUS = "status";

    /** The name of the user the task is assigned to. */
    public static final String ASSIGNED_TO_USERNAME = "assignedToUsername";

    /** The name of the user who created the task. */
    public static final String CREATED_BY_USERNAME = "createdByUsername";

    /** The task's priority, 1 (highest) to 5. */
    public static final String PRIORITY = "priority";
}
