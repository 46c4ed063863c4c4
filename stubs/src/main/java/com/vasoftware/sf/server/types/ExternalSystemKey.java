/*
 * Stand-in for the core server (not part of this project): the key of an external
 * system, such as an SCM server.
 */
package com.vasoftware.sf.server.types;

public class ExternalSystemKey extends ObjectKey {
    public ExternalSystemKey(String guid) {
        super(guid);
    }
}
