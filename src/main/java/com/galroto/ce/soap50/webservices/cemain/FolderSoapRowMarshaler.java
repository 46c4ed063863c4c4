package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.FolderRow;

/**
 * Base of the one-way folder row marshalers of every area: copies the columns that every
 * folder row has. Subclasses create the rows and add their own columns.
 */
public abstract class FolderSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * soapObject must be a FolderSoapRow and rmiObject a FolderRow.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        FolderSoapRow soapRow = (FolderSoapRow) soapObject;
        FolderRow rmiRow = (FolderRow) rmiObject;
        // Each key and the path are null-checked, so a row missing any of them still marshals with
        // a null string in that column.
        soapRow.setId(rmiRow.getId() == null ? null : rmiRow.getId().getGuid());
        soapRow.setParentFolderId(rmiRow.getParentFolderId() == null ? null
                : rmiRow.getParentFolderId().getGuid());
        soapRow.setPath(rmiRow.getPath() == null ? null : rmiRow.getPath().getPathString());
        soapRow.setProjectId(rmiRow.getProjectId() == null ? null : rmiRow.getProjectId().getGuid());
        // Title and description may be null; the row setters pass them through makeSafe.
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        // The parent step runs after the folder columns are filled. FolderSoapDOMarshaler calls
        // its parent first instead.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
