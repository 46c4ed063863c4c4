/*
 * Stand-in for the core server (not part of this project): the type of the fields of
 * trackers.
 */
package com.vasoftware.sf.server.types;

public class FieldType extends ObjectType {
    private static final FieldType TYPE = new FieldType();

    private FieldType() {
        super("field", "fld", FieldKey.class, "tracker");
    }

    public static FieldType getType() {
        return TYPE;
    }
}
