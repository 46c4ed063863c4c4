/*
 * Declares the SOAP operations for project pages, their components and page images. Each operation
 * takes a session id first and may throw RemoteException. Pages are reached by project or parent
 * page, components by page, and images by page id plus file name.
 */
package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.cemain.Attachment2SoapList;

import java.rmi.RemoteException;

public interface IPageAppSoap {

    PageSoapDO getPageData(String pSessionId, String pPageId) throws RemoteException;

    String getTextComponentContent(String pSessionId, String pPageComponentId)
            throws RemoteException;

    void setTextComponentContent(String pSessionId, String pPageComponentId, String pContent)
            throws RemoteException;

    PageSoapList getPageList(String pSessionId, String pProjectId) throws RemoteException;

    PageSoapDO createPage(String pSessionId, String pProjectId, String pParentPageId,
            String pTitle, boolean pIsPrivate) throws RemoteException;

    /**
     * Takes a whole PageSoapDO, the same type getPageData returns, rather than single fields.
     */
    void setPageData(String pSessionId, PageSoapDO pPageData) throws RemoteException;

    PageComponentSoapDO[] getPageComponents(String pSessionId, String pPageId)
            throws RemoteException;

    void deletePage(String pSessionId, String pPageId) throws RemoteException;

    void deletePageComponent(String pSessionId, String pPageComponentId) throws RemoteException;

    /**
     * The order of the component id array gives the new display order within the page.
     */
    void setComponentDisplayOrder(String pSessionId, String pPageId, String[] pPageComponentIds)
            throws RemoteException;

    /**
     * Besides type id, title, privacy flag and an int span, it carries configuration as
     * SoapNamedValues and initial content as a string, and returns the created component.
     */
    PageComponentSoapDO createComponent(String pSessionId, String pPageId, String pTypeId,
            String pTitle, boolean pIsPrivate, int pSpan, SoapNamedValues pSoapConfigurationValues,
            String pContent) throws RemoteException;

    void setPageComponentData(String pSessionId, PageComponentSoapDO pPageComponentData)
            throws RemoteException;

    /**
     * Unlike setComponentDisplayOrder, this reorders child pages under a parent page and returns a
     * boolean.
     */
    boolean setPageDisplayOrder(String pSessionId, String pParentPageId, String[] pPageIds)
            throws RemoteException;

    void movePage(String pSessionId, String pMoveId, String pTargetId) throws RemoteException;

    /**
     * Image content travels as a single string together with file name and MIME type, and the call
     * answers with a string.
     */
    String addPageImage(String pSessionId, String pPageId, String pFileName, String pMimeType,
            String pBase64Content) throws RemoteException;

    Attachment2SoapList listPageImages(String pSessionId, String pPageId) throws RemoteException;

    String getPageImageUrl(String pSessionId, String pPageId, String pFileName)
            throws RemoteException;

    void deletePageImage(String pSessionId, String pPageId, String pFileName)
            throws RemoteException;

}
