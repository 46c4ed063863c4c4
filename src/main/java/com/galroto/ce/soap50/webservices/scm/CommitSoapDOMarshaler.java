/*
 * Converts commits between the SOAP bean CommitSoapDO and the server's CommitDO in both
 * directions, through one shared instance. Each public entry point creates the target object and
 * hands the pair to a protected hook. The hook copies the commit's own fields, converts the nested
 * file list through ScmFileSoapListMarshaler, and then passes the same pair to the superclass
 * hook.
 */
package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDOMarshaler;
import com.vasoftware.sf.server.services.scm.CommitDO;
import com.vasoftware.sf.server.services.scm.ScmFileList;

public class CommitSoapDOMarshaler
        extends ItemSoapDOMarshaler {
    /**
     * Created once at class load. The private constructor leaves getInstance as the only way to
     * reach it, and the class keeps no other fields, so every caller shares this object.
     */
    private static SoapMarshaler smInstance = new CommitSoapDOMarshaler();

    private CommitSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object object) throws SoapMarshalingException {
        CommitSoapDO dataObject = (CommitSoapDO) object;
        CommitDO returnObject = new CommitDO();
        protectedSoapToRmi(dataObject, returnObject);
        return returnObject;
    }

    protected void protectedSoapToRmi(Object object, Object returnObject)
            throws SoapMarshalingException {
        CommitSoapDO soapObject = (CommitSoapDO) object;
        CommitDO rmiObject = (CommitDO) returnObject;
        rmiObject.setCommitMessage(soapObject.getCommitMessage());
        rmiObject.setCreatedByFullname(soapObject.getCreatedByFullname());
        // The file list goes through its own marshaler rather than being copied, because the two
        // sides use different list types: ScmFileSoapList on the SOAP side and ScmFileList on the
        // server side.
        rmiObject.setFiles((ScmFileList)
                ScmFileSoapListMarshaler.getInstance().soapToRmi(soapObject.getFiles()));
        super.protectedSoapToRmi(object, returnObject);
    }

    public Object rmiToSoap(Object object)
            throws SoapMarshalingException {
        CommitSoapDO dataObject = new CommitSoapDO();
        CommitDO rmiDataObject = (CommitDO) object;
        protectedRmiToSoap(dataObject, rmiDataObject);
        return dataObject;
    }

    protected void protectedRmiToSoap(Object object,
                                      Object returnObject)
            throws SoapMarshalingException {
        CommitSoapDO soapObject = (CommitSoapDO) object;
        CommitDO rmiObject = (CommitDO) returnObject;
        // The SOAP setter runs the message through SoapSafeString.makeSafe, so the SOAP copy may
        // differ from the server's text.
        soapObject.setCommitMessage(rmiObject.getCommitMessage());
        soapObject.setCreatedByFullname(rmiObject.getCreatedByFullname());
        soapObject.setFiles((ScmFileSoapList)
                ScmFileSoapListMarshaler.getInstance().rmiToSoap(rmiObject.getFiles()));
        super.protectedRmiToSoap(object, returnObject);
    }
}
