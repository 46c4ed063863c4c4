/*
 * Stand-in for the core server (not part of this project): the type of forums, the
 * discussion folders that hold topics.
 */
package com.vasoftware.sf.server.types;

public class ForumType extends FolderType {
    private static final ForumType TYPE = new ForumType();

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    private ForumType() {
        super("forum", "forum", "discussion");
    }

    public static ForumType getType() {
        return TYPE;
    }
}
