/*
 * Stand-in for the core server (not part of this project): the type of page components.
 */
package com.vasoftware.sf.server.types;

public class PageComponentType extends ItemType {
    private static final PageComponentType TYPE = new PageComponentType();

    private PageComponentType() {
        super("pagecomponent", "pcmp", PageComponentKey.class, "page");
    }

    public static PageComponentType getType() {
        return TYPE;
    }
}
