/*
 * Stand-in for the core server (not part of this project): the type of the categories that
 * projects are sorted into.
 */
package com.vasoftware.sf.server.types;

public class CategoryType extends ObjectType {
    private static final CategoryType TYPE = new CategoryType();

    private CategoryType() {
        super("category", "cat", CategoryKey.class, "categorization");
    }

    public static CategoryType getType() {
        return TYPE;
    }
}
