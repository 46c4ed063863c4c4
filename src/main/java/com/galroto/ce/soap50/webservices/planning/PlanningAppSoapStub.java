/*
 * Client-side proxy that sends planning folder requests to a SOAP server, with one method per
 * remote operation. Each method builds a positional argument list and replaces control characters
 * in its plain string arguments. It then gets a Call for the operation from the parent class,
 * registers the bean types that the request or reply carries, invokes the call and casts the
 * result. The class has no fields of its own; the server URL goes only to the parent constructor.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.axis.client.Call;

public class PlanningAppSoapStub extends ClientSoapStub implements IPlanningAppSoap {

    /**
     * The URL is passed straight to the parent, which is what every getServiceCall below works
     * from.
     */
    public PlanningAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public PlanningFolderSoapDO createPlanningFolder(String sessionKey, String projectId, String title, String description, Date planStartDate, Date planEndDate)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionKey == null ? sessionKey : sessionKey.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( title == null ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( description == null ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        // Dates are added as they are, with no character cleanup. The list order must stay the
        // same as the parameter order of the remote operation, because invoke passes arguments by
        // position.
        paramList.add(planStartDate);
        paramList.add(planEndDate);
        Call call = getServiceCall("createPlanningFolder");
        // Registration has to come before invoke so that Axis can deserialize the returned bean.
        // The parent folder type is registered along with it.
        PlanningFolderSoapDO.registerTypeMappings(call);
        // Faults and transport errors raised by Axis surface here as RemoteException, which each
        // method declares.
        Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        // A reply of any other type throws ClassCastException. A null reply is returned as null.
        return (PlanningFolderSoapDO) soapResult;
    }

    public PlanningFolderSoapDO getPlanningFolderData(String sessionKey, String planningFolderId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionKey == null ? sessionKey : sessionKey.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( planningFolderId == null ? planningFolderId : planningFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        Call call = getServiceCall("getPlanningFolderData");
        PlanningFolderSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        return (PlanningFolderSoapDO) soapResult;
    }

    public PlanningFolderSummarySoapDO getPlanningFolderSummary(String sessionKey, String planningFolderId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionKey == null ? sessionKey : sessionKey.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( planningFolderId == null ? planningFolderId : planningFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        Call call = getServiceCall("getPlanningFolderSummary");
        PlanningFolderSummarySoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        return (PlanningFolderSummarySoapDO) soapResult;
    }

    public PlanningFolderSummarySoapList getPlanningFolderSummaryList(String sessionKey, String projectId, boolean includeSubprojects)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionKey == null ? sessionKey : sessionKey.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        // The primitive is boxed because invoke takes an Object array.
        paramList.add(Boolean.valueOf(includeSubprojects));
        Call call = getServiceCall("getPlanningFolderSummaryList");
        PlanningFolderSummarySoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        return (PlanningFolderSummarySoapList) soapResult;
    }

    public void setPlanningFolderData(String sessionKey, PlanningFolderSoapDO planningFolderSoapDO)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionKey == null ? sessionKey : sessionKey.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        // The bean is sent as it is, so its string fields do not get the control-character
        // replacement that plain strings get. Its mapping is still registered so that Axis can
        // serialize it on the way out.
        paramList.add(planningFolderSoapDO);
        Call call = getServiceCall("setPlanningFolderData");
        PlanningFolderSoapDO.registerTypeMappings(call);
        // The operation returns nothing, so the result of invoke is ignored.
        call.invoke(paramList.toArray(new Object[] {}));
    }

    public PlanningFolderSoapList getPlanningFolderList(String sessionKey, String projectId, boolean includeSubprojects)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionKey == null ? sessionKey : sessionKey.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add(Boolean.valueOf(includeSubprojects));
        Call call = getServiceCall("getPlanningFolderList");
        PlanningFolderSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        return (PlanningFolderSoapList) soapResult;
    }

    public ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder(String sessionKey, String planningFolderId, SoapFilter[] filters, boolean sortingRequired)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionKey == null ? sessionKey : sessionKey.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( planningFolderId == null ? planningFolderId : planningFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        // The filter array is sent without cleanup. SoapFilter is registered below so that its
        // elements can be serialized.
        paramList.add(filters);
        paramList.add(Boolean.valueOf(sortingRequired));
        Call call = getServiceCall("getArtifactListInPlanningFolder");
        // Two registrations are needed here: one for the filter argument going out and one for the
        // list type coming back.
        SoapFilter.registerTypeMappings(call);
        ArtifactsInPlanningFolderSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        return (ArtifactsInPlanningFolderSoapList) soapResult;
    }

    public PlanningFolderSoapDO movePlanningFolder(String sessionKey, String planningFolderId, String destinationProjectId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionKey == null ? sessionKey : sessionKey.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( planningFolderId == null ? planningFolderId : planningFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( destinationProjectId == null ? destinationProjectId : destinationProjectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        Call call = getServiceCall("movePlanningFolder");
        PlanningFolderSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[] {}));
        return (PlanningFolderSoapDO) soapResult;
    }

    public void reorderPlanningFolders(String sessionKey, String projectId, String[] planningFolderIds)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionKey == null ? sessionKey : sessionKey.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( projectId == null ? projectId : projectId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        // The id array is sent as it is; its strings are not cleaned the way the single-string
        // parameters are.
        paramList.add(planningFolderIds);
        Call call = getServiceCall("reorderPlanningFolders");
        // No type mappings are registered, because the request holds only strings and a string
        // array and no bean comes back.
        call.invoke(paramList.toArray(new Object[] {}));
    }

    public void deletePlanningFolder(String sessionKey, String planningFolderId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add( sessionKey == null ? sessionKey : sessionKey.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        paramList.add( planningFolderId == null ? planningFolderId : planningFolderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " ") );
        Call call = getServiceCall("deletePlanningFolder");
        // As with reorderPlanningFolders, only strings are sent and nothing is returned, so no
        // mapping is registered.
        call.invoke(paramList.toArray(new Object[] {}));
    }
}
