package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts an ArtifactDetailList into an ArtifactsInPlanningFolderSoapList. Only the RMI to SOAP
 * direction is supported; both SOAP to RMI methods throw.
 */
public class ArtifactsInPlanningFolderSoapListMarshaler extends
        AbstractSoapMarshaler {

    /**
     * Constructor
     */
    private ArtifactsInPlanningFolderSoapListMarshaler() {
        super();
    }

    /***************************************************************************
     * Static instance creation method
     **/
    public static SoapMarshaler getInstance(UserSessionKey notUsed) {
        return (new ArtifactsInPlanningFolderSoapListMarshaler());
    }

    /***************************************************************************
     * Translation methods
     **/

    /**
     * SOAP to RMI marshaling is not supported for this list.
     * 
     * @param soapObject
     *            java.lang.Object
     * @return java.lang.Object
     * @exception SoapMarshalingException
     *                always thrown
     */
    public java.lang.Object soapToRmi(java.lang.Object soapObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * SOAP to RMI marshaling is not supported for this list.
     * 
     * @param soapObject
     *            java.lang.Object
     * @param rmiObject
     *            java.lang.Object
     * @exception SoapMarshalingException
     *                always thrown
     */
    protected void protectedSoapToRmi(java.lang.Object soapObject,
            java.lang.Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Converts an ArtifactDetailList into an ArtifactsInPlanningFolderSoapList.
     * 
     * @param rmiObject
     *            java.lang.Object
     * @return java.lang.Object
     * @exception SoapMarshalingException
     *                Unable to marshal into SOAP
     */
    public java.lang.Object rmiToSoap(java.lang.Object rmiObject)
            throws SoapMarshalingException {
        // The cast throws ClassCastException when the argument is not an ArtifactDetailList; a
        // null argument passes the cast and then fails when iterated.
        ArtifactsInPlanningFolderSoapList soapObject = new ArtifactsInPlanningFolderSoapList();
        ArtifactDetailList dataList = (ArtifactDetailList) rmiObject;
        this.protectedRmiToSoap(soapObject, dataList);
        return (soapObject);
    }

    /**
     * Fills the SOAP list with the marshaled rows of the RMI list.
     * 
     * @param soapObject
     *            java.lang.Object
     * @param rmiObject
     *            java.lang.Object
     * @exception SoapMarshalingException
     *                Unable to marshal into SOAP
     */
    protected void protectedRmiToSoap(java.lang.Object soapObject,
            java.lang.Object rmiObject) throws SoapMarshalingException {
        ArtifactsInPlanningFolderSoapList soapList = (ArtifactsInPlanningFolderSoapList) soapObject;
        ArtifactDetailList rmiList = (ArtifactDetailList) rmiObject;

        // Marshal fields of ArtifactDetailList
        Iterator dataRowIter = rmiList.iterator();
        // Rows are converted one by one, in the RMI list's iteration order, and that order is kept
        // in the SOAP array.
        List dataRowSoapList = new ArrayList();
        while (dataRowIter.hasNext()) {
            ArtifactDetailRow dataRow = (ArtifactDetailRow) dataRowIter.next();
            // A new row marshaler is created for every row; each one converts a single
            // ArtifactDetailRow into a new SOAP row.
            ArtifactsInPlanningFolderSoapRow soapRow = (ArtifactsInPlanningFolderSoapRow) ArtifactsInPlanningFolderSoapRowMarshaler
                    .getInstance().rmiToSoap(dataRow);
            dataRowSoapList.add(soapRow);
        }
        // An empty RMI list gives a zero-length array rather than null, so clients always receive
        // an array.
        ArtifactsInPlanningFolderSoapRow[] soapRows = (ArtifactsInPlanningFolderSoapRow[]) dataRowSoapList
                .toArray(new ArtifactsInPlanningFolderSoapRow[0]);
        soapList.setDataRows(soapRows);

        // The superclass step runs last, after the data rows are already set on the SOAP list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Reports that instances hold no state between calls.
     */
    public boolean isStateless() {
        return true;
    }

}
