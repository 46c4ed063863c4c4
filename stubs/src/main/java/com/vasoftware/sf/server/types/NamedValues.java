/*
 * Stand-in for the core server (not part of this project): names with their values, in
 * the order they were put.
 */
package com.vasoftware.sf.server.types;

import java.util.LinkedHashMap;

public class NamedValues extends LinkedHashMap {
    /**
     * Returns the value of the name, or null.
     */
    public String get(String name) {
        return (String) super.get(name);
    }
}
