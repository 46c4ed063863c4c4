/*
 * Stand-in for the core server (not part of this project): the type of external systems,
 * such as the SCM servers that repositories live on.
 */
package com.vasoftware.sf.server.types;

public class ExternalSystemType extends ObjectType {
    private static final ExternalSystemType TYPE = new ExternalSystemType();

    private ExternalSystemType() {
        super("externalSystem", "exsy", ExternalSystemKey.class, "integration");
    }

    public static ExternalSystemType getType() {
        return TYPE;
    }
}
