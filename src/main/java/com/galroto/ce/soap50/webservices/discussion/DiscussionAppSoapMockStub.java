/*
 * Test double for the discussion SOAP interface that returns scripted results instead of
 * contacting a server. Each operation pairs a prepare method with the interface method of the same
 * name. The prepare method registers a result or exception under the operation name and an
 * argument array through addSimulatedResult. The interface method calls simulateCall with the same
 * name and arguments and turns the value it gets back into a return or a throw. A test must
 * therefore prepare each call with the exact arguments it will later pass, and the void operations
 * use the string "void" as their success marker.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * Stub for DiscussionAppSoap operations.  The object provides meaningful feedback for the SOAP
 * operation.
 */
public class DiscussionAppSoapMockStub extends ClientSoapMockStub implements IDiscussionAppSoap {
    public DiscussionAppSoapMockStub(String endpoint) {
        super(endpoint);
    }

    /**
     * resultOrException may be a ForumSoapList or an Exception, and the argument array must match,
     * in order, the one getForumList builds.
     */
    public void prepareGetForumList(String sessionId, String projectId, Object resultOrException) {
        addSimulatedResult("getForumList", new Object[] { sessionId, projectId }, resultOrException);
    }

    public ForumSoapList getForumList(java.lang.String sessionId, java.lang.String projectId)
            throws RemoteException {
        Object result = simulateCall("getForumList", new Object[] { sessionId, projectId });
        // RemoteException and RuntimeException are thrown as they are, and any other exception is
        // wrapped in RuntimeException because the interface declares only RemoteException.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            // A null result is reported as a missing stub for this operation.
            throw new StubNotFoundException("getForumList");
        } else {
            // A registered object of another type fails here with ClassCastException.
            return (ForumSoapList)result;
        }
    }

    public void prepareCreateTopic(String sessionId, String forumId, String title,
            String message, Object resultOrException) {
        // The argument order sessionId, forumId, title, message must be the same as in
        // createTopic's simulateCall array.
        addSimulatedResult("createTopic", new Object[] { sessionId, forumId, title, message },
                resultOrException);
    }

    public TopicSoapDO createTopic(java.lang.String sessionId, java.lang.String forumId,
            java.lang.String title, java.lang.String message) throws RemoteException {
        Object result = simulateCall("createTopic", new Object[] { sessionId, forumId, title, message });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createTopic");
        } else {
            return (TopicSoapDO)result;
        }
    }

    /**
     * deleteTopic returns nothing, so success is recorded as the marker string "void".
     */
    public void prepareDeleteTopic(String sessionId, String topicId) {
        final String result = "void";
        addSimulatedResult("deleteTopic", new Object[] { sessionId, topicId }, result);
    }

    /**
     * This overload scripts a failure, which deleteTopic then throws under the same exception
     * rules as the other methods.
     */
    public void prepareDeleteTopic(String sessionId, String topicId, Exception exception) {
        addSimulatedResult("deleteTopic", new Object[] { sessionId, topicId }, exception);
    }

    public void deleteTopic(java.lang.String sessionId, java.lang.String topicId) throws RemoteException {
        Object result = simulateCall("deleteTopic", new Object[] { sessionId, topicId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("deleteTopic");
        } else if (!"void".equals(result)) {
            // Any other non-exception value, such as an object meant for a different operation, is
            // treated as a missing stub.
            throw new StubNotFoundException("deleteTopic");
        }
    }

    /**
     * resultOrException is expected to be a TopicSoapList or an Exception.
     */
    public void prepareGetTopicList(String sessionId, String forumId, Object resultOrException) {
        addSimulatedResult("getTopicList", new Object[] { sessionId, forumId }, resultOrException);
    }

    public TopicSoapList getTopicList(java.lang.String sessionId, java.lang.String forumId)
            throws RemoteException {
        Object result = simulateCall("getTopicList", new Object[] { sessionId, forumId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getTopicList");
        } else {
            return (TopicSoapList)result;
        }
    }

    public void prepareCreatePost(String sessionId, String parentPostId, String title,
            String message, Object resultOrException) {
        // parentPostId is the second element both here and in the array createPost passes to
        // simulateCall.
        addSimulatedResult("createPost", new Object[] { sessionId, parentPostId, title, message },
                resultOrException);
    }

    public PostSoapDO createPost(java.lang.String sessionId, java.lang.String parentPostId,
            java.lang.String title, java.lang.String message) throws RemoteException {
        Object result = simulateCall("createPost", new Object[] { sessionId, parentPostId, title, message });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createPost");
        } else {
            return (PostSoapDO)result;
        }
    }

    /**
     * Uses the same "void" success marker that deletePost checks for.
     */
    public void prepareDeletePost(String sessionId, String postId) {
        final String result = "void";
        addSimulatedResult("deletePost", new Object[] { sessionId, postId }, result);
    }

    /**
     * The exception registered here is thrown by deletePost under the usual dispatch rules.
     */
    public void prepareDeletePost(String sessionId, String postId, Exception exception) {
        addSimulatedResult("deletePost", new Object[] { sessionId, postId }, exception);
    }

    public void deletePost(java.lang.String sessionId, java.lang.String postId) throws RemoteException {
        Object result = simulateCall("deletePost", new Object[] { sessionId, postId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("deletePost");
        } else if (!"void".equals(result)) {
            // As in deleteTopic, only the exact string "void" counts as success.
            throw new StubNotFoundException("deletePost");
        }
    }

    public void prepareGetPostList(String sessionId, String topicId, Object resultOrException) {
        // resultOrException is expected to be a PostSoapList or an Exception.
        addSimulatedResult("getPostList", new Object[] { sessionId, topicId }, resultOrException);
    }

    public PostSoapList getPostList(java.lang.String sessionId, java.lang.String topicId)
            throws RemoteException {
        Object result = simulateCall("getPostList", new Object[] { sessionId, topicId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getPostList");
        } else {
            return (PostSoapList)result;
        }
    }

    public void prepareFindPosts(String sessionId, String queryString, String projectId,
            boolean searchAttachments, Object resultOrException) {
        // The boolean is boxed with Boolean.valueOf so it can sit in the Object array alongside
        // the strings.
        addSimulatedResult("findPosts", new Object[] { sessionId, queryString, projectId,
                Boolean.valueOf(searchAttachments) }, resultOrException);
    }

    public PostSoapList findPosts(
            java.lang.String sessionId, java.lang.String queryString, java.lang.String projectId,
            boolean searchAttachments) throws RemoteException {
        // searchAttachments is autoboxed here, giving the same Boolean value that prepareFindPosts
        // stored, so both argument arrays hold equal elements.
        Object result = simulateCall("findPosts",
                new Object[] { sessionId, queryString, projectId, searchAttachments });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("findPosts");
        } else {
            // The cast expects the same PostSoapList type that getPostList returns.
            return (PostSoapList)result;
        }
    }
}
