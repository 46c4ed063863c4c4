/*
 * Stand-in for the core server (not part of this project): the type of relationships
 * between two objects. This type is the one of generic relationships (associations);
 * another kind of relationship would have a type of its own that extends this one.
 */
package com.vasoftware.sf.server.types;

public class RelationshipType extends ObjectType {
    private static final RelationshipType TYPE = new RelationshipType("genericRelationship", "rel");

    protected RelationshipType(String name, String prefix) {
        super(name, prefix, GuidKey.class, "relationship");
    }

    public static RelationshipType getType() {
        return TYPE;
    }
}
