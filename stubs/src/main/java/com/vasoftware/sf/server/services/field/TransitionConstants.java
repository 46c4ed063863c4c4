/*
 * Stand-in for the core server (not part of this project): the status "value" that a
 * new artifact moves from.
 */
package com.vasoftware.sf.server.services.field;

import com.vasoftware.sf.server.types.FieldValueKey;

public class TransitionConstants {
    public static final FieldValueKey WILDCARD_VALUE_NEW = new FieldValueKey("fldv-new");
}
