/*
 * Stand-in for the core server (not part of this project): search. A query finds the
 * projects (by path, title and description), the users (by name, full name and e-mail)
 * or the artifacts that the user may see (by title and description, in the projects
 * given or in all) that hold it, in any case. The index is the store itself, so
 * indexing does nothing.
 */
package com.vasoftware.sf.server.api.search;

import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.core.ProjectStatus;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserList;
import com.vasoftware.sf.server.services.user.UserRow;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.UserType;

import java.util.Arrays;
import java.util.Iterator;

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
     * Returns a ProjectList, a UserList or an ArtifactList of what holds the query.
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
        if (ArtifactType.getType().equals(type)) {
            ArtifactList result = new ArtifactList();
            ProjectPath[] projectPaths = (ProjectPath[]) scope;
            for (Iterator it = store.list(type, null, false).iterator(); it.hasNext();) {
                ArtifactDO artifact = (ArtifactDO) it.next();
                ProjectPath projectPath = artifact.getPath().getProjectPath();
                if ((projectPaths == null || Arrays.asList(projectPaths).contains(projectPath))
                        && mayAct(store, store.getSessionUser(sessionKey), projectPath)
                        && matches(query, new String[] {artifact.getTitle(), artifact.getDescription()})) {
                    result.add(new ArtifactRow(artifact));
                }
            }
            return result;
        }
        throw new UnsearchableObjectTypeException(String.valueOf(type));
    }

    private static boolean mayAct(ObjectStore store, String username, ProjectPath projectPath) {
        try {
            return username != null && store.mayAct(username, projectPath);
        }
        catch (InvalidUsernameException e) {
            return false;
        }
    }

    public void indexProjectContents(UserSessionKey sessionKey, ProjectKey projectId) {
    }

    public void indexFolderContents(UserSessionKey sessionKey, FolderKey folderId) {
    }

    public void indexObject(UserSessionKey sessionKey, ObjectKey objectId) {
    }
}
