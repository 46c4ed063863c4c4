/*
 * Converts releases between the SOAP bean ReleaseSoapDO and the server's ReleaseDO, in both
 * directions. soapToRmi and rmiToSoap create the target and call the protected copy methods. Those
 * methods move status, maturity and download count, then run the FolderSoapDOMarshaler step. Both
 * directions copy the same three fields, so at this level each value survives a round trip
 * unchanged.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.frs.ReleaseDO;

public class ReleaseSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Single shared instance created when the class loads. The private constructor prevents any
     * other.
     */
    private static ReleaseSoapDOMarshaler smInstance = new ReleaseSoapDOMarshaler();

    private ReleaseSoapDOMarshaler() {
    }

    public static ReleaseSoapDOMarshaler getInstance() {
        return smInstance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        ReleaseSoapDO releaseSoap = (ReleaseSoapDO) soapObject;
        ReleaseDO releaseRmi = new ReleaseDO();
        protectedSoapToRmi(releaseSoap, releaseRmi);

        return releaseRmi;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object,
     * java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ReleaseSoapDO releaseSoap = (ReleaseSoapDO) soapObject;
        ReleaseDO releaseRmi = (ReleaseDO) rmiObject;

        // Unlike the package marshaler, this takes status from the request, so a null status in
        // the SOAP bean reaches the ReleaseDO as null. Maturity is copied as text with no check
        // against the MATURITY constants in ReleaseSoapDO, so "Beta" passes through as "Beta".
        releaseRmi.setStatus(releaseSoap.getStatus());
        releaseRmi.setMaturity(releaseSoap.getMaturity());
        releaseRmi.setDownloaded(releaseSoap.getDownloaded());

        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ReleaseSoapDO releaseSoap = new ReleaseSoapDO();
        // A wrong argument type fails here with ClassCastException, before any copying.
        ReleaseDO releaseRmi = (ReleaseDO) rmiObject;
        protectedRmiToSoap(releaseSoap, releaseRmi);

        return releaseSoap;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
     * java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ReleaseSoapDO releaseSoap = (ReleaseSoapDO) soapObject;
        ReleaseDO releaseRmi = (ReleaseDO) rmiObject;

        releaseSoap.setStatus(releaseRmi.getStatus());
        releaseSoap.setMaturity(releaseRmi.getMaturity());
        releaseSoap.setDownloaded(releaseRmi.getDownloaded());

        // Runs last, after the release-specific fields are set on the SOAP bean.
        super.protectedRmiToSoap(soapObject, rmiObject);

    }
}
