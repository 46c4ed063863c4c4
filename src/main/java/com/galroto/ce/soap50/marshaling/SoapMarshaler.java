package com.galroto.ce.soap50.marshaling;

/**
 * Methods that all Marshaling routines must implement.
 *  
 *
 */
public interface SoapMarshaler {
    public Object soapToRmi(Object soap) throws SoapMarshalingException;

    public Object rmiToSoap(Object rmi) throws SoapMarshalingException;
    
    /**
     * True means one instance may be shared by all callers; false means it carries per-session
     * state.
     */
    public boolean isStateless();
}
