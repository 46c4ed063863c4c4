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
        paramList.add(sessionId != null ? sessionId.replaceAll("", " ") : sessionId);
        paramList.add(projectId != null ? projectId.replaceAll("", " ") : projectId);
        paramList.add(wikiName != null ? wikiName.replaceAll("", " ") : wikiName);
        paramList.add(wikiText != null ? wikiText.replaceAll("", " ") : wikiText);
        paramList.add(versionComment != null ? versionComment.replaceAll("", " ") : versionComment);

        Call call = getServiceCall("");

        WikiPageSoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[]{}));

        return (WikiPageSoapDO)soapResult;
    }

    public void deleteWikiPage(String sessionId, String wikiPageId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("", " ") : sessionId);
        paramList.add(wikiPageId != null ? wikiPageId.replaceAll("", " ") : wikiPageId);

        Call call = getServiceCall("");

        call.invoke(paramList.toArray(new Object[]{}));
    }

    public WikiPageSoapDO getWikiPageData(String sessionId, String wikiPageId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("", " ") : sessionId);
        paramList.add(wikiPageId != null ? wikiPageId.replaceAll("", " ") : wikiPageId);

        Call call = getServiceCall("");

        WikiPageSoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[]{}));

        return (WikiPageSoapDO)soapResult;
    }

    public String getFormattedWikiPageText(String sessionId, String wikiName) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("", " ") : sessionId);
        paramList.add(wikiName != null ? wikiName.replaceAll("", " ") : wikiName);

        Call call = getServiceCall("");

        Object soapResult = call.invoke(paramList.toArray(new Object[]{}));

        return (String)soapResult;
    }

    public WikiPageSoapDO getWikiPageDataByName(String sessionId, String projectId, String wikiName) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("", " ") : sessionId);
        paramList.add(projectId != null ? projectId.replaceAll("", " ") : projectId);
        paramList.add(wikiName != null ? wikiName.replaceAll("", " ") : wikiName);

        Call call = getServiceCall("");

        WikiPageSoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[]{}));

        return (WikiPageSoapDO)soapResult;
    }

    public WikiPageSoapList getWikiPageList(String sessionId, String projectId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("", " ") : sessionId);
        paramList.add(projectId != null ? projectId.replaceAll("", " ") : projectId);

        Call call = getServiceCall("");

        WikiPageSoapList.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray(new Object[]{}));

        return (WikiPageSoapList)soapResult;
    }

    public void setWikiPageData(String sessionId, WikiPageSoapDO wikiPageSoapDO) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("", " ") : sessionId);
        paramList.add(wikiPageSoapDO);

        Call call = getServiceCall("");

        WikiPageSoapDO.registerTypeMappings(call);

        call.invoke(paramList.toArray(new Object[]{}));
    }

    public void addAttachment(String sessionId, String nodeId, String attachmentId, String fileName, String attachmentType) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(sessionId != null ? sessionId.replaceAll("", " ") : sessionId);
        paramList.add(nodeId != null ? nodeId.replaceAll("", " ") : nodeId);
        paramList.add(attachmentId != null ? attachmentId.replaceAll("", " ") : attachmentId);
        paramList.add(fileName != null ? fileName.replaceAll("", " ") : fileName);
        paramList.add(attachmentType != null ? attachmentType.replaceAll("", " ") : attachmentType);
        
        Call call = getServiceCall("");

        call.invoke(paramList.toArray(new Object[]{}));
    }

}
