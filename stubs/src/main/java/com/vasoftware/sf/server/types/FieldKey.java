/*
 * Stand-in for the core server (not part of this project): the key of a field of a tracker.
 */
package com.vasoftware.sf.server.types;

public class FieldKey extends ObjectKey {
    public FieldKey(String guid) {
        super(guid);
    }
}
