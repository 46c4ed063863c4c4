/*
 * Stand-in for the core server (not part of this project): the type of the application
 * folder of the project pages, the folder that holds the top-level pages and the images.
 */
package com.vasoftware.sf.server.types;

public class PageAppFolderType extends FolderType {
    private static final PageAppFolderType TYPE = new PageAppFolderType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    private PageAppFolderType() {
        super("pageapp", "pgap", "page");
    }

    public static PageAppFolderType getType() {
        return TYPE;
    }
}
