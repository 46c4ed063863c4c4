/*
 * Stand-in for the core server (not part of this project): the type of folders; each
 * application's folders have a type of their own that extends this one.
 */
package com.vasoftware.sf.server.types;

public class FolderType extends ObjectType {
    private static final FolderType TYPE = new FolderType("folder", "fold", "folder");

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    protected FolderType(String name, String prefix, String applicationName) {
        super(name, prefix, FolderKey.class, applicationName);
    }

    protected FolderType(String name, String prefix, Class keyClass, String applicationName) {
        super(name, prefix, keyClass, applicationName);
    }

    public static FolderType getType() {
        return TYPE;
    }
}
