/*
 * Live SOAP client for the wiki service, built on Apache Axis. Each operation copies its string
 * arguments into a list and replaces XML-illegal control characters with spaces. It then gets an
 * Axis Call for the operation name from the base class, registers bean type mappings for any data
 * object in the request or response, and invokes the call with the arguments as an array. Results
 * are cast to the interface's return types, and void operations ignore what invoke returns.
 */
package com.galroto.ce.soap50.webservices.wiki;

import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class WikiAppSoapStub extends ClientSoapStub implements IWikiAppSoap
{
    public WikiAppSoapStub(String strServerUrl)
    {
        super(strServerUrl);
    }

    public WikiPageSoapDO createWikiPage(String sessionId, String projectId, String wikiName, String wikiText, String versionComment) throws RemoteException
    {
        List paramList = new ArrayList();
        // The regex replaces code points 0x00-0x08, 0x0B, 0x0C and 0x0E-0x1F with a space. It
        // keeps tab, line feed and carriage return, the only control characters XML 1.0 permits.
        // For example, "ab", then a BEL character (0x07), then "c" becomes "ab c". A null argument
        // stays null.
        paramList.add(sessionId != null ? sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : sessionId);
        paramList.add(projectId != null ? projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : projectId);
        paramList.add(wikiName != null ? wikiName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : wikiName);
        paramList.add(wikiText != null ? wikiText.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : wikiText);
        paramList.add(versionComment != null ? versionComment.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : versionComment);

        Call call = getServiceCall("createWikiPage");

        // The mapping must be registered before invoke so that Axis can turn the response element
        // into a WikiPageSoapDO for the cast below.
        WikiPageSoapDO.registerTypeMappings(call);

        // toArray with an empty Object[] returns a new array sized to the list. Its elements are
        // passed by position, so the order of the add calls above sets the parameter order.
        Object soapResult = call.invoke(paramList.toArray(new Object[]{}));

        return (WikiPageSoapDO)soapResult;
    }

    public void deleteWikiPage(String sessionId, String wikiPageId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : sessionId);
        paramList.add(wikiPageId != null ? wikiPageId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : wikiPageId);

        // No type mapping is registered because both parameters are strings and the result is
        // discarded.
        Call call = getServiceCall("deleteWikiPage");

        call.invoke(paramList.toArray(new Object[]{}));
    }

    public WikiPageSoapDO getWikiPageData(String sessionId, String wikiPageId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : sessionId);
        paramList.add(wikiPageId != null ? wikiPageId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : wikiPageId);

        Call call = getServiceCall("getWikiPageData");

        WikiPageSoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[]{}));

        return (WikiPageSoapDO)soapResult;
    }

    public String getFormattedWikiPageText(String sessionId, String wikiName) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : sessionId);
        paramList.add(wikiName != null ? wikiName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : wikiName);

        Call call = getServiceCall("getFormattedWikiPageText");

        // The result is a plain string, so no bean mapping is registered before invoke.
        Object soapResult = call.invoke(paramList.toArray(new Object[]{}));

        return (String)soapResult;
    }

    public WikiPageSoapDO getWikiPageDataByName(String sessionId, String projectId, String wikiName) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : sessionId);
        paramList.add(projectId != null ? projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : projectId);
        paramList.add(wikiName != null ? wikiName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : wikiName);

        Call call = getServiceCall("getWikiPageDataByName");

        WikiPageSoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[]{}));

        return (WikiPageSoapDO)soapResult;
    }

    public WikiPageSoapList getWikiPageList(String sessionId, String projectId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : sessionId);
        paramList.add(projectId != null ? projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : projectId);

        Call call = getServiceCall("getWikiPageList");

        // Maps the list type and, through it, the row type, so the array of rows inside the
        // response can also be deserialized.
        WikiPageSoapList.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[]{}));

        return (WikiPageSoapList)soapResult;
    }

    public void setWikiPageData(String sessionId, WikiPageSoapDO wikiPageSoapDO) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : sessionId);
        // The page object is passed unchanged. Its string fields do not go through the
        // control-character filter applied to the session id.
        paramList.add(wikiPageSoapDO);

        Call call = getServiceCall("setWikiPageData");

        // Here the mapping serializes the request parameter, because this operation returns
        // nothing.
        WikiPageSoapDO.registerTypeMappings(call);

        call.invoke(paramList.toArray(new Object[]{}));
    }

    public void addAttachment(String sessionId, String nodeId, String attachmentId, String fileName, String attachmentType) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : sessionId);
        paramList.add(nodeId != null ? nodeId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : nodeId);
        paramList.add(attachmentId != null ? attachmentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : attachmentId);
        paramList.add(fileName != null ? fileName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : fileName);
        paramList.add(attachmentType != null ? attachmentType.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") : attachmentType);
        
        Call call = getServiceCall("addAttachment");

        call.invoke(paramList.toArray(new Object[]{}));
    }

}
