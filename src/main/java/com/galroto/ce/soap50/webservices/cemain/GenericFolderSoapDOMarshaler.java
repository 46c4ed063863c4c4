/*
 * Converts between the server-side FolderDO and its SOAP form, and produces a GenericFolderSoapDO
 * when sending. Callers reach one shared instance through getInstance. Each conversion creates a
 * fresh target object and passes both objects to the inherited protected copy methods, which copy
 * the fields.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.core.FolderDO;

/**
 * Object marshaler for <code>FolderDO</code>.
 *
 */
public class GenericFolderSoapDOMarshaler extends FolderSoapDOMarshaler
{
    /**
     * Created when the class loads, and the private constructor means no other instance exists.
     */
    private static SoapMarshaler smInstance = new GenericFolderSoapDOMarshaler();

    private GenericFolderSoapDOMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        // An argument that is not a FolderSoapDO fails with ClassCastException before any copying
        // happens.
        FolderSoapDO soapDO = (FolderSoapDO) soapObject;

        FolderDO rmiDO = new FolderDO();
        protectedSoapToRmi(soapDO, rmiDO);

        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        // The outgoing object is always a GenericFolderSoapDO, which the assignment shows is a
        // FolderSoapDO.
        FolderSoapDO soapDO = new GenericFolderSoapDO();
        FolderDO rmiDO = (FolderDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);

        return soapDO;
    }

}
