/*
 * Stands in for the news client in tests. Each prepare method records a result under the operation
 * name and its arguments, and the matching operation fetches it with simulateCall using the same
 * name and argument order. A recorded Exception is thrown instead of returned: RemoteException and
 * RuntimeException as they are, and any other exception wrapped in RuntimeException. A null result
 * is reported as StubNotFoundException. deleteNewsPost, which returns nothing, expects the marker
 * string "void".
 */
package com.galroto.ce.soap50.webservices.news;

import com.galroto.ce.soap50.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

public class NewsAppSoapMockStub extends ClientSoapMockStub 
                                 implements INewsAppSoap {

    public NewsAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * returnValue may be a NewsPostSoapList, or an Exception to make the call fail.
     */
    public void prepareGetNewsPostList(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getNewsPostList", new Object[] {sessionId, projectId}, returnValue);
    }

    public NewsPostSoapList getNewsPostList(String sessionId, 
                                             String projectId)
            throws RemoteException {
        // Uses the same name and argument order as prepareGetNewsPostList.
        Object result = simulateCall("getNewsPostList", new Object[] {sessionId, projectId});
        if (result instanceof Exception) {
                if (result instanceof RemoteException) {
                    throw (RemoteException)result;
                } else if (result instanceof RuntimeException) {
                    throw (RuntimeException)result;
                } else {
                    // Checked exceptions other than RemoteException cannot be thrown through this
                    // signature, so they are wrapped.
                    throw new RuntimeException("Invalid exception", (Exception)result);
                }
        } else if (result == null) {
            // Null is treated as no recorded result and reported as StubNotFoundException; it is
            // never returned.
            throw new StubNotFoundException("getNewsPostList");
        }
        // Any other recorded type fails here with ClassCastException.
        return (NewsPostSoapList)result;
    }

    public void prepareGetAllNewsPostList(String sessionId, Object returnValue) {
        addSimulatedResult("getAllNewsPostList", new Object[] {sessionId}, returnValue);
    }

    public NewsPostSoapList getAllNewsPostList(String sessionId)
            throws RemoteException {
        Object result = simulateCall("getAllNewsPostList", new Object[] {sessionId});
        if (result instanceof Exception) {
                if (result instanceof RemoteException) {
                    throw (RemoteException)result;
                } else if (result instanceof RuntimeException) {
                    throw (RuntimeException)result;
                } else {
                    throw new RuntimeException("Invalid exception", (Exception)result);
                }
        } else if (result == null) {
            throw new StubNotFoundException("getAllNewsPostList");
        }
        return (NewsPostSoapList)result;
    }

    /**
     * Arguments are recorded in the order sessionId, projectId, title, body, matching
     * createNewsPost.
     */
    public void prepareCreateNewsPost(String sessionId, String projectId, String title, String body, Object returnValue) {
        addSimulatedResult("createNewsPost", new Object[] {sessionId, projectId, title, body}, returnValue);
    }

    public NewsPostSoapDO createNewsPost(String sessionId, String projectId, String title, String body)
            throws RemoteException {
        Object result = simulateCall("createNewsPost", new Object[] {sessionId, projectId, title, body});
        if (result instanceof Exception) {
                if (result instanceof RemoteException) {
                    throw (RemoteException)result;
                } else if (result instanceof RuntimeException) {
                    throw (RuntimeException)result;
                } else {
                    throw new RuntimeException("Invalid exception", (Exception)result);
                }
        } else if (result == null) {
            throw new StubNotFoundException("createNewsPost");
        }
        return (NewsPostSoapDO)result;
    }

    /**
     * Records the marker string "void" as a successful outcome, because deleteNewsPost treats null
     * as missing.
     */
    public void prepareDeleteNewsPost(String sessionId, String postId) {
        Object result = "void";
        addSimulatedResult("deleteNewsPost", new Object[] {sessionId, postId}, result);
    }

    
    /**
     * Records exc so that deleteNewsPost throws it, wrapped in RuntimeException if it is neither a
     * RemoteException nor a RuntimeException.
     */
    public void prepareDeleteNewsPost(String sessionId, String postId, Exception exc) {
        addSimulatedResult("deleteNewsPost", new Object[] {sessionId, postId}, exc);
    }

    
    public void deleteNewsPost(String sessionId, String postId)
            throws RemoteException {
        Object result = simulateCall("deleteNewsPost", new Object[] {sessionId, postId});
        if (result instanceof Exception) {
                if (result instanceof RemoteException) {
                    throw (RemoteException)result;
                } else if (result instanceof RuntimeException) {
                    throw (RuntimeException)result;
                } else {
                    throw new RuntimeException("Invalid exception", (Exception)result);
                }
        } else if (result == null) {
            throw new StubNotFoundException("deleteNewsPost");
        } else if (!"void".equals(result)){
            throw new StubNotFoundException("deleteNewsPost");            
        }
    }

    /**
     * The flag is boxed with Boolean.valueOf here and in findNews, so both argument arrays hold
     * equal Boolean values.
     */
    public void prepareFindNews(String sessionId, String queryString,
            String projectId, boolean searchAttachments, Object returnValue) {
        addSimulatedResult("findNews", new Object[] {sessionId, queryString,
         projectId, Boolean.valueOf(searchAttachments)}, returnValue);
    }

    public NewsPostSoapList findNews(String sessionId, String queryString, 
        String projectId, boolean searchAttachedFiles)
        throws RemoteException
    {
        Object result = simulateCall("findNews", new Object[] {sessionId,
         queryString, projectId, Boolean.valueOf(searchAttachedFiles)});

        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException)result;
            } else if (result instanceof RuntimeException) {
                    throw (RuntimeException)result;
            } else {
                throw new RuntimeException("Invalid exception", (Exception)result);
            }
        } else if (result == null) {
                throw new StubNotFoundException("findNews");
        }

        return (NewsPostSoapList)result;
    }
}
