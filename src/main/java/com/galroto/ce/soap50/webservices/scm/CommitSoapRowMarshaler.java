/*
 * Converts one server CommitRow into a CommitSoapRow for list responses and refuses the reverse
 * direction with SoapMarshalingException. Fields are copied one by one, and the two key objects
 * are flattened to their GUID strings.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.CommitRow;

public class CommitSoapRowMarshaler
        extends AbstractSoapMarshaler {
    /**
     * Single shared instance, reached through getInstance. CommitSoapListMarshaler calls it once
     * per row.
     */
    private static SoapMarshaler smInstance = new CommitSoapRowMarshaler();

    private CommitSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object object) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object object, Object returnObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object object)
            throws SoapMarshalingException {
        CommitSoapRow soapObject = new CommitSoapRow();
        CommitRow rmiObject = (CommitRow) object;
        protectedRmiToSoap(soapObject, rmiObject);
        return soapObject;
    }

    protected void protectedRmiToSoap(Object object, Object returnObject) throws SoapMarshalingException {
        CommitSoapRow tableObject = (CommitSoapRow) object;
        CommitRow rmiObject = (CommitRow) returnObject;
        // A row with no id leaves the SOAP id unset instead of failing. Otherwise the key object
        // is reduced to its GUID string.
        if (rmiObject.getId() != null) {
            tableObject.setId(rmiObject.getId().getGuid());
        }
        tableObject.setProjectPathString(rmiObject.getProjectPathString());
        tableObject.setProjectTitle(rmiObject.getProjectTitle());
        // Same rule for the project key: a null key leaves the field unset, and a present key
        // becomes its GUID.
        if (rmiObject.getProjectId() != null) {
            tableObject.setProjectId(rmiObject.getProjectId().getGuid());
        }
        tableObject.setFolderPathString(rmiObject.getFolderPathString());
        tableObject.setTitle(rmiObject.getTitle());
        tableObject.setCreatedBy(rmiObject.getCreatedBy());
        tableObject.setCreatedByFullname(rmiObject.getCreatedByFullname());
        tableObject.setDateCreated(rmiObject.getDateCreated());
        tableObject.setCommitMessage(rmiObject.getCommitMessage());
        // The row's own fields are written first, and then the superclass hook receives the same
        // pair.
        super.protectedRmiToSoap(object, returnObject);
    }
}
