/*
 * Stand-in for the core server (not part of this project): the type of documents, the
 * items of document folders.
 */
package com.vasoftware.sf.server.types;

public class DocumentType extends ItemType {
    private static final DocumentType TYPE = new DocumentType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    public static final OperationCategory CATEGORY_ADMIN = new OperationCategory(TYPE, "admin");

    private DocumentType() {
        super("document", "doc", DocumentKey.class, "docman");
    }

    public static DocumentType getType() {
        return TYPE;
    }
}
