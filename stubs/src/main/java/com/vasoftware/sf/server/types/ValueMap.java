/*
 * Stand-in for the core server (not part of this project): the values of the flex fields
 * of an artifact by field name: texts (and the values of select fields) as String[],
 * dates as Date[], users as UserKey[].
 */
package com.vasoftware.sf.server.types;

import java.util.Date;
import java.util.LinkedHashMap;

public class ValueMap extends LinkedHashMap {
    public void putValues(String name, String[] values) {
        put(name, values);
    }

    public void putDate(String name, Date date) {
        put(name, new Date[] {date});
    }

    public void putUserKeys(String name, UserKey[] userKeys) {
        put(name, userKeys);
    }
}
