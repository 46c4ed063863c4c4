/*
 * Client stub that forwards page, page component and page image operations to a remote SOAP
 * service over Apache Axis. Every method follows the same sequence: it builds a positional
 * parameter list, replaces disallowed control characters in each String argument, obtains a Call
 * for the operation name from ClientSoapStub, registers bean mappings when a complex type is sent
 * or returned, then invokes the call and casts the result. The stub keeps no state of its own
 * beyond what the superclass holds, so methods can be called in any order.
 */
package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.ClientSoapStub;
import com.galroto.ce.soap50.webservices.cemain.Attachment2SoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * A client side stub to the page SOAP service. All the methods used
 * for managing pages and page components are available on this stub.
 * 
 */
public class PageAppSoapStub extends ClientSoapStub implements IPageAppSoap {

  /**
   * The server URL is handed to ClientSoapStub, which supplies the Call objects used by every
   * method below.
   */
  public PageAppSoapStub(String soapServerUrl) {
    super(soapServerUrl);
  }

  public PageSoapDO getPageData(String sessionId, String pageId)
      throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(pageId == null ? pageId : pageId
        .replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));

    // The mapping must be registered on this Call before invoke so that Axis can deserialize the
    // response element into a PageSoapDO for the cast below.
    Call call = getServiceCall("getPageData");
    PageSoapDO.registerTypeMappings(call);
    // Arguments are positional, so the order in which they were added to the list must match the
    // parameter order of the server operation.
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    return (PageSoapDO) soapResult;
  }

  public String getTextComponentContent(String sessionId,
      String pageCompId) throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(pageCompId == null ? pageCompId : pageCompId.replaceAll(
        "[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));

    // No type mapping is registered here because both the arguments and the result are plain
    // strings.
    Call call = getServiceCall("getTextComponentContent");
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    return (String) soapResult;
  }

  public void setTextComponentContent(String sessionId,
      String pageCompId, String content) throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(pageCompId == null ? pageCompId : pageCompId.replaceAll(
        "[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    // Newlines and tabs survive the replacement, so multi-line content keeps its line breaks.
    paramList.add(content == null ? content : content.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));

    Call call = getServiceCall("setTextComponentContent");
    // Nothing is returned; a failure on the server side reaches the caller as the RemoteException
    // thrown by invoke.
    call.invoke(paramList.toArray(new Object[0]));
  }

  public PageSoapList getPageList(String sessionId, String projectId)
      throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));

    Call call = getServiceCall("getPageList");
    // Registering the list type lets Axis build a PageSoapList from the response before the cast.
    PageSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    return (PageSoapList) soapResult;
  }

  public PageSoapDO createPage(String sessionId, String projectId,
      String parentId, String title, boolean visible)
      throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(parentId == null ? parentId : parentId
        .replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(title == null ? title : title.replaceAll(
        "[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    // The primitive flag is boxed because invoke takes an Object array.
    paramList.add(Boolean.valueOf(visible));

    Call call = getServiceCall("createPage");
    PageSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    return (PageSoapDO) soapResult;
  }

  public void setPageData(String sessionId, PageSoapDO pageData)
      throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    // The bean is sent as given, so its string fields do not get the control-character
    // replacement. The mapping registered below is what lets Axis serialize it.
    paramList.add(pageData);

    Call call = getServiceCall("setPageData");
    PageSoapDO.registerTypeMappings(call);
    call.invoke(paramList.toArray(new Object[0]));
  }

  public PageComponentSoapDO[] getPageComponents(String sessionId,
      String pageId) throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(pageId == null ? pageId : pageId
        .replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));

    Call call = getServiceCall("getPageComponents");
    // The element type is registered, and the response is cast to an array of PageComponentSoapDO.
    PageComponentSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    return (PageComponentSoapDO[]) soapResult;
  }

  public void deletePage(String sessionId, String pageId)
      throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(pageId == null ? pageId : pageId
        .replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));

    Call call = getServiceCall("deletePage");
    call.invoke(paramList.toArray(new Object[0]));
  }

  public void deletePageComponent(String sessionId,
      String pageComponentId) throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(pageComponentId == null ? pageComponentId : pageComponentId.replaceAll(
        "[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));

    Call call = getServiceCall("deletePageComponent");
    call.invoke(paramList.toArray(new Object[0]));
  }

  public void setComponentDisplayOrder(String sessionId,
      String pageId, String[] componentIds) throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(pageId == null ? pageId : pageId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    // The id array is sent unchanged, without the replacement applied to String arguments; the
    // order of its elements is the order sent to the server.
    paramList.add(componentIds);

    Call call = getServiceCall("setComponentDisplayOrder");
    call.invoke(paramList.toArray(new Object[0]));
  }

  public PageComponentSoapDO createComponent(String sessionId,
      String pageId, String compName, String componentType,
      boolean topOfPage, int visibility, SoapNamedValues attributes, String content)
      throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(pageId == null ? pageId : pageId
        .replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(compName == null ? compName : compName.replaceAll(
        "[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(componentType == null ? componentType : componentType
        .replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(Boolean.valueOf(topOfPage));
    // The int is boxed so that it can go into the Object parameter array.
    paramList.add(new Integer(visibility));
    paramList.add(attributes);
    paramList.add(content == null ? content : content.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));

    Call call = getServiceCall("createComponent");
    // SoapNamedValues is registered for the attributes argument and PageComponentSoapDO for the
    // returned bean; both must be registered before invoke.
    SoapNamedValues.registerTypeMappings(call);
    PageComponentSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    return (PageComponentSoapDO) soapResult;
  }

  public void setPageComponentData(String sessionId, PageComponentSoapDO pageComponent)
      throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(pageComponent);

    Call call = getServiceCall("setPageComponentData");
    // The mapping is needed here to serialize the outgoing component bean, because this operation
    // returns nothing.
    PageComponentSoapDO.registerTypeMappings(call);
    call.invoke(paramList.toArray(new Object[0]));
  }

  public boolean setPageDisplayOrder(String sessionId, String folderId,
      String[] childrenPageIds) throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(folderId == null ? folderId : folderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(childrenPageIds);

    Call call = getServiceCall("setPageDisplayOrder");
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    // The result is cast to Boolean and then unboxed into the primitive return value.
    return (Boolean) soapResult;
  }

  public void movePage(String sessionId, String pageFolderPath,
      String destPath) throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(pageFolderPath == null ? pageFolderPath
        : pageFolderPath.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(destPath == null ? destPath : destPath.replaceAll(
        "[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));

    Call call = getServiceCall("movePage");
    call.invoke(paramList.toArray(new Object[0]));
  }

  public String addPageImage(String sessionId, String projectId, String fileId,
      String filename, String mimetype) throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(fileId == null ? fileId : fileId.replaceAll(
        "[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    // The filename and mimetype strings go through the same replacement as the ids.
    paramList.add(filename == null ? filename : filename.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
    paramList.add(mimetype == null ? mimetype : mimetype.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));

    Call call = getServiceCall("addPageImage");
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    return (String) soapResult;
  }

  public Attachment2SoapList listPageImages(String sessionId, String projectId)
      throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));

    Call call = getServiceCall("listPageImages");
    // Attachment2SoapList comes from another package, and registering it lets the image list
    // response be deserialized.
    Attachment2SoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    return (Attachment2SoapList) soapResult;
  }

  public String getPageImageUrl(String sessionId, String projectId, String attachmentId)
      throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(attachmentId == null ? attachmentId : attachmentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));

    Call call = getServiceCall("getPageImageUrl");
    // The URL comes back as a plain string, so no mapping is needed.
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    return (String) soapResult;
  }

  public void deletePageImage(String sessionId, String projectId, String attachmentId)
      throws RemoteException {

    List paramList = new ArrayList();
    paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]",
        " "));
    paramList.add(attachmentId == null ? attachmentId : attachmentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));

    Call call = getServiceCall("deletePageImage");
    // Only the session, project and attachment ids are sent, and the call returns no value.
    call.invoke(paramList.toArray(new Object[0]));
  }

}
