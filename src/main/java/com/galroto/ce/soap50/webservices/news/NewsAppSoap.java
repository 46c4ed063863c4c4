/*
 * Serves the news operations on the server side. Each method turns its string ids into project or
 * item paths and runs permission checks where needed. It then calls the news or search service
 * with the session key and converts the returned list or post through the SOAP marshalers. Server
 * exceptions are caught and rethrown as SOAP faults, mostly SystemFault. Each method calls
 * checkAndSaveSessionId before any getSessionKey call, but createNewsPost validates its title and
 * body even before that.
 */
package com.galroto.ce.soap50.webservices.news;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.webservices.WebService;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.news.NewsPostDO;
import com.vasoftware.sf.server.services.news.NewsPostList;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NewsAppFolderType;
import com.vasoftware.sf.server.types.NewsApplication;
import com.vasoftware.sf.server.types.NewsPostType;
import com.vasoftware.sf.server.types.ProjectPath;

import java.util.Iterator;

public class NewsAppSoap extends WebService implements INewsAppSoap {

    public NewsPostSoapList getNewsPostList(String sessionId,
            String projectId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            // Comes before getProjectPath and getSessionKey, so those calls run only after the
            // session id has passed this check.
            checkAndSaveSessionId(sessionId);

            ProjectPath projectPath = getProjectPath(projectId);
 
            NewsPostList newsPostList = 
                getNews().listNewsPosts(getSessionKey(), projectPath, null,
                                        false);

            // The marshaler builds a new NewsPostSoapList with one SOAP row per service row, in
            // the service's order.
            return (NewsPostSoapList) 
                NewsPostSoapListMarshaler.getInstance().rmiToSoap(newsPostList);
        } catch (SearchQuerySyntaxException e) {
            // A query syntax error here is reported as a system fault, unlike findNews, which
            // reports it as SearchQuerySyntaxFault.
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public NewsPostSoapList getAllNewsPostList(String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault,
                   PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // List the projects of the current user
            ProjectList myProjects = 
                getSfMain().getUserProjects(getSessionKey(), getUserName());
            // The array is sized from the project list and filled by index i alongside the
            // iterator. A user with no projects yields a zero-length array, which is still passed
            // to listNewsPosts.
            ProjectPath[] myProjectsArray = new ProjectPath[myProjects.size()];
            int i = 0;
            for (Iterator iterator = myProjects.iterator(); iterator.hasNext();) {
                ProjectRow projectRow = (ProjectRow) iterator.next();
                myProjectsArray[i] = projectRow.getPath();
                i++;
            }

            // One call covers every project of the user instead of one call per project.
            NewsPostList newsPostList = 
                getNews().listNewsPosts(getSessionKey(), myProjectsArray,
                                        null, false);

            return (NewsPostSoapList)
                NewsPostSoapListMarshaler.getInstance().rmiToSoap(newsPostList);
        } catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public NewsPostSoapDO createNewsPost(String sessionId,
                                         String projectId,
                                         String title,
                                         String body)
            throws InvalidSessionFault, NoSuchObjectFault,
                   IllegalArgumentFault, PermissionDeniedFault, SystemFault {
        // Runs before the session check, so title and body are validated even before the session
        // id.
        validateString("title", title);
        validateString("body", body);

        try {
            checkAndSaveSessionId(sessionId);

            ProjectPath projectPath = getProjectPath(projectId);
            // Create permission is checked on the project's news application folder rather than on
            // a post, since the post does not exist yet.
            FolderPath newsFolderPath =
                NewsApplication.getApplicationFolder(projectPath);
            Operation operation =
                NewsAppFolderType.CATEGORY_CREATE.CREATE_POST;
            // Comes before the create call, so the post is made only after this check returns.
            checkPermission(newsFolderPath, operation);

            NewsPostDO newsPostData =
                getNews().createNewsPost(getSessionKey(), projectPath, title,
                                         body);
 
            return (NewsPostSoapDO)
                NewsPostSoapDOMarshaler.getInstance().rmiToSoap(newsPostData);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the service becomes IllegalArgumentFault; other
            // server errors become SystemFault.
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public void deleteNewsPost(String sessionId, String postId)
            throws InvalidSessionFault, NoSuchObjectFault,
                   PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // The post id is resolved as a news post item, and delete permission is checked on
            // that post itself before deleting.
            ItemPath postPath = getItemPath(postId, NewsPostType.getType());
            checkPermission(postPath, NewsPostType.CATEGORY_DELETE.DELETE);
            getNews().deleteNewsPost(getSessionKey(), postPath);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public NewsPostSoapList findNews(String sessionId, String queryString,
                                     String projectId, boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   SearchQuerySyntaxFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Stays null when projectId is null or empty, so findSomething gets no project paths;
            // otherwise it gets a one-element array.
            ProjectPath[] projectPaths = null;
            if (projectId != null && !"".equals(projectId)) {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[] { projectPath };
            }

            // Searches for news post objects only. The result is cast to NewsPostList, so any
            // other list type returned here would fail with ClassCastException.
            NewsPostList newsPostList = (NewsPostList) getSearch()
                    .findSomething(getSessionKey(), queryString, 
                            NewsPostType.getType(), projectPaths, true, 
                            searchAttachments, true, true);

            return (NewsPostSoapList) NewsPostSoapListMarshaler.getInstance()
                    .rmiToSoap(newsPostList);
        } catch (SearchException e) {
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            // Only syntax errors in the query get their own fault, so the client can tell a bad
            // query from a server failure.
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }
}
