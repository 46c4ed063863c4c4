/*
 * Stand-in for the core server (not part of this project): the type of source code
 * repositories, the folders of the SCM application that hold the commits.
 */
package com.vasoftware.sf.server.types;

public class RepositoryType extends FolderType {
    private static final RepositoryType TYPE = new RepositoryType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    private RepositoryType() {
        super("repository", "reps", "scm");
    }

    public static RepositoryType getType() {
        return TYPE;
    }
}
