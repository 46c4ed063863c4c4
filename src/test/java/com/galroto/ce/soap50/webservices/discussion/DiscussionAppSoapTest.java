/*
 * Checks the discussion service as the admin user against real projects: forums, topics and posts,
 * with their listings, search, deletions and faults. Each test first calls setUpForum, which fills
 * the service, session and project fields that every later call and addForum read, so it must run
 * before anything else. Forums are written straight into the core object store. Topics and posts
 * then go only through the service. A topic's first post carries the message given at creation,
 * and the tests find it by reading the topic's post list.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.webservices.ServiceTestSupport;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.discussion.ForumDO;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;

import junit.framework.TestCase;

public class DiscussionAppSoapTest extends TestCase {
    /**
     * Set by setUpForum; null until it has run.
     */
    private DiscussionAppSoap mService;

    private String mSessionId;

    /**
     * Id of the project that setUpForum created; addForum stamps it on each forum, so forums made
     * before setUpForum would carry null.
     */
    private String mProjectId;

    /** A forum of the project, as the core server keeps them; no service method creates one. */
    private String addForum(String projectName, String name, String title) throws Exception {
        ForumDO forum = new ForumDO();
        // Nests the forum folder under a "discussion" folder of the project path "projects." +
        // projectName, e.g. projects.disc_topics for the second forum of testForumsAndTopics.
        forum.setPath(new FolderPath(new FolderPath(new ProjectPath("projects." + projectName), "discussion"), name));
        forum.setProjectId(new ProjectKey(mProjectId));
        forum.setTitle(title);
        // The object is added as "admin", and the guid of the stored object is the forum id that
        // the service calls accept.
        return ObjectStore.getStore().add(forum, forum.getPath(), "admin").getGuid();
    }

    /** Sets up a project of the name with one forum, whose id is returned. */
    private String setUpForum(String projectName) throws Exception {
        ServiceTestSupport admin = ServiceTestSupport.asAdmin();
        mService = admin.discussionApp();
        mSessionId = admin.getSessionId();
        // Each test passes a different project name, so the forum and post counts it asserts hold
        // only that test's objects.
        mProjectId = admin.galroTo().createProject(mSessionId, projectName, "Discussion", "").getId();
        return addForum(projectName, "general", "General");
    }

    public void testForumsAndTopics() throws Exception {
        String general = setUpForum("disc_topics");
        String news = addForum("disc_topics", "news", "News");
        // Rows come back in creation order, as the asserts show: "general" from setUpForum first,
        // "news" second.
        ForumSoapRow[] forums = mService.getForumList(mSessionId, mProjectId).getDataRows();
        assertEquals(2, forums.length);
        assertEquals(general, forums[0].getId());
        assertEquals("News", forums[1].getTitle());

        // The message "Say walrus" becomes the topic's first post; the search at the end of this
        // test relies on it.
        TopicSoapDO hello = mService.createTopic(mSessionId, general, "Hello", "Say walrus");
        TopicSoapDO rules = mService.createTopic(mSessionId, general, "Rules", "Be kind");
        assertEquals(general, hello.getParentFolderId());
        // Topics are listed as folder rows of the main service's row type, in creation order.
        FolderSoapRow[] topics = mService.getTopicList(mSessionId, general).getDataRows();
        assertEquals(2, topics.length);
        assertEquals("Hello", topics[0].getTitle());
        assertEquals(rules.getId(), topics[1].getId());
        // A forum with no topics lists as an empty array, not as a fault.
        assertEquals(0, mService.getTopicList(mSessionId, news).getDataRows().length);
        try {
            mService.createTopic(mSessionId, general, "", "No title");
            fail("topic without a title");
        }
        catch (IllegalArgumentFault expected) {
        }

        // Deleting a topic takes its posts along: the search for "walrus" below finds nothing once
        // "Hello" is gone.
        mService.deleteTopic(mSessionId, hello.getId());
        topics = mService.getTopicList(mSessionId, general).getDataRows();
        assertEquals(1, topics.length);
        assertEquals(rules.getId(), topics[0].getId());
        assertEquals(0, mService.findPosts(mSessionId, "walrus", mProjectId, false).getDataRows().length);
    }

    public void testPosts() throws Exception {
        String forum = setUpForum("disc_posts");
        TopicSoapDO topic = mService.createTopic(mSessionId, forum, "Release", "When is it out?");
        // createTopic returns no post id, so the first post is read from the topic's list at index
        // 0.
        String first = mService.getPostList(mSessionId, topic.getId()).getDataRows()[0].getId();
        PostSoapDO reply = mService.createPost(mSessionId, first, "Re: Release", "Friday, says the zebra");
        // A reply to a reply; both replies land in the topic's folder, and each keeps the id it
        // replied to.
        PostSoapDO answer = mService.createPost(mSessionId, reply.getId(), "Re: Re: Release", "Thanks");
        assertEquals(topic.getId(), reply.getFolderId());
        assertEquals(reply.getId(), answer.getReplyToId());

        // Three posts in creation order: the first post with a null reply-to, then the reply and
        // the answer.
        PostSoapRow[] posts = mService.getPostList(mSessionId, topic.getId()).getDataRows();
        assertEquals(3, posts.length);
        assertEquals("When is it out?", posts[0].getContent());
        assertNull(posts[0].getReplyToId());
        assertEquals(first, posts[1].getReplyToId());
        assertEquals(answer.getId(), posts[2].getId());
        try {
            mService.createPost(mSessionId, first, "Empty", "");
            fail("post without a message");
        }
        catch (IllegalArgumentFault expected) {
        }

        // The match ignores case, since "ZEBRA" finds "zebra", and the row carries the topic title
        // as its folder title.
        PostSoapRow[] found = mService.findPosts(mSessionId, "ZEBRA", mProjectId, false).getDataRows();
        assertEquals(1, found.length);
        assertEquals(reply.getId(), found[0].getId());
        assertEquals("Release", found[0].getFolderTitle());
        // With an empty project id the search still returns the single reply.
        assertEquals(1, mService.findPosts(mSessionId, "zebra", "", false).getDataRows().length);

        // Deleting the middle reply leaves the answer that replied to it, so the list becomes
        // first post, then answer.
        mService.deletePost(mSessionId, reply.getId());
        posts = mService.getPostList(mSessionId, topic.getId()).getDataRows();
        assertEquals(2, posts.length);
        assertEquals(first, posts[0].getId());
        assertEquals(answer.getId(), posts[1].getId());
    }

    /**
     * A topic's first post goes only with the topic: deleting it alone is refused.
     */
    public void testFirstPostIsNotDeletedAlone() throws Exception {
        String forum = setUpForum("disc_first_post");
        TopicSoapDO topic = mService.createTopic(mSessionId, forum, "Welcome", "Hello all");
        String first = mService.getPostList(mSessionId, topic.getId()).getDataRows()[0].getId();
        try {
            mService.deletePost(mSessionId, first);
            fail("first post deleted alone");
        }
        catch (IllegalArgumentFault expected) {
        }
        // The refused delete leaves the first post in place at index 0.
        assertEquals(first, mService.getPostList(mSessionId, topic.getId()).getDataRows()[0].getId());
    }

    /**
     * An id that names no forum is a missing object, for topics made and listed alike.
     */
    public void testUnknownForum() throws Exception {
        setUpForum("disc_unknown");
        try {
            mService.createTopic(mSessionId, "forum999999", "Lost", "Nowhere");
            fail("topic made in an unknown forum");
        }
        catch (NoSuchObjectFault expected) {
        }
        try {
            mService.getTopicList(mSessionId, "forum999999");
            fail("topics of an unknown forum listed");
        }
        catch (NoSuchObjectFault expected) {
        }
    }
}
