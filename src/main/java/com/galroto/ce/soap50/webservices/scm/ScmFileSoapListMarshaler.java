/*
 * Converts a server-side SCM file list into its SOAP list form by running each row through the row
 * marshaler and storing the results as an array on a new SOAP list; the reverse direction always
 * throws SoapMarshalingException.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.scm.ScmFileList;
import com.vasoftware.sf.server.services.scm.ScmFileRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals ScmFileList to the SOAP equivalent (SOAP to RMI is not supported)
 */
public class ScmFileSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Created eagerly when the class loads and handed out by getInstance, so every caller shares
     * this one object.
     */
    private static SoapMarshaler smInstance = new ScmFileSoapListMarshaler();

    private ScmFileSoapListMarshaler() {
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

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ScmFileSoapList soapList = new ScmFileSoapList();
        // A null argument passes this cast and then fails at iterator() with a
        // NullPointerException; any other wrong type fails here with ClassCastException.
        ScmFileList rmiList = (ScmFileList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ScmFileSoapList soapList = (ScmFileSoapList) soapObject;
        ScmFileList rmiList = (ScmFileList) rmiObject;
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            ScmFileRow rmiRow = (ScmFileRow) rmiRows.next();
            // Each row is converted by the shared row marshaler; an exception from it propagates
            // and leaves the SOAP list without rows.
            ScmFileSoapRow soapRow = (ScmFileSoapRow) ScmFileSoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // An empty source list gives a zero-length array rather than null.
        soapList.setDataRows((ScmFileSoapRow[]) soapRows
                .toArray(new ScmFileSoapRow[0]));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
