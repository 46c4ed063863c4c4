package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectKey;

/**
 * Base marshaler for the folder DOs of every area: copies the fields that every folder
 * has, the parent folder, path, project, title and description, on top of the object
 * fields. Subclasses create the objects and add their own fields.
 */
public abstract class FolderSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * soapObject must be a FolderSoapDO and rmiObject a FolderDO.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // The parent marshaler copies the shared object fields first. The folder fields follow on
        // the same DO.
        super.protectedSoapToRmi(soapObject, rmiObject);
        FolderSoapDO soapDO = (FolderSoapDO)soapObject;
        FolderDO rmiDO = (FolderDO)rmiObject;
        // A null parent id, path or project id leaves the DO field as it was, so nothing is
        // cleared. Title and description are copied even when null.
        if (soapDO.getParentFolderId() != null)
            rmiDO.setParentFolderId((FolderKey)ObjectKey.createObjectKey(soapDO.getParentFolderId()));
        if (soapDO.getPath() != null)
            rmiDO.setPath(FolderPath.createFolderPathFromString(soapDO.getPath()));
        if (soapDO.getProjectId() != null)
            rmiDO.setProjectId(new ProjectKey(soapDO.getProjectId()));
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setDescription(soapDO.getDescription());
    }

    /**
     * Reverse of protectedSoapToRmi; null keys and paths become null strings.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        super.protectedRmiToSoap(soapObject, rmiObject);
        FolderSoapDO soapDO = (FolderSoapDO)soapObject;
        FolderDO rmiDO = (FolderDO)rmiObject;
        // A null key or path on the DO leaves the matching SOAP field as it was. On a new SOAP
        // object that field stays null.
        if (rmiDO.getParentFolderId() != null)
            soapDO.setParentFolderId(rmiDO.getParentFolderId().getGuid());
        if (rmiDO.getPath() != null)
            soapDO.setPath(rmiDO.getPath().getPathString());
        if (rmiDO.getProjectId() != null)
            soapDO.setProjectId(rmiDO.getProjectId().getGuid());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
    }
}
