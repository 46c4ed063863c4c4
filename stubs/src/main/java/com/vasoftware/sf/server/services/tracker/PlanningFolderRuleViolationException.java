/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.tracker;

public class PlanningFolderRuleViolationException extends Exception {
    public PlanningFolderRuleViolationException(String message) {
        super(message);
    }
}
