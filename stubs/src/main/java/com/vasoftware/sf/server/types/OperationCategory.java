/*
 * Stand-in for the core server (not part of this project): one category of the
 * operations of an object type (view, edit, create, delete or admin). Each operation is
 * registered with the type under "category.operation".
 */
package com.vasoftware.sf.server.types;

import com.vasoftware.sf.server.services.access.rbac.Operation;

public class OperationCategory {
    private ObjectType mType;

    private String mName;

    public final Operation VIEW;

    public final Operation EDIT;

    public final Operation DELETE;

    public final Operation ADMIN;

    public final Operation MANAGE_MEMBERSHIP;

    public final Operation FORCE_UNLOCK;

    public final Operation ADD_OPERATION;

    public final Operation REMOVE_OPERATION;

    public final Operation EDIT_PAGE;

    public final Operation EDIT_HTML;

    public final Operation DELETE_PAGE;

    public final Operation DELETE_PAGE_COMPONENT;

    public final Operation CREATE_ARTIFACT;

    public final Operation CREATE_TRACKER;

    public final Operation CREATE_DOCUMENT;

    public final Operation CREATE_DOCUMENT_FOLDER;

    public final Operation CREATE_TASK;

    public final Operation CREATE_TASK_GROUP;

    public final Operation CREATE_ROOT_TASK_GROUP;

    public final Operation CREATE_REPOSITORY;

    public final Operation CREATE_ROLE;

    public final Operation CREATE_PAGE;

    public final Operation CREATE_PAGE_COMPONENT;

    public final Operation CREATE_WIKI_PAGE;

    public final Operation CREATE_POST;

    public final Operation CREATE_TOPIC;

    public final Operation CREATE_PACKAGE;

    public final Operation CREATE_RELEASE;

    public final Operation CREATE_FRS_FILE;

    public OperationCategory(ObjectType type, String name) {
        mType = type;
        mName = name;
        VIEW = op("view");
        EDIT = op("edit");
        DELETE = op("delete");
        ADMIN = op("admin");
        MANAGE_MEMBERSHIP = op("manageMembership");
        FORCE_UNLOCK = op("forceUnlock");
        ADD_OPERATION = op("addOperation");
        REMOVE_OPERATION = op("removeOperation");
        EDIT_PAGE = op("editPage");
        EDIT_HTML = op("editHtml");
        DELETE_PAGE = op("deletePage");
        DELETE_PAGE_COMPONENT = op("deletePageComponent");
        CREATE_ARTIFACT = op("createArtifact");
        CREATE_TRACKER = op("createTracker");
        CREATE_DOCUMENT = op("createDocument");
        CREATE_DOCUMENT_FOLDER = op("createDocumentFolder");
        CREATE_TASK = op("createTask");
        CREATE_TASK_GROUP = op("createTaskGroup");
        CREATE_ROOT_TASK_GROUP = op("createRootTaskGroup");
        CREATE_REPOSITORY = op("createRepository");
        CREATE_ROLE = op("createRole");
        CREATE_PAGE = op("createPage");
        CREATE_PAGE_COMPONENT = op("createPageComponent");
        CREATE_WIKI_PAGE = op("createWikiPage");
        CREATE_POST = op("createPost");
        CREATE_TOPIC = op("createTopic");
        CREATE_PACKAGE = op("createPackage");
        CREATE_RELEASE = op("createRelease");
        CREATE_FRS_FILE = op("createFrsFile");
    }

    private Operation op(String operation) {
        return mType.addOperation(mName + "." + operation);
    }

    public String getName() {
        return mName;
    }
}
