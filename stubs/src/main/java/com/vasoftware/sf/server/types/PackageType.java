/*
 * Stand-in for the core server (not part of this project): the type of packages, the
 * folders of the file release application that hold releases.
 */
package com.vasoftware.sf.server.types;

public class PackageType extends FolderType {
    private static final PackageType TYPE = new PackageType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    private PackageType() {
        super("package", "pkg", "frs");
    }

    public static PackageType getType() {
        return TYPE;
    }
}
