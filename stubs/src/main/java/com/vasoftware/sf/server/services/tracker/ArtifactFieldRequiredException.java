/*
 * Stand-in for the core server (not part of this project): thrown where its name says.
 */
package com.vasoftware.sf.server.services.tracker;

public class ArtifactFieldRequiredException extends Exception {
    public ArtifactFieldRequiredException(String message) {
        super(message);
    }
}
