/*
 * Implements the discussion SOAP operations: listing forums, topics and posts, creating and
 * deleting topics and posts, and full-text search for posts. The operations share one order. They
 * validate required strings, call checkAndSaveSessionId, and resolve the caller's id into a
 * project, folder or item path. Then they run a permission check where one is coded, call the
 * discussion or search service with getSessionKey, and convert the server object to its SOAP form
 * with a singleton marshaler. Server exceptions are turned into SOAP faults in catch blocks, and
 * SfSystemException becomes SystemFault in every method.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.webservices.WebService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.discussion.CannotDeleteFirstPostException;
import com.vasoftware.sf.server.services.discussion.ForumList;
import com.vasoftware.sf.server.services.discussion.InvalidMessageIdException;
import com.vasoftware.sf.server.services.discussion.PendingPostStatusException;
import com.vasoftware.sf.server.services.discussion.PostDO;
import com.vasoftware.sf.server.services.discussion.PostList;
import com.vasoftware.sf.server.services.discussion.TopicDO;
import com.vasoftware.sf.server.services.discussion.TopicSummaryList;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ForumType;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.PostKey;
import com.vasoftware.sf.server.types.PostType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.TopicType;

public class DiscussionAppSoap extends WebService implements IDiscussionAppSoap {

    public ForumSoapList getForumList(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            // The session must be checked and saved first, because getSessionKey, which the
            // service call below uses, depends on it.
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            ForumList forumList = getDiscussion().listForums(getSessionKey(), projectPath, null);
            ForumSoapListMarshaler marshaler = ForumSoapListMarshaler.getInstance();
            return (ForumSoapList)marshaler.rmiToSoap(forumList);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public TopicSoapDO createTopic(String sessionId, String forumId, String title, String message)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault,
            PermissionDeniedFault {
        // Validation runs outside the try, so a bad title or message fails before the session is
        // checked, and its IllegalArgumentFault is not remapped.
        validateString("title", title);
        validateString("message", message);
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath forumPath = getFolderPath(forumId);
            // The CREATE_TOPIC right is required on the forum folder itself before anything is
            // written.
            checkPermission(forumPath, ForumType.CATEGORY_CREATE.CREATE_TOPIC);
            TopicDO topicDO = getDiscussion().createTopic(getSessionKey(), forumPath, null, title, message, null);
            TopicSoapDOMarshaler marshaler = TopicSoapDOMarshaler.getInstance();
            return (TopicSoapDO)marshaler.rmiToSoap(topicDO);
        } catch (ObjectAlreadyExistsException e) {
            throw new SystemFault(e);
        } catch (InvalidNameException e) {
            throw new SystemFault(e);
        } catch (InvalidMessageIdException e) {
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the service becomes IllegalArgumentFault, while the
            // duplicate-object, invalid-name and message-id errors above all surface as
            // SystemFault.
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public void deleteTopic(String sessionId, String topicId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Topics are addressed as folders, so the id is resolved with TopicType and the DELETE
            // check is made on that folder.
            FolderPath topicPath = getFolderPath(topicId, TopicType.getType());
            checkPermission(topicPath, TopicType.CATEGORY_DELETE.DELETE);
            getDiscussion().deleteTopic(getSessionKey(), topicPath);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public TopicSoapList getTopicList(String sessionId, String forumId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // No explicit permission check is made here, so a refusal raised by listTopicSummary
            // is mapped to PermissionDeniedFault in the catch below.
            FolderPath forumPath = getFolderPath(forumId);
            TopicSummaryList list = getDiscussion().listTopicSummary(getSessionKey(), forumPath,
                    null);
            TopicSoapListMarshaler marshaler = TopicSoapListMarshaler.getInstance();
            return (TopicSoapList)marshaler.rmiToSoap(list);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public PostSoapDO createPost(String sessionId, String parentPostId, String title, String message)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, SystemFault {
        validateString("title", title);
        validateString("message", message);
        try {
            checkAndSaveSessionId(sessionId);

            // The parent post's id resolves to an item path, and its folder path is the topic that
            // contains that post.
            ItemPath postPath = getItemPath(parentPostId, PostType.getType());
            // Posting rights are checked with CREATE_POST on the containing topic, not on the
            // parent post.
            checkPermission(postPath.getFolderPath(), TopicType.CATEGORY_CREATE.CREATE_POST);
            // The new post is created in the same topic and refers to its parent through a PostKey
            // built from the same id.
            PostDO postData = getDiscussion().createPost(getSessionKey(), postPath.getFolderPath(), null, title, message,
                    new PostKey(parentPostId), null);
            return (PostSoapDO)PostSoapDOMarshaler.getInstance().rmiToSoap(postData);
        } catch (NoSuchObjectException e) {
            // A missing parent surfaces as NoSuchObjectFault, and a PendingPostStatusException is
            // reported as IllegalArgumentFault, which treats it as bad caller input.
            throw new NoSuchObjectFault(e);
        } catch (PendingPostStatusException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidMessageIdException e) {
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public void deletePost(String sessionId, String postId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath postPath = getItemPath(postId, PostType.getType());
            // Unlike createPost, the DELETE check is made on the post item itself rather than its
            // topic.
            checkPermission(postPath, PostType.CATEGORY_DELETE.DELETE);
            getDiscussion().deletePost(getSessionKey(), postPath);
        } catch (CannotDeleteFirstPostException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public PostSoapList getPostList(String sessionId, String topicId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath topicPath = getFolderPath(topicId, TopicType.getType());
            // The VIEW right on the topic is checked explicitly before the posts are listed.
            checkPermission(topicPath, TopicType.CATEGORY_VIEW.VIEW);
            PostList postList = getDiscussion().listPosts(getSessionKey(), topicPath, null);
            PostSoapListMarshaler marshaler = PostSoapListMarshaler.getInstance();
            return (PostSoapList)marshaler.rmiToSoap(postList);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    public PostSoapList findPosts(String sessionId, String queryString, String projectId,
            boolean searchAttachments) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, SearchQuerySyntaxFault, SystemFault {
        // Only queryString is required, and projectId may be null or empty.
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);

            ProjectPath projectPaths[] = null;
            // A null or empty projectId leaves projectPaths null, so no project restriction is
            // passed; otherwise the search is limited to that single project.
            if ((projectId != null) && (!"".equals(projectId))) {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[] { projectPath };
            }
            // The cast relies on the search service returning a PostList for PostType searches,
            // and searchAttachments is passed through as given.
            PostList postList = (PostList)getSearch().findSomething(getSessionKey(), queryString,
                    PostType.getType(), projectPaths, true, searchAttachments, true, true);
            PostSoapListMarshaler marshaler = PostSoapListMarshaler.getInstance();
            return (PostSoapList)marshaler.rmiToSoap(postList);
        } catch (SearchException e) {
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            // Only in this method does a query-syntax error reach the caller as
            // SearchQuerySyntaxFault, since here the query comes from the caller.
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

}
