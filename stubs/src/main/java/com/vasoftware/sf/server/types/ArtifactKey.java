/*
 * Stand-in for the core server (not part of this project): the key of an artifact.
 */
package com.vasoftware.sf.server.types;

public class ArtifactKey extends ItemKey {
    public ArtifactKey(String guid) {
        super(guid);
    }
}
