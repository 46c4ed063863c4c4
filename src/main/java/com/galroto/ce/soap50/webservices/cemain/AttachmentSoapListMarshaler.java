package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.attachment.AttachmentRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Simple marshaler for converting
 * {@link com.vasoftware.sf.server.services.attachment.AttachmentList}
 * object to {@link AttachmentSoapList}; each row carries the attachment id, the file
 * name and the raw file id.
 * 
 */
public class AttachmentSoapListMarshaler extends AbstractSoapMarshaler {

    /** Private instance for a singleton. */
    private static SoapMarshaler smInstance = new AttachmentSoapListMarshaler();

    /**
     * Private constructor for a singleton.
     */
    private AttachmentSoapListMarshaler() {

    }

    /**
     * Gets private singleton instance of this marshaler.
     * 
     * @return singleton instance
     */
    public static SoapMarshaler getInstance() {
        // Always the same instance, built once when the class is loaded.
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // This list marshaler is one-way; SOAP to RMI always fails.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // Also fails, so neither entry point converts SOAP to RMI for this list.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        AttachmentSoapList soapList = new AttachmentSoapList();
        // Any other type fails with ClassCastException, not SoapMarshalingException. A null object
        // passes the cast and fails on iterator().
        AttachmentList rmiList = (AttachmentList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        AttachmentSoapList soapList = (AttachmentSoapList) soapObject;
        AttachmentList rmiList = (AttachmentList) rmiObject;
        // process rows...
        Iterator rmiRows = rmiList.iterator();
        // Rows keep the order given by the RMI list's iterator.
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            AttachmentRow rmiRow = (AttachmentRow) rmiRows.next();
            AttachmentSoapRow soapRow = new AttachmentSoapRow();
            // Ids are sent as their guid strings.
            soapRow.setId(rmiRow.getId().getGuid());
            // The file name is copied unchanged, without SoapSafeString.
            soapRow.setFileName(rmiRow.getFileName());
            // A null id or raw file id throws NullPointerException, and the whole list fails.
            soapRow.setRawFileId(rmiRow.getRawFileId().getGuid());
            soapRows.add(soapRow);
        }
        // An empty RMI list yields a zero-length array, never null.
        soapList.setDataRows((AttachmentSoapRow[]) soapRows
                .toArray(new AttachmentSoapRow[0]));

        // process list
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
