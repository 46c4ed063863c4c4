/*
 * A SOAP client proxy for document, folder and review operations. Every public method follows the
 * same path: it builds an ordered parameter list, replaces most ASCII control characters in each
 * String argument with a space, takes an Axis Call for the named operation from the inherited
 * getServiceCall, registers the mappings of the complex types it sends or receives, invokes the
 * call and casts the reply. The methods share no state of their own beyond what ClientSoapStub
 * holds for the server URL. Every operation sends the session id as its first argument.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Implements IDocumentAppSoap one operation per method, and each method rebuilds its own Call
 * rather than reusing one across invocations.
 */
public class DocumentAppSoapStub extends ClientSoapStub implements IDocumentAppSoap {
	
	/**
	 * The endpoint URL is handed to ClientSoapStub unchanged, and this class keeps no copy of it.
	 */
	public DocumentAppSoapStub(String soapServerUrl) {
		super(soapServerUrl);
	}


    /**
     * Fetches the folders under parentId, and the recursive flag travels to the server as the
     * third positional argument.
     */
    public DocumentFolderSoapList getDocumentFolderList(String sessionId, String parentId, boolean recursive) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((parentId==null) ? parentId : parentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The primitive is boxed because Call.invoke takes an Object array.
        paramList.add(Boolean.valueOf(recursive));
        
        Call call = getServiceCall("getDocumentFolderList");
        
        // The mapping must be registered before invoke so that Axis can deserialize the reply into
        // a DocumentFolderSoapList.
        DocumentFolderSoapList.registerTypeMappings(call);
        
        // The array order is the wire order, so the list must be filled in the same order as the
        // server operation's parameters. toArray(new Object[0]) yields a true Object[] rather than
        // a typed array.
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        // A null reply returns null, and a reply of another type fails here with a
        // ClassCastException instead of inside Axis.
        return (DocumentFolderSoapList) result;
        
    }

    /**
     * The folder object is sent as given, and its string fields do not go through the
     * control-character replacement that the plain String arguments get.
     */
    public void setDocumentFolderData(String sessionId, DocumentFolderSoapDO documentFolderData) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(documentFolderData);
        
        Call call = getServiceCall("setDocumentFolderData");
        
        // Registering the folder type lets Axis serialize the outgoing object, since this
        // operation returns nothing.
        DocumentFolderSoapDO.registerTypeMappings(call);
        
        // Any reply value is discarded, so failures reach the caller only as the RemoteException
        // that Axis throws for faults.
        call.invoke(paramList.toArray(new Object[0]));
        
