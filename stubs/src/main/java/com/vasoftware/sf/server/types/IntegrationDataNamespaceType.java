/*
 * Stand-in for the core server (not part of this project): the type of integration data
 * namespaces.
 */
package com.vasoftware.sf.server.types;

public class IntegrationDataNamespaceType extends ObjectType {
    private static final IntegrationDataNamespaceType TYPE = new IntegrationDataNamespaceType();

    private IntegrationDataNamespaceType() {
        super("integrationdatanamespace", "idns", IntegrationDataNamespaceKey.class, "integrationdata");
    }

    public static IntegrationDataNamespaceType getType() {
        return TYPE;
    }
}
