/*
 * Stand-in for the core server (not part of this project): the type of task dependencies,
 * relationships from a task (the predecessor) to a task that follows it (the successor).
 */
package com.vasoftware.sf.server.types;

public class TaskDependencyType extends RelationshipType {
    private static final TaskDependencyType TYPE = new TaskDependencyType();

    private TaskDependencyType() {
        super("taskDependency", "tdep");
    }

    public static TaskDependencyType getType() {
        return TYPE;
    }
}
