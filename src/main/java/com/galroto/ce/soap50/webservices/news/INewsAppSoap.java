/*
 * Declares the news operations offered over SOAP, each taking a session id first and throwing
 * RemoteException, so the server class and both client stubs can be used by callers in the same
 * way.
 */
package com.galroto.ce.soap50.webservices.news;

public interface INewsAppSoap {

	public NewsPostSoapList getNewsPostList(java.lang.String sessionId,
			java.lang.String projectId) throws java.rmi.RemoteException;

	public NewsPostSoapList getAllNewsPostList(java.lang.String sessionId)
			throws java.rmi.RemoteException;

	public NewsPostSoapDO createNewsPost(java.lang.String sessionId,
			java.lang.String projectId, java.lang.String title,
			java.lang.String body) throws java.rmi.RemoteException;

	public void deleteNewsPost(java.lang.String sessionId,
			java.lang.String newsPostId) throws java.rmi.RemoteException;

	public NewsPostSoapList findNews(java.lang.String sessionId,
			java.lang.String searchPhrase, java.lang.String projectId,
			boolean searchAttachedFiles) throws java.rmi.RemoteException;
}
