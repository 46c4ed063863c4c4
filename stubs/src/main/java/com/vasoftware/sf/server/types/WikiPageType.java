/*
 * Stand-in for the core server (not part of this project): the type of wiki pages,
 * the items of a project's wiki.
 */
package com.vasoftware.sf.server.types;

public class WikiPageType extends ItemType {
    private static final WikiPageType TYPE = new WikiPageType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    private WikiPageType() {
        super("wikipage", "wiki", WikiPageKey.class, "wiki");
    }

    public static WikiPageType getType() {
        return TYPE;
    }
}
