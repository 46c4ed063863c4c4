/*
 * Converts packages between the SOAP bean PackageSoapDO and the server's PackageDO, in both
 * directions. The public entry points create the target object and pass both objects to the
 * protected copy methods. Those methods move the published flag and download count, then call the
 * FolderSoapDOMarshaler step. One shared instance is reached through getInstance.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.frs.PackageDO;

public class PackageSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Built when the class loads. The private constructor prevents any other instance.
     */
    private static PackageSoapDOMarshaler smInstance = new PackageSoapDOMarshaler();

    private PackageSoapDOMarshaler() {
    }

    public static PackageSoapDOMarshaler getInstance() {
        return smInstance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PackageSoapDO packageSoap = (PackageSoapDO) soapObject;
        PackageDO packageRmi = new PackageDO();
        // A null soapObject passes the cast but throws NullPointerException at the first read of
        // it inside the copy.
        protectedSoapToRmi(packageSoap, packageRmi);

        return packageRmi;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object,
     * java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PackageDO packageRmi = (PackageDO) rmiObject;
        PackageSoapDO packageSoap = (PackageSoapDO) soapObject;

        // PackageSoapDO declares no status field of its own, so the server object gets the literal
        // "active" here rather than a value from the request. The superclass step runs after this
        // line.
        packageRmi.setStatus("active");
        packageRmi.setIsPublished(packageSoap.getIsPublished());
        packageRmi.setDownloaded(packageSoap.getDownloaded());


        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PackageSoapDO packageSoap = new PackageSoapDO();
        PackageDO packageRmi = (PackageDO) rmiObject;
        // Status is not copied back in this direction. Only the published flag and download count
        // are set here, before the superclass step.
        protectedRmiToSoap(packageSoap, packageRmi);

        return packageSoap;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
     * java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PackageDO packageRmi = (PackageDO) rmiObject;
        PackageSoapDO packageSoap = (PackageSoapDO) soapObject;

        packageSoap.setIsPublished(packageRmi.getIsPublished());
        packageSoap.setDownloaded(packageRmi.getDownloaded());

        super.protectedRmiToSoap(soapObject, rmiObject);

    }
}
