/*
 * Stand-in for the core server (not part of this project): the type of release files,
 * the items of releases.
 */
package com.vasoftware.sf.server.types;

public class FrsFileType extends ItemType {
    private static final FrsFileType TYPE = new FrsFileType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    private FrsFileType() {
        super("frsfile", "frs", ItemKey.class, "frs");
    }

    public static FrsFileType getType() {
        return TYPE;
    }
}
