/*
 * Stand-in for the core server (not part of this project): the type of document folders,
 * the folders of the documents application.
 */
package com.vasoftware.sf.server.types;

public class DocumentFolderType extends FolderType {
    private static final DocumentFolderType TYPE = new DocumentFolderType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_CREATE = new OperationCategory(TYPE, "create");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    private DocumentFolderType() {
        super("documentFolder", "docf", "docman");
    }

    public static DocumentFolderType getType() {
        return TYPE;
    }
}
