/*
 * Stand-in for the core server (not part of this project): the type of items (objects
 * that live in a folder); each kind of item has a type of its own that extends this one.
 */
package com.vasoftware.sf.server.types;

public class ItemType extends ObjectType {
    private static final ItemType TYPE = new ItemType("item", "item", ItemKey.class, "item");

    protected ItemType(String name, String prefix, Class keyClass, String applicationName) {
        super(name, prefix, keyClass, applicationName);
    }

    public static ItemType getType() {
        return TYPE;
    }
}
