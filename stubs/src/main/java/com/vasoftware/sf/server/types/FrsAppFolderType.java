/*
 * Stand-in for the core server (not part of this project): the type of the file release
 * application folder of a project, under which its packages are created.
 */
package com.vasoftware.sf.server.types;

public class FrsAppFolderType extends FolderType {
    private static final FrsAppFolderType TYPE = new FrsAppFolderType();

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    private FrsAppFolderType() {
        super("frsapp", "frsa", "frs");
    }

    public static FrsAppFolderType getType() {
        return TYPE;
    }
}
