/*
 * Stand-in for the core server (not part of this project): the News API, over the
 * in-memory store. A post lives in the news folder of its project until it is deleted;
 * a user sees the posts of the projects that user may act in.
 */
package com.vasoftware.sf.server.api.news;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.news.NewsPostDO;
import com.vasoftware.sf.server.services.news.NewsPostList;
import com.vasoftware.sf.server.services.news.NewsPostRow;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NewsApplication;
import com.vasoftware.sf.server.types.NewsPostType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Iterator;

public class News {
    private ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    /**
     * Stores the post in the news folder of the project, under the first free name
     * "post1", "post2", ...
     */
    public NewsPostDO createNewsPost(UserSessionKey sessionKey, ProjectPath projectPath, String title,
                                     String body) {
        if (title == null || title.trim().length() == 0) {
            throw new IllegalArgumentException("A news post needs a title");
        }
        NewsPostDO post = new NewsPostDO();
        post.setTitle(title);
        post.setBody(body);
        try {
            post.setProjectId((ProjectKey) getStore().getKey(projectPath));
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        for (int i = 1; ; i++) {
            post.setPath(new ItemPath(NewsApplication.getApplicationFolder(projectPath), "post" + i));
            try {
                getStore().add(post, post.getPath(), getStore().getSessionUser(sessionKey));
                return post;
            }
            catch (ObjectAlreadyExistsException e) {
                // the name is taken, the next one is tried
            }
        }
    }

    public NewsPostList listNewsPosts(UserSessionKey sessionKey, ProjectPath projectPath, Filter filter,
                                      boolean includeDeleted)
        throws SearchQuerySyntaxException {
        return listNewsPosts(sessionKey, new ProjectPath[] {projectPath}, filter, includeDeleted);
    }

    /**
     * Lists the posts of those of the projects that the user may act in. News posts are not
     * filtered, and a deleted post is gone, so there is none to include.
     */
    public NewsPostList listNewsPosts(UserSessionKey sessionKey, ProjectPath[] projectPaths, Filter filter,
                                      boolean includeDeleted)
        throws SearchQuerySyntaxException {
        if (filter != null) {
            throw new SearchQuerySyntaxException("News posts are not filtered");
        }
        ObjectStore store = getStore();
        NewsPostList result = new NewsPostList();
        for (int i = 0; i < projectPaths.length; i++) {
            try {
                if (!store.mayAct(store.getSessionUser(sessionKey), projectPaths[i])) {
                    continue;
                }
                ProjectDO project = (ProjectDO) store.get(store.getKey(projectPaths[i]), ProjectDO.class);
                for (Iterator it = store.list(NewsPostType.getType(),
                        NewsApplication.getApplicationFolder(projectPaths[i]), false).iterator(); it.hasNext();) {
                    NewsPostDO post = (NewsPostDO) it.next();
                    result.add(new NewsPostRow(post, project, getFullName(post.getCreatedBy())));
                }
            }
            catch (InvalidUsernameException e) {
                // no such user may act anywhere
            }
            catch (NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
        }
        return result;
    }

    private String getFullName(String username) {
        try {
            return getStore().getUser(username).getFullName();
        }
        catch (InvalidUsernameException e) {
            return null;
        }
    }

    public void deleteNewsPost(UserSessionKey sessionKey, ItemPath postPath) {
        try {
            getStore().remove(getStore().getKey(postPath));
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }
}
