/*
 * Converts forum objects between the SOAP form ForumSoapDO and the server-side ForumDO in both
 * directions, through one shared instance. The public soapToRmi and rmiToSoap create the target
 * object and delegate to the protected fill methods. Those methods copy the four forum fields and
 * then call FolderSoapDOMarshaler's fill method, so the inherited folder fields are copied as
 * well.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.discussion.ForumDO;

public class ForumSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance,
     * and this class holds no mutable state.
     */
    private static SoapMarshaler smInstance = new ForumSoapDOMarshaler();
    private ForumSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // An argument that is not a ForumSoapDO fails here with ClassCastException before anything
        // is built.
        ForumSoapDO soapDO = (ForumSoapDO) soapObject;

        ForumDO rmiDO = new ForumDO();
        protectedSoapToRmi(soapDO, rmiDO);

        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ForumSoapDO soapDO = (ForumSoapDO) soapObject;
        ForumDO rmiDO = (ForumDO) rmiObject;

        rmiDO.setListName(soapDO.getListName());
        rmiDO.setListEnabled(soapDO.getListEnabled());

        rmiDO.setFooter(soapDO.getFooter());
        rmiDO.setPrefix(soapDO.getPrefix());

        // Copying continues up the class hierarchy here; without this call every inherited folder
        // field would be left unset on the result.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ForumSoapDO soapDO = new ForumSoapDO();
        ForumDO rmiDO = (ForumDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);

        return soapDO;
    }

    protected  void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ForumSoapDO soapDO = (ForumSoapDO) soapObject;
        ForumDO rmiDO = (ForumDO) rmiObject;

        soapDO.setListName(rmiDO.getListName());
        soapDO.setListEnabled(rmiDO.getListEnabled());

        soapDO.setFooter(rmiDO.getFooter());
        soapDO.setPrefix(rmiDO.getPrefix());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
