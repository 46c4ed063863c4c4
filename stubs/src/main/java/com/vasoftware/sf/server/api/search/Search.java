/*
 * Stand-in for the core server (not part of this project): search. A query finds the
 * projects (by path, title and description), the users (by name, full name and e-mail),
 * the posts (by title and content, in the projects given or in all), the news posts (by
 * title and body), the tasks of the projects searched (by title and description), the
 * documents (by title and description) or the artifacts that the user may see (by title
 * and description, in the projects given or in all) that hold it, in any case. The index
 * is the store itself, so indexing does nothing.
 */
package com.vasoftware.sf.server.api.search;

import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.api.news.News;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.core.ProjectStatus;
import com.vasoftware.sf.server.services.discussion.PostDO;
import com.vasoftware.sf.server.services.discussion.PostList;
import com.vasoftware.sf.server.services.discussion.PostRow;
import com.vasoftware.sf.server.services.docman.DocumentDO;
import com.vasoftware.sf.server.services.docman.DocumentList;
import com.vasoftware.sf.server.services.docman.DocumentRow;
import com.vasoftware.sf.server.services.news.NewsPostList;
import com.vasoftware.sf.server.services.news.NewsPostRow;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.taskmgr.TaskDO;
import com.vasoftware.sf.server.services.taskmgr.TaskList;
import com.vasoftware.sf.server.services.taskmgr.TaskRow;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.DocumentType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.NewsPostType;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.PostType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.TaskType;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Search {
    private static boolean matches(String query, String[] texts) {
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null && texts[i].toLowerCase().indexOf(query) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells whether the path lies in one of the projects of the scope, a ProjectPath[] that
     * is null for all projects.
     */
    private static boolean inScope(Path path, Object scope) {
        ProjectPath[] projectPaths = (ProjectPath[]) scope;
        for (int i = 0; projectPaths != null && i < projectPaths.length; i++) {
            if (projectPaths[i].equals(path.getProjectPath())) {
                return true;
            }
        }
        return projectPaths == null;
    }

    /**
     * Returns a ProjectList, a UserList, a PostList, a NewsPostList, a TaskList or a
     * DocumentList of what holds the query; news posts of the projects of the scope (all
     * where it is null) that the user may see; for documents the last flag tells whether
     * only current versions are searched. An ArtifactList of the artifacts.
     */
    public Object findSomething(UserSessionKey sessionKey, String queryString, ObjectType type,
                                Object scope, boolean searchTitle, boolean searchDescription,
                                boolean searchContent, boolean searchComments)
        throws SearchException, SearchQuerySyntaxException, UnsearchableObjectTypeException {
        String query = queryString.trim().toLowerCase();
        if (query.length() == 0) {
            throw new SearchQuerySyntaxException(queryString);
        }
        ObjectStore store = ObjectStore.getStore();
        if (ProjectType.getType().equals(type)) {
            ProjectList result = new ProjectList();
            for (Iterator it = store.list(type, null, false).iterator(); it.hasNext();) {
                ProjectDO project = (ProjectDO) it.next();
                if (ProjectStatus.ACTIVE.getValue().equals(project.getStatus())
                        && matches(query, new String[] {project.getPath().getPathString(),
                            project.getTitle(), project.getDescription()})) {
                    result.add(new ProjectRow(project));
                }
            }
            return result;
        }
        if (UserType.getType().equals(type)) {
            UserList result = new UserList();
            for (Iterator it = store.listUsers().iterator(); it.hasNext();) {
                UserDO user = (UserDO) it.next();
                if (matches(query, new String[] {user.getUsername(), user.getFullName(), user.getEmail()})) {
                    result.add(new UserRow(user));
                }
            }
            return result;
        }
        if (PostType.getType().equals(type)) {
            PostList result = new PostList();
            List projectPaths = scope == null ? null : Arrays.asList((Object[]) scope);
            for (Iterator it = store.list(type, null, false).iterator(); it.hasNext();) {
                PostDO post = (PostDO) it.next();
                if ((projectPaths == null || projectPaths.contains(post.getPath().getProjectPath()))
                        && matches(query, new String[] {post.getTitle(), post.getContent()})) {
                    result.add(new PostRow(post));
                }
            }
            return result;
        }
        if (NewsPostType.getType().equals(type)) {
            ProjectPath[] projectPaths = (ProjectPath[]) scope;
            if (projectPaths == null) {
                List projects = store.list(ProjectType.getType(), null, false);
                projectPaths = new ProjectPath[projects.size()];
                for (int i = 0; i < projectPaths.length; i++) {
                    projectPaths[i] = ((ProjectDO) projects.get(i)).getPath();
                }
            }
            News news = (News) ClientSideApiStubFactory.getClientSideApiStub(News.class);
            NewsPostList result = new NewsPostList();
            for (Iterator it = news.listNewsPosts(sessionKey, projectPaths, null, false).iterator(); it.hasNext();) {
                NewsPostRow row = (NewsPostRow) it.next();
                if (matches(query, new String[] {row.getTitle(), row.getBody()})) {
                    result.add(row);
                }
            }
            return result;
        }
        if (TaskType.getType().equals(type)) {
            TaskList result = new TaskList();
            for (Iterator it = store.list(type, null, false).iterator(); it.hasNext();) {
                TaskDO task = (TaskDO) it.next();
                if (inScope(task.getPath(), scope)
                        && matches(query, new String[] {task.getTitle(), task.getDescription()})) {
                    result.add(new TaskRow(task));
                }
            }
            return result;
        }
        if (ArtifactType.getType().equals(type)) {
            ArtifactList result = new ArtifactList();
            ProjectPath[] projectPaths = (ProjectPath[]) scope;
            for (Iterator it = store.list(type, null, false).iterator(); it.hasNext();) {
                ArtifactDO artifact = (ArtifactDO) it.next();
                ProjectPath projectPath = artifact.getPath().getProjectPath();
                if ((projectPaths == null || Arrays.asList(projectPaths).contains(projectPath))
                        && store.mayAct(sessionKey, projectPath)
                        && matches(query, new String[] {artifact.getTitle(), artifact.getDescription()})) {
                    result.add(new ArtifactRow(artifact));
                }
            }
            return result;
        }
        if (DocumentType.getType().equals(type)) {
            return findDocuments(sessionKey, query, (ProjectPath[]) scope, searchComments);
        }
        throw new UnsearchableObjectTypeException(String.valueOf(type));
    }

    /**
     * Finds the documents of the projects (all where null) that the user may see by title
     * and description, in their current versions or in all of them.
     */
    private DocumentList findDocuments(UserSessionKey sessionKey, String query, ProjectPath[] projectPaths,
                                       boolean currentVersionsOnly) {
        ObjectStore store = ObjectStore.getStore();
        DocumentList result = new DocumentList();
        for (Iterator it = store.list(DocumentType.getType(), null, false).iterator(); it.hasNext();) {
            DocumentDO document = (DocumentDO) it.next();
            ProjectPath projectPath = document.getPath().getProjectPath();
            if ((projectPaths != null && !Arrays.asList(projectPaths).contains(projectPath))
                    || !store.mayAct(sessionKey, projectPath)) {
                continue;
            }
            int version = currentVersionsOnly ? document.getCurrentVersion() : 1;
            for (; version <= document.getLatestVersion(); version++) {
                DocumentDO data = document.getVersionData(version);
                if (matches(query, new String[] {data.getTitle(), data.getDescription()})) {
                    result.add(new DocumentRow(data));
                }
            }
        }
        return result;
    }

    public void indexProjectContents(UserSessionKey sessionKey, ProjectKey projectId) {
    }

    public void indexFolderContents(UserSessionKey sessionKey, FolderKey folderId) {
    }

    public void indexObject(UserSessionKey sessionKey, ObjectKey objectId) {
    }
}
