/*
 * Turns a server PostList into a PostSoapList, in one direction only. rmiToSoap makes an empty
 * PostSoapList and passes it to protectedRmiToSoap. That method walks the list, builds one
 * PostSoapRow per PostRow, stores the rows as an array, and then calls the superclass step. Both
 * SOAP-to-RMI entry points throw SoapMarshalingException, and callers share one instance through
 * getInstance.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.discussion.PostList;
import com.vasoftware.sf.server.services.discussion.PostRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One-way marshaler from a list of posts, of a topic or found by a search, to
 * {@link PostSoapList}.
 */
public class PostSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way to
     * reach a marshaler.
     */
    private static PostSoapListMarshaler smInstance = new PostSoapListMarshaler();

    private PostSoapListMarshaler() {
    }

    public static PostSoapListMarshaler getInstance() {
        return smInstance;
    }

    /**
     * The reverse conversion is refused with an exception rather than returning null or an empty
     * list.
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
        PostSoapList soapList = new PostSoapList();
        PostList rmiList = (PostList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PostSoapList soapList = (PostSoapList) soapObject;
        PostList rmiList = (PostList) rmiObject;

        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();

        while (rmiRows.hasNext()) {
            PostRow rmiRow = (PostRow) rmiRows.next();
            PostSoapRow soapRow = new PostSoapRow();
            // Each row must carry an id, a project id and a folder id, since getGuid is called on
            // them directly. Only the reply-to id is checked, and when it is null the SOAP row's
            // reply-to id stays unset.
            soapRow.setId(rmiRow.getId().getGuid());
            soapRow.setProjectId(rmiRow.getProjectId().getGuid());
            soapRow.setProjectTitle(rmiRow.getProjectTitle());
            soapRow.setProjectPathString(rmiRow.getProjectPathString());
            soapRow.setFolderId(rmiRow.getFolderId().getGuid());
            soapRow.setFolderTitle(rmiRow.getFolderTitle());
            soapRow.setFolderPathString(rmiRow.getFolderPathString());
            soapRow.setTitle(rmiRow.getTitle());
            soapRow.setContent(rmiRow.getContent());
            if (rmiRow.getReplyToId() != null) {
                soapRow.setReplyToId(rmiRow.getReplyToId().getGuid());
            }
            soapRow.setStatus(rmiRow.getStatus());
            soapRow.setCreatedBy(rmiRow.getCreatedBy());
            soapRow.setDateCreated(rmiRow.getDateCreated());
            soapRows.add(soapRow);
        }

        // Rows keep iteration order, so three posts give an array of length 3. An empty PostList
        // gives a zero-length array, not null.
        soapList.setDataRows((PostSoapRow[]) soapRows
                .toArray(new PostSoapRow[0]));

        // Called only after the data rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