        return ;
        
    }

    /**
     * Reads one folder by id and returns it as a DocumentFolderSoapDO.
     */
    public DocumentFolderSoapDO getDocumentFolderData(String sessionId, String folderId) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((folderId==null) ? folderId : folderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("getDocumentFolderData");
        
        DocumentFolderSoapDO.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentFolderSoapDO) result;
        
    }

    /**
     * Lists the reviews assigned to the given username. The username is sanitized like the session
     * id before it is sent.
     */
    public DocumentReviewSoapList getAssignedDocumentReviewList(String sessionId, String username) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((username==null) ? username : username.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("getAssignedDocumentReviewList");
        
        DocumentReviewSoapList.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentReviewSoapList) result;
        
    }

    /**
     * The filters array is passed as given, so a null array or null elements reach the serializer
     * unchanged.
     */
    public DocumentReviewSoapList getDocumentReviewList(String sessionId, String containerId, SoapFilter[] filters) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((containerId==null) ? containerId : containerId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(filters);
        
        Call call = getServiceCall("getDocumentReviewList");
        
        // Two registrations are needed here. SoapFilter serializes the request array, and
        // DocumentReviewSoapList deserializes the reply.
        SoapFilter.registerTypeMappings(call);
        DocumentReviewSoapList.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentReviewSoapList) result;
        
    }

    /**
     * Sends nine positional arguments. Only the four String arguments are sanitized, while the
     * Date and both reviewer arrays are passed as given, so control characters inside reviewer
     * names are not replaced.
     */
    public DocumentReviewSoapDO createReview(String sessionId, String documentId, int version, String title, String description, java.util.Date dueDate, String[] requiredReviewers, String[] optionalReviewers, boolean attachDocument) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((documentId==null) ? documentId : documentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // Two adds share this line. The boxed version must come third, before title, to keep the
        // positional order.
        paramList.add(new Integer(version));        paramList.add((title==null) ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((description==null) ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
                        // The order is dueDate, requiredReviewers, optionalReviewers,
                        // attachDocument. Swapping the two reviewer arrays would not fail to
                        // compile, because both are String[], but would silently exchange the
                        // roles on the server.
                        paramList.add(dueDate);        paramList.add(requiredReviewers);        paramList.add(optionalReviewers);        paramList.add(Boolean.valueOf(attachDocument));
        
        Call call = getServiceCall("createReview");
        
        // Only the reply type is registered. The String arrays and the Date rely on whatever
        // mappings Axis already supplies.
        DocumentReviewSoapDO.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentReviewSoapDO) result;
        
    }

    /**
     * Same shape as getDocumentReviewList, but the reply is deserialized as a DocumentSoapList of
     * documents under parentId.
     */
    public DocumentSoapList getDocumentList(String sessionId, String parentId, SoapFilter[] filters) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((parentId==null) ? parentId : parentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(filters);
        
        Call call = getServiceCall("getDocumentList");
        
        SoapFilter.registerTypeMappings(call);
        DocumentSoapList.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentSoapList) result;
        
    }

    /**
     * The query string is sanitized like any other String, so embedded tabs and line breaks reach
     * the server intact while other control characters become spaces.
     */
    public DocumentSoapList findDocuments(String sessionId, String queryString, String projectId, boolean searchAttachments, boolean currentVersionsOnly) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((queryString==null) ? queryString : queryString.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // Three adds share this line. projectId is followed by searchAttachments and then
        // currentVersionsOnly, and both are booleans, so exchanging them compiles but changes the
        // search.
        paramList.add((projectId==null) ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add(Boolean.valueOf(searchAttachments));        paramList.add(Boolean.valueOf(currentVersionsOnly));
        
        Call call = getServiceCall("findDocuments");
        
        DocumentSoapList.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentSoapList) result;
        
    }

    /**
     * Creates a folder under parentId. All four arguments are Strings and each is sanitized.
     */
    public DocumentFolderSoapDO createDocumentFolder(String sessionId, String parentId, String title, String description) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((parentId==null) ? parentId : parentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((title==null) ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((description==null) ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("createDocumentFolder");
        
        DocumentFolderSoapDO.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentFolderSoapDO) result;
        
    }

    /**
     * Moves folderId into destFolderId and returns the folder as the server reports it after the
     * move.
     */
    public DocumentFolderSoapDO moveDocumentFolder(String sessionId, String folderId, String destFolderId) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((folderId==null) ? folderId : folderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((destFolderId==null) ? destFolderId : destFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("moveDocumentFolder");
        
        DocumentFolderSoapDO.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentFolderSoapDO) result;
        
    }

    /**
     * No type mapping is registered, because the request holds only Strings and the operation
     * returns nothing.
     */
    public void deleteDocumentFolder(String sessionId, String folderId) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((folderId==null) ? folderId : folderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("deleteDocumentFolder");
        
        call.invoke(paramList.toArray(new Object[0]));
        
        return ;
        
    }

    /**
     * Uploads by fileId, while createDocumentWithUrl takes a fileUrl in place of the fileName,
     * mimeType and fileId trio. Both share the same leading seven arguments.
     */
    public DocumentSoapDO createDocument(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, String fileName, String mimeType, String fileId, String associationId, String associationDesc) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((parentId==null) ? parentId : parentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((title==null) ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // versionComment is appended on this same line right after description, so it is the fifth
        // argument.
        paramList.add((description==null) ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add((versionComment==null) ? versionComment : versionComment.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // This line carries seven arguments in order: status, createLocked, fileName, mimeType,
        // fileId, associationId, associationDesc. Reordering any two String arguments compiles but
        // sends the values into the wrong slots.
        paramList.add((status==null) ? status : status.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add(Boolean.valueOf(createLocked));        paramList.add((fileName==null) ? fileName : fileName.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add((mimeType==null) ? mimeType : mimeType.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add((fileId==null) ? fileId : fileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add((associationId==null) ? associationId : associationId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add((associationDesc==null) ? associationDesc : associationDesc.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("createDocument");
        
        DocumentSoapDO.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentSoapDO) result;
        
    }

    /**
     * Ten positional arguments are sent. The fileUrl is sanitized like the other Strings, so a URL
     * containing a control character is sent with a space in its place.
     */
    public DocumentSoapDO createDocumentWithUrl(String sessionId, String parentId, String title, String description, String versionComment, String status, boolean createLocked, String fileUrl, String associationId, String associationDesc) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((parentId==null) ? parentId : parentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((title==null) ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((description==null) ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add((versionComment==null) ? versionComment : versionComment.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The order is status, the boxed createLocked flag, fileUrl, associationId, then
        // associationDesc.
        paramList.add((status==null) ? status : status.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add(Boolean.valueOf(createLocked));        paramList.add((fileUrl==null) ? fileUrl : fileUrl.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add((associationId==null) ? associationId : associationId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add((associationDesc==null) ? associationDesc : associationDesc.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("createDocumentWithUrl");
        
        DocumentSoapDO.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentSoapDO) result;
        
    }

    /**
     * Moves a single document into targetFolderId and returns the updated DocumentSoapDO.
     */
    public DocumentSoapDO moveDocument(String sessionId, String documentId, String targetFolderId) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((documentId==null) ? documentId : documentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((targetFolderId==null) ? targetFolderId : targetFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("moveDocument");
        
        DocumentSoapDO.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentSoapDO) result;
        
    }

    /**
     * Like deleteDocumentFolder, only Strings are sent and nothing is read back, so no mappings
     * are registered.
     */
    public void deleteDocument(String sessionId, String documentId) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((documentId==null) ? documentId : documentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("deleteDocument");
        
        call.invoke(paramList.toArray(new Object[0]));
        
        return ;
        
    }

    /**
     * documentVersion is boxed with new Integer, which allocates on every call, while the Boolean
     * arguments elsewhere use Boolean.valueOf.
     */
    public DocumentSoapDO getDocumentData(String sessionId, String documentId, int documentVersion) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((documentId==null) ? documentId : documentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(new Integer(documentVersion));
        
        Call call = getServiceCall("getDocumentData");
        
        DocumentSoapDO.registerTypeMappings(call);
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (DocumentSoapDO) result;
        
    }

    /**
     * The DocumentSoapDO is added unsanitized, and fileId follows it on the same line as the third
     * argument.
     */
    public void setDocumentData(String sessionId, DocumentSoapDO documentData, String fileId) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(documentData);        paramList.add((fileId==null) ? fileId : fileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("setDocumentData");
        
        DocumentSoapDO.registerTypeMappings(call);
        
        call.invoke(paramList.toArray(new Object[0]));
        
        return ;
        
    }

    /**
     * Extends setDocumentData with associationId and associationComment, appended in that order
     * after fileId on the same line.
     */
    public void setDocumentDataWithAssociation(String sessionId, DocumentSoapDO documentData, String fileId, String associationId, String associationComment) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(documentData);        paramList.add((fileId==null) ? fileId : fileId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add((associationId==null) ? associationId : associationId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));        paramList.add((associationComment==null) ? associationComment : associationComment.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        
        Call call = getServiceCall("setDocumentDataWithAssociation");
        
        DocumentSoapDO.registerTypeMappings(call);
        
        call.invoke(paramList.toArray(new Object[0]));
        
        return ;
        
    }

    /**
     * No mapping is registered because the reply is a plain String. A null reply returns null, and
     * a non-String reply throws ClassCastException at the cast.
     */
    public String getDocumentFileId(String sessionId, String documentId, int documentVersion) throws java.rmi.RemoteException {
    // Build the parameters argument
        List paramList = new ArrayList();
        paramList.add((sessionId==null) ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add((documentId==null) ? documentId : documentId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(new Integer(documentVersion));
        
        Call call = getServiceCall("getDocumentFileId");
        
        
        Object result = (Object) call.invoke(paramList.toArray(new Object[0]));
        
        return (String) result;
        
    }
}
