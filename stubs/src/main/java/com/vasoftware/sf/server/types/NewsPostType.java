/*
 * Stand-in for the core server (not part of this project): the type of news posts, the
 * items of a project's news.
 */
package com.vasoftware.sf.server.types;

public class NewsPostType extends ItemType {
    private static final NewsPostType TYPE = new NewsPostType();

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    private NewsPostType() {
        super("newspost", "news", ItemKey.class, "news");
    }

    public static NewsPostType getType() {
        return TYPE;
    }
}
