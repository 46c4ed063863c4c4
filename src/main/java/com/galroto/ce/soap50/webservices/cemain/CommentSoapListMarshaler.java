/*
 * Converts a server-side comment list into a CommentSoapList for SOAP replies, one row per
 * comment, and the reverse direction always throws. Callers take the shared instance from
 * getInstance. rmiToSoap builds an empty bean and lets protectedRmiToSoap fill it, which copies
 * each comment's fields and then passes the same pair on to the base class.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.comment.CommentList;
import com.vasoftware.sf.server.services.comment.CommentRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Simple marshaler for converting
 * {@link com.vasoftware.sf.server.services.comment.CommentList}
 * object to {@link CommentSoapList}; each row carries the comment's id, text, author and date.
 * 
 */
public class CommentSoapListMarshaler extends AbstractSoapMarshaler {

    /** Private instance for a singleton. */
    private static SoapMarshaler smInstance = new CommentSoapListMarshaler();

    /**
     * Private constructor for a singleton.
     */
    private CommentSoapListMarshaler() {

    }

    /**
     * Gets private singleton instance of this marshaler.
     * 
     * @return singleton instance
     */
    public static SoapMarshaler getInstance() {
        // One instance is built when the class loads, and the class declares no instance fields.
        return smInstance;
    }

    /**
     * {@inheritDoc}
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Both SOAP-to-RMI paths fail, so a comment list can only be sent out, not read back.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * {@inheritDoc}
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        CommentSoapList soapList = new CommentSoapList();
        // An argument that is not a CommentList throws ClassCastException here.
        CommentList rmiList = (CommentList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        CommentSoapList soapList = (CommentSoapList) soapObject;
        CommentList rmiList = (CommentList) rmiObject;
        // process rows...
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            CommentRow rmiRow = (CommentRow) rmiRows.next();
            CommentSoapRow soapRow = new CommentSoapRow();
            // Keys go out as their guid strings.
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setDescription(rmiRow.getDescription());
            soapRow.setCreatedBy(rmiRow.getCreatedBy());
            // The RMI name getCreatedDate maps onto the bean property dateCreated.
            soapRow.setDateCreated(rmiRow.getCreatedDate());
            soapRows.add(soapRow);
        }
        // With no comments the rows become a zero-length array rather than null, and they are set
        // before the base class sees the pair.
        soapList.setDataRows((CommentSoapRow[]) soapRows
                .toArray(new CommentSoapRow[0]));

        // process list
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
