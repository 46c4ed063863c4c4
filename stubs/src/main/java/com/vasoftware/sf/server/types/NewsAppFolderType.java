/*
 * Stand-in for the core server (not part of this project): the type of the news
 * application folder of a project.
 */
package com.vasoftware.sf.server.types;

public class NewsAppFolderType extends FolderType {
    private static final NewsAppFolderType TYPE = new NewsAppFolderType();

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    private NewsAppFolderType() {
        super("newsapp", "nwsf", "news");
    }

    public static NewsAppFolderType getType() {
        return TYPE;
    }
}
