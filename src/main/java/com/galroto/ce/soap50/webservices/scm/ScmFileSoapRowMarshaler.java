/*
 * Copies one server-side SCM file row into a new SOAP row field by field, reducing the id object
 * to its GUID string; converting a SOAP row back always throws SoapMarshalingException.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.ScmFileRow;

/**
 * Marshals ScmFileRow to the SOAP equivalent (SOAP to RMI is not supported)
 */
public class ScmFileSoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ScmFileSoapRowMarshaler();

    private ScmFileSoapRowMarshaler() {
        // hidden constructor
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * ScmFileSoapListMarshaler calls this once for each row of a list, so a failure here aborts
     * the whole list conversion.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ScmFileSoapRow soapRow = new ScmFileSoapRow();
        ScmFileRow rmiRow = (ScmFileRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ScmFileSoapRow soapRow = (ScmFileSoapRow) soapObject;
        ScmFileRow rmiRow = (ScmFileRow) rmiObject;

        // Only the GUID of the id travels in the SOAP row; a row whose getId() returns null fails
        // here with a NullPointerException.
        soapRow.setId(rmiRow.getId().getGuid());

        soapRow.setFilename(rmiRow.getFilename());

        soapRow.setVersion(rmiRow.getVersion());

        soapRow.setStatus(rmiRow.getStatus());

        soapRow.setRefFilename(rmiRow.getRefFilename());

        soapRow.setCommitMessage(rmiRow.getCommitMessage());

        // Called only after all six fields are set, so the base implementation runs on a fully
        // populated row.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
