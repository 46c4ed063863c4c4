/*
 * Stand-in for the core server (not part of this project): the type of posts, the items
 * of topics.
 */
package com.vasoftware.sf.server.types;

public class PostType extends ItemType {
    private static final PostType TYPE = new PostType();

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    private PostType() {
        super("post", "post", PostKey.class, "discussion");
    }

    public static PostType getType() {
        return TYPE;
    }
}
