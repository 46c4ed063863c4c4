/*
 * Stand-in for the core server (not part of this project): the key of an integration
 * data namespace.
 */
package com.vasoftware.sf.server.types;

public class IntegrationDataNamespaceKey extends ObjectKey {
    public IntegrationDataNamespaceKey(String guid) {
        super(guid);
    }
}
