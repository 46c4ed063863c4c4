/*
 * Stand-in for the core server (not part of this project): the key of a source code
 * repository, a folder of the SCM application.
 */
package com.vasoftware.sf.server.types;

public class RepositoryKey extends FolderKey {
    public RepositoryKey(String guid) {
        super(guid);
    }
}
