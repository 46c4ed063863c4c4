/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.tracker;

public class DependencyViolationException extends Exception {
    public DependencyViolationException(String message) {
        super(message);
    }
}
