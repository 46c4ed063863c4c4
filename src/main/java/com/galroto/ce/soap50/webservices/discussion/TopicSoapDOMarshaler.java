/*
 * Converts topics between TopicSoapDO and the server's TopicDO through one shared instance; each
 * direction creates an empty target and lets the inherited folder copy fill it.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDOMarshaler;
import com.vasoftware.sf.server.services.discussion.TopicDO;

/**
 * Object marshaler for <code>TopicDO</code>. A topic is a folder holding posts, so only the
 * folder fields are copied.
 */
public class TopicSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Built once at class load; the constructor is private, so getInstance is the only way to
     * reach it.
     */
    private static TopicSoapDOMarshaler smInstance = new TopicSoapDOMarshaler();

    private TopicSoapDOMarshaler() {
    }

    public static TopicSoapDOMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Any argument that is not a TopicSoapDO throws ClassCastException here, before anything is
     * copied.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        TopicSoapDO soapDO = (TopicSoapDO) soapObject;

        TopicDO rmiDO = new TopicDO();
        protectedSoapToRmi(soapDO, rmiDO);

        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TopicSoapDO soapDO = new TopicSoapDO();
        TopicDO rmiDO = (TopicDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);

        return soapDO;
    }
}
