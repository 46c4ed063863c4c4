/*
 * Base for marshalers that adds two protected hooks which return at once; isStateless stays true
 * from the parent, and subclasses supply soapToRmi and rmiToSoap.
 */
package com.galroto.ce.soap50.marshaling;

/**
 * Abstract base class for all Soap Marshalers.
 */
public abstract class AbstractSoapMarshaler extends
        AbstractStatelessSoapMarshaler {
    protected void protectedSoapToRmi(Object soap, Object rmi)
            throws SoapMarshalingException {
        return;
    }

    protected void protectedRmiToSoap(Object soap, Object rmi)
            throws SoapMarshalingException {
        return;
    }
}
