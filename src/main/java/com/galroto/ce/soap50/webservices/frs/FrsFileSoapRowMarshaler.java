/*
 * Converts a server-side FrsFileRow into a FrsFileSoapRow for a SOAP response, and refuses the
 * opposite direction with SoapMarshalingException. Callers share the one instance from
 * getInstance. rmiToSoap makes a new empty row and hands both objects to protectedRmiToSoap, which
 * copies the file's fields and then calls the superclass step.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.frs.FrsFileRow;

public class FrsFileSoapRowMarshaler extends
        AbstractSoapMarshaler {
    /**
     * Created once when the class loads. The private constructor keeps it the only instance, and
     * the class declares no instance fields of its own.
     */
    private static SoapMarshaler smInstance = new FrsFileSoapRowMarshaler();

    private FrsFileSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Rows only go from server to SOAP, so any input ends here with an exception, null
        // included.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
     * (non-Javadoc)
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object,
     *           java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Each call builds a new row. A null argument passes the cast below but throws
        // NullPointerException at the first getter in protectedRmiToSoap, and a wrong type throws
        // ClassCastException.
        FrsFileSoapRow soapRow = new FrsFileSoapRow();
        FrsFileRow rmiRow = (FrsFileRow) rmiObject;

        protectedRmiToSoap(soapRow, rmiRow);

        return soapRow;
    }

    /*
     * (non-Javadoc)
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
     *           java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        FrsFileSoapRow soapRow = (FrsFileSoapRow) soapObject;
        FrsFileRow rmiFrsFile = (FrsFileRow) rmiObject;

        // Each id object is read for its GUID string only when it is non-null, so a missing id
        // leaves that field unset instead of throwing. The same guard repeats for the project,
        // release, package and content ids. Plain values such as titles, size and date are copied
        // as they are, nulls included.
        if (rmiFrsFile.getId() != null)
            soapRow.setId(rmiFrsFile.getId().getGuid());
        soapRow.setProjectPathString(rmiFrsFile.getProjectPathString());
        soapRow.setFolderPathString(rmiFrsFile.getFolderPathString());
        soapRow.setProjectTitle(rmiFrsFile.getProjectTitle());
        if (rmiFrsFile.getProjectId() != null)
            soapRow.setProjectId(rmiFrsFile.getProjectId().getGuid());
        soapRow.setReleaseTitle(rmiFrsFile.getReleaseTitle());
        if (rmiFrsFile.getReleaseId() != null)
            soapRow.setReleaseId(rmiFrsFile.getReleaseId().getGuid());
        soapRow.setPackageTitle(rmiFrsFile.getPackageTitle());
        if (rmiFrsFile.getPackageId() != null)
            soapRow.setPackageId(rmiFrsFile.getPackageId().getGuid());
        soapRow.setTitle(rmiFrsFile.getTitle());
        soapRow.setDescription(rmiFrsFile.getDescription());
        soapRow.setFilename(rmiFrsFile.getFilename());
        if (rmiFrsFile.getContentId() != null)
            soapRow.setContentId(rmiFrsFile.getContentId().getGuid());
        soapRow.setFileSize(rmiFrsFile.getFileSize());
        soapRow.setMimeType(rmiFrsFile.getMimeType());
        soapRow.setDateCreated(rmiFrsFile.getDateCreated());

        // Runs after the file-specific copies, so the superclass step gets a row with these fields
        // already set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
