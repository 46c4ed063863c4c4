/*
 * Stand-in for the core server (not part of this project): the key of a stored file or of any object by its id.
 */
package com.vasoftware.sf.server.types;

public class GuidKey extends ObjectKey {
    public GuidKey(String guid) {
        super(guid);
    }
}
