/*
 * Stand-in for the core server (not part of this project): the type of pages, the folders
 * of the project pages application that hold the page components and the child pages.
 */
package com.vasoftware.sf.server.types;

public class PageType extends FolderType {
    private static final PageType TYPE = new PageType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    private PageType() {
        super("page", "page", PageKey.class, "page");
    }

    public static PageType getType() {
        return TYPE;
    }
}
