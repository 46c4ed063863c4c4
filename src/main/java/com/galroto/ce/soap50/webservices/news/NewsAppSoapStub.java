/*
 * Calls the news operations on a remote SOAP server through Axis. Each method collects its
 * arguments in the interface's order, cleans every string, gets a Call for the operation name,
 * registers the bean mappings of the result type and invokes the call. The result is cast to the
 * declared return type, and a RemoteException from invoke passes through to the caller.
 */
package com.galroto.ce.soap50.webservices.news;

import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class NewsAppSoapStub extends ClientSoapStub implements INewsAppSoap {

    public NewsAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public NewsPostSoapList getNewsPostList(
            java.lang.String sessionId, 
            java.lang.String projectId)
            throws java.rmi.RemoteException {
            List paramList = new ArrayList();
            paramList.add( sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
                Call call = getServiceCall("getNewsPostList");
        // Registers the list and its NewsPostSoapRow type on this call before invoke, so Axis can
        // deserialize the reply.
        NewsPostSoapList.registerTypeMappings(call);
            // The array order must match the server operation's parameter order.
            Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        return (com.galroto.ce.soap50.webservices.news.NewsPostSoapList) soapResult;
    }

    public NewsPostSoapList getAllNewsPostList(
            java.lang.String sessionId)
            throws java.rmi.RemoteException {
            List paramList = new ArrayList();
            paramList.add( sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
                Call call = getServiceCall("getAllNewsPostList");
        NewsPostSoapList.registerTypeMappings(call);
            Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        return (com.galroto.ce.soap50.webservices.news.NewsPostSoapList) soapResult;
    }

    public NewsPostSoapDO createNewsPost(
            java.lang.String sessionId, 
            java.lang.String projectId, 
            java.lang.String title, 
            java.lang.String body)
            throws java.rmi.RemoteException {
            List paramList = new ArrayList();
            // Title and body are cleaned too, so a post body loses any such control characters
            // before it is sent.
            paramList.add( sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( title == null ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( body == null ? body : body.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
                Call call = getServiceCall("createNewsPost");
        // Registers NewsPostSoapDO together with the inherited ItemSoapDO mappings.
        NewsPostSoapDO.registerTypeMappings(call);
            Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        return (com.galroto.ce.soap50.webservices.news.NewsPostSoapDO) soapResult;
    }

    public void deleteNewsPost(
            java.lang.String sessionId, 
            java.lang.String postId)
            throws java.rmi.RemoteException {
            List paramList = new ArrayList();
            paramList.add( sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( postId == null ? postId : postId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
                // No type mappings are registered because the operation returns nothing; the
                // invoke result is ignored.
                Call call = getServiceCall("deleteNewsPost");
            call.invoke(paramList.toArray(new Object[] {}));
        return;
    }

    public NewsPostSoapList findNews(String sessionId, String queryString,
                                     String projectId, boolean searchAttachedFiles)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( queryString == null ? queryString : queryString.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        // The boolean is boxed because Call.invoke takes an Object array, and it is not cleaned
        // like the strings.
        paramList.add(Boolean.valueOf(searchAttachedFiles));
        Call call = getServiceCall("findNews");
        NewsPostSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        return (com.galroto.ce.soap50.webservices.news.NewsPostSoapList) soapResult;
    }
}
