/*
 * Turns the server's topic summary list into a TopicSoapList, in one direction only. rmiToSoap
 * creates the empty list and protectedRmiToSoap fills it: each summary row is read as a FolderRow
 * and copied into a new FolderSoapRow, with ids and path reduced to strings, and then the base
 * class adds its part.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;
import com.vasoftware.sf.server.services.core.FolderRow;
import com.vasoftware.sf.server.services.discussion.TopicSummaryList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One-way marshaler from the topic summaries of a forum to {@link TopicSoapList}; each
 * topic becomes a plain folder row.
 */
public class TopicSoapListMarshaler extends AbstractSoapMarshaler {

    private static TopicSoapListMarshaler smInstance = new TopicSoapListMarshaler();

    private TopicSoapListMarshaler() {
    }

    public static TopicSoapListMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Both SOAP-to-server entry points always throw, so a list sent by a client is never turned
     * back into server objects.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TopicSoapList soapList = new TopicSoapList();
        TopicSummaryList rmiList = (TopicSummaryList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        TopicSoapList soapList = (TopicSoapList) soapObject;
        TopicSummaryList rmiList = (TopicSummaryList) rmiObject;

        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();

        while (rmiRows.hasNext()) {
            // Each element must be a FolderRow, or the cast throws ClassCastException and no list
            // is returned.
            FolderRow rmiRow = (FolderRow) rmiRows.next();
            FolderSoapRow soapRow = new FolderSoapRow();
            // Each id and the path are null-checked first, so a row with no parent folder, for
            // example, gets a null parentFolderId instead of a NullPointerException.
            soapRow.setId(rmiRow.getId() == null ? null : rmiRow.getId().getGuid());
            soapRow.setParentFolderId(rmiRow.getParentFolderId() == null ? null
                    : rmiRow.getParentFolderId().getGuid());
            soapRow.setPath(rmiRow.getPath() == null ? null : rmiRow.getPath().getPathString());
            soapRow.setProjectId(rmiRow.getProjectId() == null ? null : rmiRow.getProjectId().getGuid());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setDescription(rmiRow.getDescription());
            soapRows.add(soapRow);
        }

        // An empty summary list gives a zero-length array, not null.
        soapList.setDataRows((FolderSoapRow[]) soapRows
                .toArray(new FolderSoapRow[0]));

        // Runs after the rows are set, on the same soapList object.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
