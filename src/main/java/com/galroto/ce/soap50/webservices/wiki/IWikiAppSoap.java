/*
 * Declares the wiki operations offered over SOAP: creating, reading, formatting, listing, updating
 * and deleting pages, and attaching files to them. Every method takes the session id as its first
 * argument and may throw RemoteException.
 */
package com.galroto.ce.soap50.webservices.wiki;

import java.rmi.RemoteException;

public interface IWikiAppSoap
{
    public WikiPageSoapDO createWikiPage(String sessionId,
                                           String projectId,
                                           String name,
                                           String wikiText,
                                           String versionComment)
        throws RemoteException;
    public void deleteWikiPage(String sessionId,
                                 String wikiPageId)
        throws RemoteException;

    public WikiPageSoapDO getWikiPageData(String sessionId,
                                            String wikiPageId)
        throws RemoteException;
    
    public String getFormattedWikiPageText(String sessionId,
                                             String wikiPageId)
        throws RemoteException;
    
    /**
     * Finds a page by its name within a project, while the other single-page methods take a page
     * id.
     */
    public WikiPageSoapDO getWikiPageDataByName(String sessionId,
                                                  String projectId,
                                                  String wikiPageName)
        throws RemoteException;
    
    public WikiPageSoapList getWikiPageList(String sessionId,
                                              String projectId)
        throws RemoteException;
    
    /**
     * The page to update is identified by the id carried inside wikiPageData.
     */
    public void setWikiPageData(String sessionId,
                                  WikiPageSoapDO wikiPageData)
        throws RemoteException;
    
    /**
     * fileId names the file data to attach, and filename and mimetype describe it.
     */
    public void addAttachment(String sessionId,
                              String wikiPageId,
                              String fileId,
                              String filename,
                              String mimetype)
        throws RemoteException;
    
}
