package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.access.rbac.Resource;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Marshals the clusters of a role (a list of resources by cluster name) into a
 * RoleClusterSoapList: one row per cluster and resource, with the id of the folder the resource
 * names in the role's project, or an empty id where it names all ("*"). Only the RMI to SOAP
 * direction is supported.
 */
public class RoleClusterSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * The session the folder ids are looked up in.
     */
    private UserSessionKey mSessionKey;

    /**
     * The project of the role, which the folder paths of the resources lie in.
     */
    private ProjectPath mProjectPath;

    /**
     * Holds the session and project for one marshaling, so there is no shared singleton.
     */
    private RoleClusterSoapListMarshaler(UserSessionKey sessionKey, ProjectPath projectPath) {
        mSessionKey = sessionKey;
        mProjectPath = projectPath;
    }

    /**
     * A new marshaler is built on each call, because the session and project differ between
     * requests.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey, ProjectPath projectPath) {
        return new RoleClusterSoapListMarshaler(sessionKey, projectPath);
    }

    /**
     * False because this instance keeps the session and project as state.
     */
    public boolean isStateless() {
        return false;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // No RoleClusterSoapList is read back; both SOAP-to-RMI entry points always throw.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RoleClusterSoapList soapList = new RoleClusterSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        RoleClusterSoapList soapList = (RoleClusterSoapList) soapObject;
        Map clusters = (Map) rmiObject;
        List rows = new ArrayList();
        // Rows come out grouped by cluster, in the map's iteration order. A cluster with an empty
        // resource list adds no row. For example, {"a": [r1, r2], "b": [r3]} gives three rows.
        for (Iterator it = clusters.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            for (Iterator resources = ((List) entry.getValue()).iterator(); resources.hasNext();) {
                RoleClusterSoapRow row = new RoleClusterSoapRow();
                row.setOperationCluster((String) entry.getKey());
                row.setFolderId(getFolderId((Resource) resources.next()));
                rows.add(row);
            }
        }
        // An empty map gives a zero-length array, not null.
        soapList.setDataRows((RoleClusterSoapRow[]) rows.toArray(new RoleClusterSoapRow[0]));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    private String getFolderId(Resource resource) throws SoapMarshalingException {
        // "*" becomes an empty id, and no folder lookup is made for it.
        if ("*".equals(resource.getValue())) {
            return "";
        }
        SfMain sfMain = (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
        try {
            // The folder path is the project path, then Path.SEPARATOR, then the resource value.
            return sfMain.getObjectKey(mSessionKey, FolderPath.createFolderPathFromString(
                    mProjectPath.getPathString() + Path.SEPARATOR + resource.getValue())).getGuid();
        }
        catch (NoSuchObjectException e) {
            // One missing folder fails the whole list; no partial list is returned.
            throw new SoapMarshalingException("No folder at " + resource.getValue(), e);
        }
    }
}
