/*
 * Converts user records between the SOAP bean UserSoapDO and the server-side UserDO, in both
 * directions. Each public method builds an empty target and hands both objects to its protected
 * counterpart. That method copies the user's own properties and then calls the superclass to copy
 * what ObjectSoapDOMarshaler handles. Locale and time zone travel as strings and are turned into
 * objects and back by LocaleHandler and TimeZoneHandler, while status goes through
 * UserStatusMarshaler. One shared instance is reached through getInstance.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.marshaling.SoapMarshaler;
import com.galroto.ce.soap50.marshaling.SoapMarshalingException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.services.user.UserStatus;
import com.vasoftware.sf.server.types.LocaleHandler;
import com.vasoftware.sf.server.types.TimeZoneHandler;

import java.util.Locale;
import java.util.TimeZone;

public class UserSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Created once at class load; the private constructor keeps this the only instance.
     */
    private static SoapMarshaler smInstance = new UserSoapDOMarshaler();

    private UserSoapDOMarshaler() {
        // Not for public consumption
    }

    public static SoapMarshaler getInstance() {
        return (smInstance);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        UserSoapDO soapDO = (UserSoapDO) soapObject;
        UserDO rmiDO = new UserDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return (rmiDO);
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        LocaleHandler localeHandler = new LocaleHandler();
        TimeZoneHandler timeZoneHandler = new TimeZoneHandler();
        UserSoapDO soapDO = (UserSoapDO) soapObject;
        UserDO rmiDO = (UserDO) rmiObject;
        rmiDO.setUsername(soapDO.getUsername());
        rmiDO.setEmail(soapDO.getEmail());
        rmiDO.setFullName(soapDO.getFullName());
        rmiDO.setLocale((Locale) localeHandler.convertFromString(soapDO
                .getLocale()));
        rmiDO.setTimeZone((TimeZone) timeZoneHandler.convertFromString(soapDO
                .getTimeZone()));
        rmiDO.setIsRestrictedUser(soapDO.getRestrictedUser());
        rmiDO.setIsSuperUser(soapDO.getSuperUser());
        // An unknown status string surfaces here as a SoapMarshalingException from
        // UserStatusMarshaler, before any base-class fields are copied.
        rmiDO.setStatus((UserStatus) UserStatusMarshaler.getInstance()
                .soapToRmi(soapDO.getStatus()));
        // Inherited fields are filled only after every user-specific field has converted without
        // an exception.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        UserSoapDO soapDO = new UserSoapDO();
        UserDO rmiDO = (UserDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return (soapDO);
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        LocaleHandler localeHandler = new LocaleHandler();
        TimeZoneHandler timeZoneHandler = new TimeZoneHandler();
        UserSoapDO soapDO = (UserSoapDO) soapObject;
        UserDO rmiDO = (UserDO) rmiObject;
        soapDO.setUsername(rmiDO.getUsername());
        soapDO.setEmail(rmiDO.getEmail());
        soapDO.setFullName(rmiDO.getFullName());
        soapDO.setLocale(localeHandler.convertToString(rmiDO.getLocale()));
        soapDO.setTimeZone(timeZoneHandler.convertToString(rmiDO.getTimeZone()));
        soapDO.setRestrictedUser(rmiDO.getIsRestrictedUser());
        soapDO.setSuperUser(rmiDO.getIsSuperUser());
        UserStatusMarshaler marshaler = UserStatusMarshaler.getInstance();
        // UserStatusMarshaler turns the status into its string value, and it expects a non-null
        // status.
        soapDO.setStatus((String)marshaler.rmiToSoap(rmiDO.getStatus()));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
