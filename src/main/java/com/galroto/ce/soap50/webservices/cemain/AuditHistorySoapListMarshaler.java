package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.auditing.AuditHistoryList;
import com.vasoftware.sf.server.services.auditing.AuditHistoryRow;
import com.vasoftware.sf.server.services.comment.CommentList;
import com.vasoftware.sf.server.services.comment.CommentRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Simple marshaler for converting
 * {@link com.vasoftware.sf.server.services.auditing.AuditHistoryList}
 * object to {@link AuditHistorySoapList}; each row carries the id of one entry. The
 * comments of the object may be added as entries of their own.
 * 
 */
public class AuditHistorySoapListMarshaler extends AbstractSoapMarshaler {

    /** Private instance for a singleton. */
    private static SoapMarshaler smInstance = new AuditHistorySoapListMarshaler();

    /**
     * Private constructor for a singleton.
     */
    private AuditHistorySoapListMarshaler() {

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
     * Converts the audit history alone, without comments.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // This overload never adds comment rows.
        AuditHistorySoapList soapList = new AuditHistorySoapList();
        AuditHistoryList rmiList = (AuditHistoryList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    /**
     * Converts the audit history of an object; when includeComments is set, the comments
     * of the object follow the audit entries, one row per comment with the comment's id.
     * 
     * @param auditHistoryList
     *            the audit history of the object
     * @param commentList
     *            the comments of the object
     * @param includeComments
     *            whether the comments are added as rows
     * @return the SOAP list, never holding a null array
     */
    public AuditHistorySoapList rmiToSoap(AuditHistoryList auditHistoryList,
                                          CommentList commentList, boolean includeComments)
            throws SoapMarshalingException {
        AuditHistorySoapList soapList = new AuditHistorySoapList();
        // The base class step runs here on the audit rows alone. The comment rows are added only
        // after it has run.
        protectedRmiToSoap(soapList, auditHistoryList);
        // When this is false, commentList is never touched and may be null.
        if (includeComments) {
            List soapRows = new ArrayList();
            // Never null here, because protectedRmiToSoap above always sets an array.
            AuditHistorySoapRow[] auditRows = soapList.getDataRows();
            // Audit rows are copied first, so comments always follow them. For example, 3 entries
            // and 2 comments give 5 rows, with the comments at index 3 and 4.
            for (int i = 0; i < auditRows.length; i++) {
                soapRows.add(auditRows[i]);
            }
            // A null commentList throws NullPointerException when includeComments is set.
            Iterator commentRows = commentList.iterator();
            while (commentRows.hasNext()) {
                CommentRow commentRow = (CommentRow) commentRows.next();
                AuditHistorySoapRow soapRow = new AuditHistorySoapRow();
                // A comment row carries only the comment's id in the same row type, so a client
                // cannot tell it from an audit entry by type.
                soapRow.setId(commentRow.getId().getGuid());
                soapRows.add(soapRow);
            }
            // Replaces the array that protectedRmiToSoap set above.
            soapList.setDataRows((AuditHistorySoapRow[]) soapRows
                    .toArray(new AuditHistorySoapRow[0]));
        }
        return soapList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        AuditHistorySoapList soapList = (AuditHistorySoapList) soapObject;
        // Any other type fails with ClassCastException, not SoapMarshalingException. A null object
        // passes the cast and fails on iterator().
        AuditHistoryList rmiList = (AuditHistoryList) rmiObject;
        // process rows...
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            AuditHistoryRow rmiRow = (AuditHistoryRow) rmiRows.next();
            AuditHistorySoapRow soapRow = new AuditHistorySoapRow();
            soapRow.setId(rmiRow.getId().getGuid());
            soapRows.add(soapRow);
        }
        // An empty RMI list yields a zero-length array, never null.
        soapList.setDataRows((AuditHistorySoapRow[]) soapRows
                .toArray(new AuditHistorySoapRow[0]));

        // process list
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
