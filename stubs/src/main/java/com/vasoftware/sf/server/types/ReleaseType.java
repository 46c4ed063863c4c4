/*
 * Stand-in for the core server (not part of this project): the type of releases, the
 * folders of a package that hold release files. Their keys are ReleaseKeys.
 */
package com.vasoftware.sf.server.types;

public class ReleaseType extends FolderType {
    private static final ReleaseType TYPE = new ReleaseType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    private ReleaseType() {
        super("release", "rel", ReleaseKey.class, "frs");
    }

    public static ReleaseType getType() {
        return TYPE;
    }
}
