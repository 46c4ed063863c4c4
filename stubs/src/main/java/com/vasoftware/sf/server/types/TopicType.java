/*
 * Stand-in for the core server (not part of this project): the type of topics, the
 * folders of a forum that hold posts.
 */
package com.vasoftware.sf.server.types;

public class TopicType extends FolderType {
    private static final TopicType TYPE = new TopicType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    private TopicType() {
        super("topic", "topc", "discussion");
    }

    public static TopicType getType() {
        return TYPE;
    }
}
