/*
 * Stand-in for the core server (not part of this project): the type of commits, the
 * items of repositories.
 */
package com.vasoftware.sf.server.types;

public class CommitType extends ItemType {
    private static final CommitType TYPE = new CommitType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    private CommitType() {
        super("commit", "cmmt", ItemKey.class, "scm");
    }

    public static CommitType getType() {
        return TYPE;
    }
}
