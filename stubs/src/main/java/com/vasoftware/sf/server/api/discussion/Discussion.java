/*
 * Stand-in for the core server (not part of this project): the Discussion API, over the
 * in-memory store. Forums hold topics, topics hold posts. A topic starts with its first
 * post; the replies follow it in the order they are made, each naming the post it
 * answers. The first post goes only with its topic. Lists are open to a super user and
 * to the members of the project. Mail does nothing here, so message ids are not kept
 * and no post waits for moderation.
 */
package com.vasoftware.sf.server.api.discussion;

import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.FolderRow;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.discussion.CannotDeleteFirstPostException;
import com.vasoftware.sf.server.services.discussion.ForumDO;
import com.vasoftware.sf.server.services.discussion.ForumList;
import com.vasoftware.sf.server.services.discussion.ForumRow;
import com.vasoftware.sf.server.services.discussion.InvalidMessageIdException;
import com.vasoftware.sf.server.services.discussion.PendingPostStatusException;
import com.vasoftware.sf.server.services.discussion.PostDO;
import com.vasoftware.sf.server.services.discussion.PostList;
import com.vasoftware.sf.server.services.discussion.PostRow;
import com.vasoftware.sf.server.services.discussion.TopicDO;
import com.vasoftware.sf.server.services.discussion.TopicSummaryList;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ForumType;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PostKey;
import com.vasoftware.sf.server.types.PostType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.TopicType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Iterator;

public class Discussion {
    /** The status of every post. */
    public static final String STATUS_APPROVED = "approved";

    private ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    /**
     * Lets a super user act anywhere and a member in the project.
     */
    private void checkRight(UserSessionKey sessionKey, ProjectPath projectPath)
        throws RBACPermissionDeniedException {
        getStore().checkRight(sessionKey, projectPath);
    }

    /**
     * Returns the name, or the name followed by the first number that makes it unique in
     * the folder.
     */
    private String makeUniqueName(FolderPath folderPath, String name) {
        String unique = name;
        for (int i = 1; ; i++) {
            try {
                getStore().getKey(new FolderPath(folderPath, unique));
            }
            catch (NoSuchObjectException e) {
                return unique;
            }
            unique = name + i;
        }
    }

    /**
     * Stores a post in the topic, under the name given or else one made from its title.
     */
    private PostDO addPost(UserSessionKey sessionKey, TopicDO topic, String name, String title,
                           String message, PostKey replyToId)
        throws ObjectAlreadyExistsException {
        if (name == null) {
            name = SfNameHandler.convertToValidSfName(title);
            name = makeUniqueName(topic.getPath(), name == null ? "post" : name);
        }
        PostDO post = new PostDO();
        post.setPath(new ItemPath(topic.getPath(), name));
        post.setFolderId((FolderKey) topic.getId());
        post.setProjectId(topic.getProjectId());
        post.setTitle(title);
        post.setContent(message);
        post.setStatus(STATUS_APPROVED);
        post.setReplyToId(replyToId);
        getStore().add(post, post.getPath(), getStore().getSessionUser(sessionKey));
        return post;
    }

    /**
     * Lists the forums of the project.
     */
    public ForumList listForums(UserSessionKey sessionKey, ProjectPath projectPath, Filter filter)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        checkRight(sessionKey, projectPath);
        ForumList result = new ForumList();
        for (Iterator it = getStore().list(ForumType.getType(), projectPath, true).iterator(); it.hasNext();) {
            result.add(new ForumRow((ForumDO) it.next()));
        }
        return result;
    }

    /**
     * Creates a topic in the forum with its first post, which has the topic's title and
     * the message. The topic's name is the one given or else one made from the title.
     * 
     * @throws InvalidNameException
     *             when the title gives no name
     * @throws IllegalArgumentException
     *             when the path is not a forum's
     */
    public TopicDO createTopic(UserSessionKey sessionKey, FolderPath forumPath, String name,
                               String title, String message, String messageId)
        throws ObjectAlreadyExistsException, InvalidNameException, InvalidMessageIdException {
        ForumDO forum;
        try {
            forum = (ForumDO) getStore().get(getStore().getKey(forumPath), ForumDO.class);
        }
        catch (NoSuchObjectException e) {
            throw new IllegalArgumentException("No forum at " + forumPath);
        }
        if (name == null) {
            name = SfNameHandler.convertToValidSfName(title);
            if (name == null) {
                throw new InvalidNameException(title);
            }
            name = makeUniqueName(forumPath, name);
        }
        TopicDO topic = new TopicDO();
        topic.setPath(new FolderPath(forumPath, name));
        topic.setParentFolderId((FolderKey) forum.getId());
        topic.setProjectId(forum.getProjectId());
        topic.setTitle(title);
        getStore().add(topic, topic.getPath(), getStore().getSessionUser(sessionKey));
        addPost(sessionKey, topic, null, title, message, null);
        return topic;
    }

    /**
     * Deletes the topic with all its posts.
     */
    public void deleteTopic(UserSessionKey sessionKey, FolderPath topicPath) {
        try {
            ObjectKey topicId = getStore().getKey(topicPath);
            getStore().get(topicId, TopicDO.class);
            for (Iterator it = getStore().list(null, topicPath, true).iterator(); it.hasNext();) {
                getStore().remove(((ObjectDO) it.next()).getId());
            }
            getStore().remove(topicId);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Lists the topics of the forum.
     */
    public TopicSummaryList listTopicSummary(UserSessionKey sessionKey, FolderPath forumPath,
                                             Filter filter)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        checkRight(sessionKey, forumPath.getProjectPath());
        TopicSummaryList result = new TopicSummaryList();
        for (Iterator it = getStore().list(TopicType.getType(), forumPath, false).iterator(); it.hasNext();) {
            result.add(new FolderRow((TopicDO) it.next()));
        }
        return result;
    }

    /**
     * Adds to the topic a reply to one of its posts.
     * 
     * @throws NoSuchObjectException
     *             when the topic or the post replied to is not stored, or the post is in
     *             another topic
     */
    public PostDO createPost(UserSessionKey sessionKey, FolderPath topicPath, String name,
                             String title, String message, PostKey replyToId, String messageId)
        throws NoSuchObjectException, PendingPostStatusException, InvalidMessageIdException {
        TopicDO topic = (TopicDO) getStore().get(getStore().getKey(topicPath), TopicDO.class);
        PostDO parent = (PostDO) getStore().get(replyToId, PostDO.class);
        if (!topic.getId().equals(parent.getFolderId())) {
            throw new NoSuchObjectException(replyToId.getGuid());
        }
        try {
            return addPost(sessionKey, topic, name, title, message, replyToId);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Deletes a reply; the first post of a topic is deleted only with its topic.
     */
    public void deletePost(UserSessionKey sessionKey, ItemPath postPath)
        throws CannotDeleteFirstPostException {
        try {
            PostDO post = (PostDO) getStore().get(getStore().getKey(postPath), PostDO.class);
            if (post.getReplyToId() == null) {
                throw new CannotDeleteFirstPostException(post.getId().getGuid());
            }
            getStore().remove(post.getId());
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Lists the posts of the topic, the first post first and then the replies in the order
     * they were made.
     */
    public PostList listPosts(UserSessionKey sessionKey, FolderPath topicPath, Filter filter)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        checkRight(sessionKey, topicPath.getProjectPath());
        PostList result = new PostList();
        for (Iterator it = getStore().list(PostType.getType(), topicPath, false).iterator(); it.hasNext();) {
            result.add(new PostRow((PostDO) it.next()));
        }
        return result;
    }
}
