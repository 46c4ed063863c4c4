/*
 * Stand-in for the core server (not part of this project): the key of one value of a select field.
 */
package com.vasoftware.sf.server.types;

public class FieldValueKey extends ObjectKey {
    public FieldValueKey(String guid) {
        super(guid);
    }
}
