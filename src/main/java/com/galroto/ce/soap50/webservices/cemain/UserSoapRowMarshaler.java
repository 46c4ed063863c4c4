/*
 * Copies the summary fields of one server-side UserRow into a new UserSoapRow, and rejects the
 * reverse direction with SoapMarshalingException. UserSoapListMarshaler calls rmiToSoap once for
 * each row of a user list.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.user.UserRow;

public class UserSoapRowMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new UserSoapRowMarshaler();

    private UserSoapRowMarshaler() {
        // Not for public consumption
    }

    public static SoapMarshaler getInstance() {
        return (smInstance);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        UserSoapRow soapRow = new UserSoapRow();
        UserRow rmiRow = (UserRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return (soapRow);
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        UserSoapRow soapRow = (UserSoapRow) soapObject;
        UserRow rmiRow = (UserRow) rmiObject;
        soapRow.setUserName(rmiRow.getUsername());
        soapRow.setEmail(rmiRow.getEmail());
        soapRow.setFullName(rmiRow.getFullName());
        soapRow.setSuperUser(rmiRow.getIsSuperUser());
        // Status is passed on exactly as the row returns it, without UserStatusMarshaler, unlike
        // the full user marshaler, which maps status to its string value.
        soapRow.setStatus(rmiRow.getStatus());
        // Lets the superclass finish the conversion once the five row properties are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
