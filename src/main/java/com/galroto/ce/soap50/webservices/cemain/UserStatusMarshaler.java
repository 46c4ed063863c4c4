/*
 * Maps user status between its SOAP string form and the server-side UserStatus. It holds no state,
 * so one shared instance serves every caller.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.user.UserStatus;

public class UserStatusMarshaler extends AbstractStatelessSoapMarshaler {

    private static UserStatusMarshaler smSingleton = new UserStatusMarshaler();

    private UserStatusMarshaler() {
        // Not for public consumption
    }

    public static UserStatusMarshaler getInstance() {
        return smSingleton;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        String userStatusString = (String) soapObject;
        // An unrecognised string makes UserStatus.getInstance throw IllegalArgumentException,
        // which is reported as a SoapMarshalingException naming the bad value.
        try {
            return (UserStatus.getInstance(userStatusString));
        } catch (IllegalArgumentException iae) {
            throw new SoapMarshalingException("Invalid user status value: "
                    + userStatusString);
        }
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        UserStatus userStatus = (UserStatus) rmiObject;
        // Expects a non-null status; the SOAP form is just its value string.
        return (userStatus.getValue());
    }

}
