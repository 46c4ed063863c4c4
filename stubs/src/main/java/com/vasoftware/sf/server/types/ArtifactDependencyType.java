/*
 * Stand-in for the core server (not part of this project): the type of the dependencies
 * between artifacts, relationships from a parent artifact (origin) to a child (target).
 */
package com.vasoftware.sf.server.types;

public class ArtifactDependencyType extends RelationshipType {
    private static final ArtifactDependencyType TYPE = new ArtifactDependencyType();

    private ArtifactDependencyType() {
        super("artifactDependency", "dep");
    }

    public static ArtifactDependencyType getType() {
        return TYPE;
    }
}
