package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyList;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaler for ArtifactDependencySoapList objects.
 */
public class ArtifactDependencySoapListMarshaler
        extends AbstractSoapMarshaler {
    /**
     * Built once when the class loads and shared by every caller, so no per-call state may live in
     * fields.
     */
    private static SoapMarshaler smInstance =
            new ArtifactDependencySoapListMarshaler();

    /**
     * hidden constructor.
     */
    private ArtifactDependencySoapListMarshaler() {
        super();
    }

    /**
     * Provide Singleton instance of this marshaler.
     *
     * @return singleton instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Not supported.
     *
     * @param soapObject soap object
     * @throws SoapMarshalingException always, as SOAP->RMI marshaling is not supported.
     */
    public Object soapToRmi(final Object soapObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Not supported.
     *
     * @param soapObject source
     * @param rmiObject  target
     * @throws SoapMarshalingException always, as SOAP->RMI marshaling is not supported.
     */
    protected void protectedSoapToRmi(final Object soapObject,
                                      final Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Do the conversion.
     *
     * @param rmiObject RMI object
     * @return soap object
     * @throws SoapMarshalingException if conversion did not work.
     */
    public Object rmiToSoap(final Object rmiObject)
            throws SoapMarshalingException {
        // Builds a new SOAP list on each call. The argument must be an ArtifactDependencyList, or
        // the cast throws ClassCastException.
        ArtifactDependencySoapList soapObject =
                new ArtifactDependencySoapList();
        ArtifactDependencyList dataList =
                (ArtifactDependencyList) rmiObject;

        protectedRmiToSoap(soapObject, dataList);

        return soapObject;
    }

    /**
     * Do the conversion.
     *
     * @param soapObject target
     * @param rmiObject  source
     * @throws SoapMarshalingException re-thrown exception from super protectedRmiToSoap
     */
    protected void protectedRmiToSoap(final Object soapObject,
                                      final Object rmiObject)
            throws SoapMarshalingException {
        ArtifactDependencySoapList soapList =
                (ArtifactDependencySoapList) soapObject;
        ArtifactDependencyList rmiList = (ArtifactDependencyList) rmiObject;
        // Rows
        {
            // Rows keep the iteration order of the server list. An empty list gives a zero-length
            // array, never null.
            Iterator i = rmiList.iterator();
            List l = new ArrayList();

            while (i.hasNext()) {
                ArtifactDependencyRow row = (ArtifactDependencyRow) i.next();

                // Each row goes through ArtifactDependencySoapRowMarshaler. That marshaler blanks
                // rows without view permission and sets no tracker icon, so these rows never carry
                // one.
                ArtifactDependencySoapRow soapRow =
                        (ArtifactDependencySoapRow) ArtifactDependencySoapRowMarshaler
                                .getInstance().rmiToSoap(row);

                l.add(soapRow);
            }
            // The array is sized from l.size(), so it holds exactly the converted rows, with no
            // trailing nulls.
            soapList.setDataRows(
                    (ArtifactDependencySoapRow[]) l.toArray(
                            new ArtifactDependencySoapRow[l.size()]));
        }

        // The base class step runs only after the rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
