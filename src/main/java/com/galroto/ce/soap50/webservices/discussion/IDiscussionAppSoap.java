/*
 * Contract for the discussion SOAP operations implemented by DiscussionAppSoapStub: every call
 * takes the session id first, and each method declares RemoteException for call failures. The two
 * delete methods return nothing, and the others return SOAP list or object types.
 */
package com.galroto.ce.soap50.webservices.discussion;

public interface IDiscussionAppSoap {
    public ForumSoapList getForumList(String sessionId, String prefix)
            throws java.rmi.RemoteException;

    public TopicSoapDO createTopic(String sessionId, String forumId,
            String subject, String body) throws java.rmi.RemoteException;

    public void deleteTopic(String sessionId, String topicId)
            throws java.rmi.RemoteException;

    public TopicSoapList getTopicList(String sessionId, String forumId)
                throws java.rmi.RemoteException;

    public PostSoapDO createPost(String sessionId, String topicIdOrPostObjectId,
                    String subject, String body) throws java.rmi.RemoteException;

    public void deletePost(String sessionId, String postId)
            throws java.rmi.RemoteException;

    public PostSoapList getPostList(String sessionId, String topicId)
                throws java.rmi.RemoteException;

    /**
     * The stub sends includeAttachments as a boxed Boolean after the three strings.
     */
    public PostSoapList findPosts(String sessionId, String query, String forumId, boolean includeAttachments)
                    throws java.rmi.RemoteException;

}
