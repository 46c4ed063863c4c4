/*
 * Converts a service RoleDO into a RoleSoapDO. The id and project keys are turned into their guid
 * strings, and the title and description go through setters that apply SoapSafeString.makeSafe.
 * Both SOAP-to-RMI methods throw SoapMarshalingException.
 */
package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.access.rbac.RoleDO;

/**
 * Marshaler for <code>RoleDO</code>. Only the RMI to SOAP direction is supported.
 */
public class RoleSoapDOMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new RoleSoapDOMarshaler();

    private RoleSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("RoleSoapDO marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("RoleSoapDO marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        RoleSoapDO soapDO = new RoleSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        RoleSoapDO soapDO = (RoleSoapDO) soapObject;
        RoleDO rmiDO = (RoleDO) rmiObject;
        // A null role id or project key would throw NullPointerException at these getGuid calls.
        soapDO.setId(rmiDO.getId().getGuid());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setProjectId(rmiDO.getProjectId().getGuid());
        // The parent runs after every field is set on the same pair.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
