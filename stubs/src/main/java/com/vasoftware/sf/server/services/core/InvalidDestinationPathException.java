/*
 * Stand-in for the core server (not part of this project): thrown where its name says, with
 * the path that may not take what is moved.
 */
package com.vasoftware.sf.server.services.core;

import com.vasoftware.sf.server.types.Path;

public class InvalidDestinationPathException extends Exception {
    public InvalidDestinationPathException(Path destination) {
        super("Invalid destination: " + destination);
    }
}
