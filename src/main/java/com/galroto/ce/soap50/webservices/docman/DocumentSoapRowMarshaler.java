/*
 * Flattens one server DocumentRow into a DocumentSoapRow for list results; the reverse direction
 * always throws SoapMarshalingException. Key objects become their GUID strings, and a null key
 * leaves that SOAP field unset. An external stored file URL replaces the MIME type with
 * EXTERNAL_URL, and a missing file size becomes -1.
 */
package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.docman.DocumentRow;
import com.vasoftware.sf.server.types.UserKey;

public class DocumentSoapRowMarshaler extends AbstractSoapMarshaler {

	private static SoapMarshaler smInstance = new DocumentSoapRowMarshaler();

	private DocumentSoapRowMarshaler() {
	}

	public static SoapMarshaler getInstance() {
		return DocumentSoapRowMarshaler.smInstance;
	}

	/**
	 * Rows are built only from server data, so both SOAP-to-server methods reject the call.
	 */
	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException(
			"DataList marshaling (SOAP->RMI) not supported!"
		);
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
		throws SoapMarshalingException {
		throw new SoapMarshalingException(
			"DataList marshaling (SOAP->RMI) not supported!"
		);
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		DocumentSoapRow soapRow = new DocumentSoapRow();
		DocumentRow rmiRow = (DocumentRow) rmiObject;
		protectedRmiToSoap(soapRow, rmiRow);
		return soapRow;
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
		throws SoapMarshalingException {
		DocumentSoapRow soapRow = (DocumentSoapRow) soapObject;
		DocumentRow rmiRow = (DocumentRow) rmiObject;
		// A null id skips the setter rather than calling getGuid on null; the version, project and
		// folder keys below follow the same rule.
		if (rmiRow.getId() != null) {
			soapRow.setId(rmiRow.getId().getGuid());
		}

        if (rmiRow.getVersionId() != null) {
            soapRow.setVersionId(rmiRow.getVersionId().getGuid());
        }

		soapRow.setVersionNumber(rmiRow.getVersionNumber());
		soapRow.setProjectPathString(rmiRow.getProjectPathString());
		soapRow.setProjectTitle(rmiRow.getProjectTitle());
		if (rmiRow.getProjectId() != null) {
			soapRow.setProjectId(rmiRow.getProjectId().getGuid());
		}
		soapRow.setFolderTitle(rmiRow.getFolderTitle());
		if (rmiRow.getFolderId() != null) {
			soapRow.setFolderId(rmiRow.getFolderId().getGuid());
		}
		soapRow.setFolderPathString(rmiRow.getFolderPathString());
		soapRow.setTitle(rmiRow.getTitle());
		soapRow.setDescription(rmiRow.getDescription());
		soapRow.setCreatedBy(rmiRow.getCreatedBy());
		soapRow.setDateCreated(rmiRow.getDateCreated());
		soapRow.setLastModifiedBy(rmiRow.getLastModifiedBy());
		soapRow.setLastModifiedByFullName(rmiRow.getLastModifiedByFullName());
		soapRow.setDateLastModified(rmiRow.getDateLastModified());
		soapRow.setCurrentVersion(rmiRow.getCurrentVersion());
		soapRow.setDateVersionCreated(rmiRow.getDateVersionCreated());
		soapRow.setVersionCreatedBy(rmiRow.getVersionCreatedBy());
		soapRow.setVersionStatus(rmiRow.getVersionStatus());
		soapRow.setVersionComment(rmiRow.getVersionComment());
		soapRow.setVersionCreatedByFullname(rmiRow.getVersionCreatedByFullname());

        // Handle external file URLs
        if (StringUtil.isEmpty(rmiRow.getStoredFileUrl())) {
            // When StringUtil.isEmpty reports no stored URL, the document's own MIME type is sent
            // unchanged.
            soapRow.setMimeType(rmiRow.getMimeType());
        } else {
            // Any non-empty stored URL overrides the real MIME type; for example, a row with a
            // stored URL and type text/html is sent with EXTERNAL_URL, and fileUrl below carries
            // the URL.
            soapRow.setMimeType(DocumentSoapDO.MIME_TYPE_EXTERNAL_URL);
        }

		soapRow.setFileName(rmiRow.getFileName());
        
        // The RMI file size could be null, in which case we need to
        // make the SOAP representation -1
        Long fileSize = rmiRow.getFileSize();
        // A -1 therefore means the size is unknown, while a stored size of 0 is still sent as 0.
        if (fileSize == null) {
            soapRow.setFileSize(-1L);
        } else {
            // The Long is auto-unboxed here, which is only reached when it is non-null.
            soapRow.setFileSize(fileSize);
        }
        
		// Copied whether or not it is empty, so a client should check mimeType for EXTERNAL_URL
		// before relying on fileUrl.
		soapRow.setFileUrl(rmiRow.getStoredFileUrl());
        // An unlocked row has a null key, so lockedBy is left unset; a locked row sends the
        // locking user's GUID.
        UserKey lockedBy = rmiRow.getLockedBy();
        if (lockedBy != null) {
            soapRow.setLockedBy(lockedBy.getGuid());
        }
		// Called last, so that the superclass handles its own share of the row after the document
		// fields are set.
		super.protectedRmiToSoap(soapObject, rmiObject);
	}
}
