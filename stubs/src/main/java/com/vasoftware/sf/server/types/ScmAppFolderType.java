/*
 * Stand-in for the core server (not part of this project): the type of the SCM
 * application folder of a project, under which its repositories are created.
 */
package com.vasoftware.sf.server.types;

public class ScmAppFolderType extends FolderType {
    private static final ScmAppFolderType TYPE = new ScmAppFolderType();

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    private ScmAppFolderType() {
        super("scmApplication", "scma", "scm");
    }

    public static ScmAppFolderType getType() {
        return TYPE;
    }
}
