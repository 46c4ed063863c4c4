/*
 * Client-side proxy for the discussion SOAP service: each method builds a positional argument list
 * from its parameters, replaces XML-illegal control characters in every string with a space,
 * obtains an Axis Call for the operation by name, registers the bean mappings of the expected
 * result type, invokes the call and casts the reply. The class keeps no state of its own, and the
 * session id is always the first argument.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * The argument list is sent in the order the add calls build it, so that order must match the
 * operation's parameter order; the method signatures follow IDiscussionAppSoap.
 */
public class DiscussionAppSoapStub extends ClientSoapStub implements IDiscussionAppSoap {
    /**
     * The URL is passed unchanged to ClientSoapStub; this class declares no fields of its own.
     */
    public DiscussionAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public com.galroto.ce.soap50.webservices.discussion.ForumSoapList getForumList(String sessionId,String discussionTrackerPrefix)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((discussionTrackerPrefix == null) ? discussionTrackerPrefix : discussionTrackerPrefix
                .replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getForumList");
        // Registering the ForumSoapList mapping before invoke lets Axis deserialize the reply into
        // that class; the registration also covers its row and parent types, and without it the
        // cast below could fail.
        com.galroto.ce.soap50.webservices.discussion.ForumSoapList.registerTypeMappings(call);
        // toArray gives the Object[] that invoke takes; a RemoteException from the call propagates
        // to the caller unchanged.
        Object ret = call.invoke(paramList.toArray());
        return (com.galroto.ce.soap50.webservices.discussion.ForumSoapList) ret;
    }

    public com.galroto.ce.soap50.webservices.discussion.TopicSoapDO createTopic(String sessionId,String forumPath,String topicTitle,String topicText)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((forumPath == null) ? forumPath : forumPath.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((topicTitle == null) ? topicTitle : topicTitle.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((topicText == null) ? topicText : topicText.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        Call call = getServiceCall("createTopic");
        // The TopicSoapDO mapping is registered so that the created topic in the reply is
        // deserialized as that type.
        com.galroto.ce.soap50.webservices.discussion.TopicSoapDO.registerTypeMappings(call);
        Object ret = call.invoke(paramList.toArray());
        return (com.galroto.ce.soap50.webservices.discussion.TopicSoapDO) ret;
    }

    public void deleteTopic(String sessionId,String topicId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((topicId == null) ? topicId : topicId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        Call call = getServiceCall("deleteTopic");
        // No type mapping is registered here and the reply is discarded, since the method returns
        // nothing.
        call.invoke(paramList.toArray());
    }

    public com.galroto.ce.soap50.webservices.discussion.TopicSoapList getTopicList(String sessionId, String forumPath)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((forumPath == null) ? forumPath : forumPath.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        Call call = getServiceCall("getTopicList");
        com.galroto.ce.soap50.webservices.discussion.TopicSoapList.registerTypeMappings(call);
        Object ret = call.invoke(paramList.toArray());
        return (com.galroto.ce.soap50.webservices.discussion.TopicSoapList) ret;
    }

    public com.galroto.ce.soap50.webservices.discussion.PostSoapDO createPost(String sessionId,String topicIdOrPostObjectId,String postTitle,String postText)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        // This single argument may name either a topic or a post; the stub does not tell the two
        // cases apart and only cleans control characters from it.
        paramList.add((topicIdOrPostObjectId == null) ? topicIdOrPostObjectId : topicIdOrPostObjectId
                .replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((postTitle == null) ? postTitle : postTitle.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((postText == null) ? postText : postText.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        Call call = getServiceCall("createPost");
        com.galroto.ce.soap50.webservices.discussion.PostSoapDO.registerTypeMappings(call);
        Object ret = call.invoke(paramList.toArray());
        return (com.galroto.ce.soap50.webservices.discussion.PostSoapDO) ret;
    }

    public void deletePost(String sessionId,String postId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((postId == null) ? postId : postId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        Call call = getServiceCall("deletePost");
        // As with deleteTopic, the invoke result is ignored and no result type is registered.
        call.invoke(paramList.toArray());
    }

    public com.galroto.ce.soap50.webservices.discussion.PostSoapList getPostList(String sessionId, String topicId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((topicId == null) ? topicId : topicId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        Call call = getServiceCall("getPostList");
        // getPostList and findPosts share the PostSoapList mapping, which also registers
        // PostSoapRow for the array elements.
        com.galroto.ce.soap50.webservices.discussion.PostSoapList.registerTypeMappings(call);
        Object ret = call.invoke(paramList.toArray());
        return (com.galroto.ce.soap50.webservices.discussion.PostSoapList) ret;
    }

    public com.galroto.ce.soap50.webservices.discussion.PostSoapList findPosts(String sessionId,String keywordsString,String forumPath,boolean searchAttachment)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add((sessionId == null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((keywordsString == null) ? keywordsString : keywordsString.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        paramList.add((forumPath == null) ? forumPath : forumPath.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
                " "));
        // The boolean is boxed with Boolean.valueOf because invoke takes an Object array; unlike
        // the strings it cannot be null and needs no cleanup.
        paramList.add(Boolean.valueOf(searchAttachment));
        Call call = getServiceCall("findPosts");
        com.galroto.ce.soap50.webservices.discussion.PostSoapList.registerTypeMappings(call);
        Object ret = call.invoke(paramList.toArray());
        return (com.galroto.ce.soap50.webservices.discussion.PostSoapList) ret;
    }
}
