/*
 * Sends each file release operation as a SOAP call through Axis, using the server URL given to the
 * constructor. Every method follows the same steps. It cleans each String argument and adds the
 * arguments to a list in the operation's parameter order. It then gets a Call for the operation
 * name from the inherited getServiceCall and registers bean mappings for any complex argument or
 * result type. Finally it invokes the call and casts the result. The class declares no fields of
 * its own, so the methods share only the state ClientSoapStub keeps.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.webservices.ClientSoapStub;
import com.galroto.ce.soap50.webservices.tracker.Artifact2SoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Client stub of the file release service: each call goes over HTTP to the FrsApp service.
 */
public class FrsAppSoapStub extends ClientSoapStub implements IFrsAppSoap {

    /**
     * The URL goes to ClientSoapStub unchanged; this class keeps nothing of its own.
     */
    public FrsAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public FrsFileSoapList getFrsFileList(String sessionId, String folderId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(folderId == null ? folderId : folderId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The operation name is passed as a string, so it must match the server's operation name
        // exactly; a typo shows up only when the call is invoked.
        Call call = getServiceCall("getFrsFileList");
        // The mapping must be registered before invoke so that Axis can turn the response into a
        // FrsFileSoapList. Registering the list also registers FrsFileSoapRow, so the nested rows
        // deserialize too.
        FrsFileSoapList.registerTypeMappings(call);
        // toArray keeps the order in which the arguments were added, and that order must match the
        // server's parameter order. Axis failures reach the caller as the declared
        // RemoteException. A response of another type fails the cast with ClassCastException.
        return (FrsFileSoapList) call.invoke(paramList.toArray(new Object[] {}));
    }

    public void deleteFrsFile(String sessionId, String frsFileGuid)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(frsFileGuid == null ? frsFileGuid : frsFileGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // No type mapping is registered because the arguments are plain strings and nothing is
        // returned.
        Call call = getServiceCall("deleteFrsFile");
        call.invoke(paramList.toArray(new Object[] {}));
    }

    public FrsFileSoapDO getFrsFileData(String sessionId, String frsFileGuid)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(frsFileGuid == null ? frsFileGuid : frsFileGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getFrsFileData");
        // FrsFileSoapDO.registerTypeMappings also registers ItemSoapDO, so the fields the file
        // inherits deserialize as well.
        FrsFileSoapDO.registerTypeMappings(call);
        return (FrsFileSoapDO) call.invoke(paramList.toArray(new Object[] {}));
    }

    public String getFrsFileId(String sessionId, String frsFileGuid)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(frsFileGuid == null ? frsFileGuid : frsFileGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getFrsFileId");
        // A String result maps to a built-in XML type, so no bean mapping is needed before the
        // cast.
        return (String) call.invoke(paramList.toArray(new Object[] {}));
    }

    public Artifact2SoapList getArtifactListReportedInRelease(String sessionId, String fileReleaseId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(fileReleaseId == null ? fileReleaseId : fileReleaseId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getArtifactListReportedInRelease");
        // The result type comes from the tracker package; its mapping must be registered on this
        // call just as the file release types are.
        Artifact2SoapList.registerTypeMappings(call);
        return (Artifact2SoapList) call.invoke(paramList.toArray(new Object[] {}));
    }

    public Artifact2SoapList getArtifactListResolvedInRelease(String sessionId, String fileReleaseId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(fileReleaseId == null ? fileReleaseId : fileReleaseId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getArtifactListResolvedInRelease");
        // This call repeats the setup for the reported list; only the operation name differs.
        Artifact2SoapList.registerTypeMappings(call);
        return (Artifact2SoapList) call.invoke(paramList.toArray(new Object[] {}));
    }

    public PackageSoapDO createPackage(String sessionId, String projectGuid, String title, String description, boolean isPublished)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(projectGuid == null ? projectGuid : projectGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(title == null ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(description == null ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The primitive is boxed because invoke takes an Object array; it is the fifth argument,
        // after the four cleaned strings.
        paramList.add(Boolean.valueOf(isPublished));
        Call call = getServiceCall("createPackage");
        PackageSoapDO.registerTypeMappings(call);
        return (PackageSoapDO) call.invoke(paramList.toArray(new Object[] {}));
    }

    public PackageSoapList getPackageList(String sessionId, String packageGuid)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(packageGuid == null ? packageGuid : packageGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getPackageList");
        PackageSoapList.registerTypeMappings(call);
        return (PackageSoapList) call.invoke(paramList.toArray(new Object[] {}));
    }

    public PackageSoapDO getPackageData(String sessionId, String packageGuid)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(packageGuid == null ? packageGuid : packageGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getPackageData");
        PackageSoapDO.registerTypeMappings(call);
        return (PackageSoapDO) call.invoke(paramList.toArray(new Object[] {}));
    }

    public void setPackageData(String sessionId, PackageSoapDO packageDataObject)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        // The data object is added as it is, without the control-character cleaning. The
        // registration below lets Axis serialize it as a request argument rather than decode it
        // from the response.
        paramList.add(packageDataObject);
        Call call = getServiceCall("setPackageData");
        PackageSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[] {}));
    }

    public void deletePackage(String sessionId, String packageGuid)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(packageGuid == null ? packageGuid : packageGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("deletePackage");
        // Like the other delete calls, this sends two cleaned strings and registers no mapping.
        call.invoke(paramList.toArray(new Object[] {}));
    }

    public ReleaseSoapList getReleaseList(String sessionId, String packageGuid)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(packageGuid == null ? packageGuid : packageGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getReleaseList");
        ReleaseSoapList.registerTypeMappings(call);
        return (ReleaseSoapList) call.invoke(paramList.toArray(new Object[] {}));
    }

    /**
     * isActive and maturity are strings, not booleans or enums, and are cleaned like the other
     * four. The six arguments must stay in this order.
     */
    public ReleaseSoapDO createRelease(String sessionId, String packageGuid, String title, String isActive, String maturity, String description)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(packageGuid == null ? packageGuid : packageGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(title == null ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(isActive == null ? isActive : isActive.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(maturity == null ? maturity : maturity.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(description == null ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("createRelease");
        ReleaseSoapDO.registerTypeMappings(call);
        return (ReleaseSoapDO) call.invoke(paramList.toArray(new Object[] {}));
    }

    public void deleteRelease(String sessionId, String releaseGuid)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(releaseGuid == null ? releaseGuid : releaseGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("deleteRelease");
        call.invoke(paramList.toArray(new Object[] {}));
    }

    public ReleaseSoapDO getReleaseData(String sessionId, String releaseGuid)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(releaseGuid == null ? releaseGuid : releaseGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("getReleaseData");
        ReleaseSoapDO.registerTypeMappings(call);
        return (ReleaseSoapDO) call.invoke(paramList.toArray(new Object[] {}));
    }

    /**
     * As with setPackageData, the only mapping is for the argument object, since nothing is
     * returned.
     */
    public void setReleaseData(String sessionId, ReleaseSoapDO releaseDataObject)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(releaseDataObject);
        Call call = getServiceCall("setReleaseData");
        ReleaseSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[] {}));
    }

    /**
     * The five strings are cleaned and sent in declaration order. The returned FrsFileSoapDO needs
     * its mapping, and through it the ItemSoapDO mapping, registered before invoke.
     */
    public FrsFileSoapDO createFrsFile(String sessionId, String folderGuid, String title, String filename, String description)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId : sessionId.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(folderGuid == null ? folderGuid : folderGuid.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(title == null ? title : title.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(filename == null ? filename : filename.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        paramList.add(description == null ? description : description.replaceAll("[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", " "));
        Call call = getServiceCall("createFrsFile");
        FrsFileSoapDO.registerTypeMappings(call);
        return (FrsFileSoapDO) call.invoke(paramList.toArray(new Object[] {}));
    }
}
