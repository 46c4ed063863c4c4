/*
 * Copies the file description, filename, MIME type and size between FrsFileSoapDO and FrsFileDO,
 * then hands the inherited item fields to the superclass. The private constructor means callers
 * use the single instance from getInstance. The public methods each create the target object and
 * pass it to their protected counterpart, which a subclass can reuse to fill an object it created
 * itself.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDOMarshaler;
import com.vasoftware.sf.server.services.frs.FrsFileDO;

/**
 * Maps FrsFileSoapDO to FrsFileDO in both directions; the item fields are handled by
 * ItemSoapDOMarshaler.
 */
public class FrsFileSoapDOMarshaler extends ItemSoapDOMarshaler {
    /**
     * Created once when the class loads; the marshaler declares no other fields, so the shared
     * instance carries no per-call state.
     */
    private static FrsFileSoapDOMarshaler smInstance = new FrsFileSoapDOMarshaler();

    private FrsFileSoapDOMarshaler() {
    }

    public static FrsFileSoapDOMarshaler getInstance() {
        return smInstance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // A wrong type fails here with ClassCastException. A null argument passes the cast but
        // fails when its getters are called.
        FrsFileSoapDO frsFileSoap = (FrsFileSoapDO) soapObject;
        FrsFileDO frsFileRmi = new FrsFileDO();
        protectedSoapToRmi(frsFileSoap, frsFileRmi);

        return frsFileRmi;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object,
     * java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        FrsFileSoapDO frsFileSoap = (FrsFileSoapDO) soapObject;
        FrsFileDO frsFileRmi = (FrsFileDO) rmiObject;

        frsFileRmi.setDescription(frsFileSoap.getDescription());
        frsFileRmi.setFilename(frsFileSoap.getFilename());
        frsFileRmi.setMimeType(frsFileSoap.getMimeType());
        frsFileRmi.setFileSize(frsFileSoap.getFileSize());

        // The superclass call fills the fields inherited from ItemSoapDO after the four file
        // fields are copied.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        FrsFileSoapDO frsFileSoap = new FrsFileSoapDO();
        FrsFileDO frsFileRmi = (FrsFileDO) rmiObject;
        // The arguments go soap object first, then rmi object, the same order protectedSoapToRmi
        // uses.
        protectedRmiToSoap(frsFileSoap, frsFileRmi);

        return frsFileSoap;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
     * java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) {
        FrsFileSoapDO frsFileSoap = (FrsFileSoapDO) soapObject;
        FrsFileDO frsFileRmi = (FrsFileDO) rmiObject;

        // FrsFileSoapDO.setDescription runs the value through SoapSafeString.makeSafe, so the
        // description is cleaned on the way to SOAP; the other three fields are copied as they
        // are.
        frsFileSoap.setDescription(frsFileRmi.getDescription());
        frsFileSoap.setFilename(frsFileRmi.getFilename());
        frsFileSoap.setMimeType(frsFileRmi.getMimeType());
        frsFileSoap.setFileSize(frsFileRmi.getFileSize());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
