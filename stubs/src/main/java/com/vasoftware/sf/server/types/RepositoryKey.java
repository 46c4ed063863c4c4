/*
 * Stand-in for the core server (not part of this project): the key of a source code
 * repository.
 */
package com.vasoftware.sf.server.types;

public class RepositoryKey extends ObjectKey {
    public RepositoryKey(String guid) {
        super(guid);
    }
}
