/*
 * Stand-in for the core server (not part of this project): the type of comments on
 * objects.
 */
package com.vasoftware.sf.server.types;

public class CommentType extends ObjectType {
    private static final CommentType TYPE = new CommentType();

    private CommentType() {
        super("comment", "cmmt", GuidKey.class, "comment");
    }

    public static CommentType getType() {
        return TYPE;
    }
}
