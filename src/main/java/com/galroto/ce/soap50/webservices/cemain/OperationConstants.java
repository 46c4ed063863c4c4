/*
 * Lists operation names as string constants that have no behaviour of their own. Each value has
 * three dot-separated parts: an object type, an operation kind (admin, create, delete, edit, view,
 * use or fgp) and a specific action. Each constant's name is those parts upper-cased and joined by
 * underscores. Values are matched as exact strings, so the case of every part matters.
 */
package com.galroto.ce.soap50.webservices.cemain;

public class OperationConstants {

    /**
     * Project operations: createRole is a create action on the project, while the role's own
     * lifecycle is listed under Role below.
     */
    public final static String PROJECT_ADMIN_ADMIN = "Project.admin.admin";
    public final static String PROJECT_ADMIN_MANAGE_MEMBERSHIP = "Project.admin.manage_membership";
    public final static String PROJECT_DELETE_DELETE = "Project.delete.delete";
    public final static String PROJECT_EDIT_EDIT = "Project.edit.edit";
    public final static String PROJECT_CREATE_CREATEROLE = "Project.create.createRole";
    /**
     * Role editing is split into paired add and remove actions for default user classes,
     * operations and users, alongside the plain edit.edit.
     */
    public final static String ROLE_EDIT_EDIT = "Role.edit.edit";
    public final static String ROLE_EDIT_ADDDEFAULTUSERCLASS = "Role.edit.addDefaultUserClass";
    public final static String ROLE_EDIT_ADDOPERATION = "Role.edit.addOperation";
    public final static String ROLE_EDIT_ADDUSER = "Role.edit.addUser";
    public final static String ROLE_EDIT_REMOVEDEFAULTUSERCLASS = "Role.edit.removeDefaultUserClass";
    public final static String ROLE_EDIT_REMOVEOPERATION = "Role.edit.removeOperation";
    public final static String ROLE_EDIT_REMOVEUSER = "Role.edit.removeUser";
    public final static String ROLE_DELETE_DELETE = "Role.delete.delete";
    public final static String ROLE_VIEW_VIEW = "Role.view.view";
    public final static String ROLE_ADMIN_ADMIN = "Role.admin.admin";
    /**
     * News has no view constant here, only post creation on the app folder plus edit and delete on
     * posts.
     */
    public final static String NEWSAPPFOLDER_CREATE_CREATEPOST = "NewsAppFolder.create.createPost";
    public final static String NEWSPOST_DELETE_DELETE = "NewsPost.delete.delete";
    public final static String NEWSPOST_EDIT_EDIT = "NewsPost.edit.edit";
    /**
     * The discussion create actions follow a containment chain: the app folder creates forums, a
     * forum creates topics and a topic creates posts. Each level has its own view, and forum,
     * topic and post also have edit and delete.
     */
    public final static String DISCUSSIONAPPFOLDER_CREATE_CREATEFORUM = "DiscussionAppFolder.create.createForum";
    public final static String DISCUSSIONAPPFOLDER_VIEW_VIEW = "DiscussionAppFolder.view.view";
    public final static String FORUM_VIEW_VIEW = "Forum.view.view";
    public final static String FORUM_CREATE_CREATETOPIC = "Forum.create.createTopic";
    public final static String FORUM_EDIT_EDIT = "Forum.edit.edit";
    public final static String FORUM_DELETE_DELETE = "Forum.delete.delete";
    public final static String TOPIC_VIEW_VIEW = "Topic.view.view";
    public final static String TOPIC_CREATE_CREATEPOST = "Topic.create.createPost";
    public final static String TOPIC_EDIT_EDIT = "Topic.edit.edit";
    public final static String TOPIC_DELETE_DELETE = "Topic.delete.delete";
    public final static String POST_VIEW_VIEW = "Post.view.view";
    public final static String POST_EDIT_EDIT = "Post.edit.edit";
    public final static String POST_DELETE_DELETE = "Post.delete.delete";
    /**
     * Document folders carry both createDocumentFolder and createDocument, so a folder can hold
     * folders and documents; force_unlock is the only document action under admin.
     */
    public final static String DOCUMENTAPPFOLDER_VIEW_VIEW = "DocumentAppFolder.view.view";
    public final static String DOCUMENTFOLDER_ADMIN_ADMIN = "DocumentFolder.admin.admin";
    public final static String DOCUMENTFOLDER_CREATE_CREATEDOCUMENTFOLDER = "DocumentFolder.create.createDocumentFolder";
    public final static String DOCUMENTFOLDER_CREATE_CREATEDOCUMENT = "DocumentFolder.create.createDocument";
    public final static String DOCUMENTFOLDER_DELETE_DELETE = "DocumentFolder.delete.delete";
    public final static String DOCUMENTFOLDER_EDIT_EDIT = "DocumentFolder.edit.edit";
    public final static String DOCUMENTFOLDER_VIEW_VIEW = "DocumentFolder.view.view";
    public final static String DOCUMENT_ADMIN_FORCE_UNLOCK = "Document.admin.force_unlock";
    public final static String DOCUMENT_DELETE_DELETE = "Document.delete.delete";
    public final static String DOCUMENT_EDIT_EDIT = "Document.edit.edit";
    public final static String DOCUMENT_VIEW_VIEW = "Document.view.view";
    /**
     * The file release chain: the app folder creates packages, a package creates releases and a
     * release creates FrsFile entries. Each level below the folder has delete, edit and view.
     */
    public final static String FRSAPPFOLDER_CREATE_CREATEPACKAGE = "FrsAppFolder.create.createPackage";
    public final static String FRSAPPFOLDER_VIEW_VIEW = "FrsAppFolder.view.view";
    public final static String PACKAGE_CREATE_CREATERELEASE = "Package.create.createRelease";
    public final static String PACKAGE_DELETE_DELETE = "Package.delete.delete";
    public final static String PACKAGE_EDIT_EDIT = "Package.edit.edit";
    public final static String PACKAGE_VIEW_VIEW = "Package.view.view";
    public final static String RELEASE_CREATE_CREATEFRSFILE = "Release.create.createFrsFile";
    public final static String RELEASE_DELETE_DELETE = "Release.delete.delete";
    public final static String RELEASE_EDIT_EDIT = "Release.edit.edit";
    public final static String RELEASE_VIEW_VIEW = "Release.view.view";
    public final static String FRSFILE_DELETE_DELETE = "FrsFile.delete.delete";
    public final static String FRSFILE_EDIT_EDIT = "FrsFile.edit.edit";
    public final static String FRSFILE_VIEW_VIEW = "FrsFile.view.view";
    public final static String SCMAPPFOLDER_CREATE_CREATEREPOSITORY = "ScmAppFolder.create.createRepository";
    public final static String SCMAPPFOLDER_VIEW_VIEW = "ScmAppFolder.view.view";
    /**
     * Repository has two view actions, rbac and view, plus use.access; REPOSITORY_FGP_FGP belongs
     * with these even though it is listed after the Commit constants.
     */
    public final static String REPOSITORY_VIEW_RBAC = "Repository.view.rbac";
    public final static String REPOSITORY_DELETE_DELETE = "Repository.delete.delete";
    public final static String REPOSITORY_EDIT_EDIT = "Repository.edit.edit";
    public final static String REPOSITORY_USE_ACCESS = "Repository.use.access";
    public final static String REPOSITORY_VIEW_VIEW = "Repository.view.view";
    public final static String COMMIT_EDIT_EDIT = "Commit.edit.edit";
    public final static String COMMIT_VIEW_VIEW = "Commit.view.view";
    public final static String REPOSITORY_FGP_FGP = "Repository.fgp.fgp";
    /**
     * Task groups can create both child task groups and tasks, while the app folder creates only
     * the root group; Task.edit.administerChange sits beside the ordinary Task.edit.edit.
     */
    public final static String TASKAPPFOLDER_VIEW_VIEW = "TaskAppFolder.view.view";
    public final static String TASKAPPFOLDER_CREATE_CREATEROOTTASKGROUP = "TaskAppFolder.create.createRootTaskGroup";
    public final static String TASKAPPFOLDER_ADMIN_ADMIN = "TaskAppFolder.admin.admin";
    public final static String TASKGROUP_CREATE_CREATETASKGROUP = "TaskGroup.create.createTaskGroup";
    public final static String TASKGROUP_DELETE_DELETE = "TaskGroup.delete.delete";
    public final static String TASKGROUP_EDIT_EDIT = "TaskGroup.edit.edit";
    public final static String TASKGROUP_VIEW_VIEW = "TaskGroup.view.view";
    public final static String TASKGROUP_CREATE_CREATETASK = "TaskGroup.create.createTask";
    public final static String TASK_DELETE_DELETE = "Task.delete.delete";
    public final static String TASK_EDIT_EDIT = "Task.edit.edit";
    public final static String TASK_VIEW_VIEW = "Task.view.view";
    public final static String TASK_EDIT_ADMINISTERCHANGE = "Task.edit.administerChange";
    /**
     * Artifacts are created through Tracker.create.createArtifact rather than on an artifact type;
     * planning has only an admin action on its app folder.
     */
    public final static String TRACKERAPPFOLDER_CREATE_CREATETRACKER = "TrackerAppFolder.create.createTracker";
    public final static String TRACKERAPPFOLDER_VIEW_VIEW = "TrackerAppFolder.view.view";
    public final static String TRACKER_ADMIN_ADMIN = "Tracker.admin.admin";
    public final static String TRACKER_CREATE_CREATEARTIFACT = "Tracker.create.createArtifact";
    public final static String TRACKER_DELETE_DELETE = "Tracker.delete.delete";
    public final static String TRACKER_EDIT_EDIT = "Tracker.edit.edit";
    public final static String TRACKER_VIEW_VIEW = "Tracker.view.view";
    public final static String ARTIFACT_DELETE_DELETE = "Artifact.delete.delete";
    public final static String ARTIFACT_EDIT_EDIT = "Artifact.edit.edit";
    public final static String ARTIFACT_VIEW_VIEW = "Artifact.view.view";
    public final static String PLANNINGAPPFOLDER_ADMIN_ADMIN = "PlanningAppFolder.admin.admin";
    /**
     * Wiki pages are created from the wiki app folder and have their own view, edit and delete.
     */
    public final static String WIKIPAGE_VIEW_VIEW = "WikiPage.view.view";
    public final static String WIKIPAGE_EDIT_EDIT = "WikiPage.edit.edit";
    public final static String WIKIPAGE_DELETE_DELETE = "WikiPage.delete.delete";
    public final static String WIKIAPPFOLDER_CREATE_CREATEWIKIPAGE = "WikiAppFolder.create.createWikiPage";
    public final static String WIKIAPPFOLDER_VIEW_VIEW = "WikiAppFolder.view.view";
    /**
     * Page actions repeat the object in their action names, such as deletePage and editPage,
     * instead of the plain delete and edit used elsewhere. deletePage and createPage exist both on
     * the page app folder and on Page, and pages also create and delete page components.
     */
    public final static String PAGEAPPFOLDER_VIEW_VIEW = "PageAppFolder.view.view";
    public final static String PAGEAPPFOLDER_DELETE_DELETEPAGE = "PageAppFolder.delete.deletePage";
    public final static String PAGEAPPFOLDER_CREATE_CREATEPAGE = "PageAppFolder.create.createPage";
    public final static String PAGE_DELETE_DELETEPAGE = "Page.delete.deletePage";
    public final static String PAGE_CREATE_CREATEPAGE = "Page.create.createPage";
    public final static String PAGE_VIEW_VIEW = "Page.view.view";
    public final static String PAGE_DELETE_DELETEPAGECOMPONENT = "Page.delete.deletePageComponent";
    public final static String PAGE_CREATE_CREATEPAGECOMPONENT = "Page.create.createPageComponent";
    public final static String PAGE_EDIT_EDITPAGE = "Page.edit.editPage";
    public final static String PAGECOMPONENT_VIEW_VIEW = "PageComponent.view.view";
    /**
     * Listed apart from the other Page.edit action; editHtml and editPage are distinct strings
     * under the same edit kind.
     */
    public final static String PAGE_EDIT_EDITHTML = "Page.edit.editHtml";
}
