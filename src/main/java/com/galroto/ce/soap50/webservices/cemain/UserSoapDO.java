package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SoapDO representation of a <code>UserDO</code>.
 */
public class UserSoapDO extends ObjectSoapDO
{
    private String mUsername;
    /**
     * None of the string fields of this class pass through makeSafe. All are stored as given.
     */
    private String mEmail;
    private String mFullName;

    /**
     * Locale and time zone travel as strings. UserSoapDOMarshaler converts them to Locale and
     * TimeZone objects with the core server's handlers.
     */
    private String mLocale;
    private String mTimeZone;

    /**
     * These are primitives. When never set they are false, and they can never be null.
     */
    private boolean mRestrictedUser;
    private boolean mSuperUser;

    /**
     * The status is the string value of a <code>UserStatus</code>; UserStatusMarshaler maps it in
     * both directions.
     */
    private String mStatus;

    public String getUsername()
    {
        return mUsername;
    }

    public void setUsername(String username)
    {
        mUsername = username;
    }

    public String getEmail()
    {
        return mEmail;
    }

    public void setEmail(String email)
    {
        mEmail = email;
    }

    public String getFullName()
    {
        return mFullName;
    }

    public void setFullName(String fullName)
    {
        mFullName = fullName;
    }

    public String getLocale()
    {
        return mLocale;
    }

    public void setLocale(String locale)
    {
        // The locale is stored unchecked. A malformed value only surfaces when UserSoapDOMarshaler
        // converts it.
        mLocale = locale;
    }

    public String getTimeZone()
    {
        return mTimeZone;
    }

    public void setTimeZone(String timeZone)
    {
        mTimeZone = timeZone;
    }

    /**
     * A boolean with a get prefix is still read as bean property restrictedUser. Renaming the
     * getter to isRestrictedUser keeps the same property name.
     */
    public boolean getRestrictedUser()
    {
        return mRestrictedUser;
    }

    public void setRestrictedUser(boolean restrictedUser)
    {
        mRestrictedUser = restrictedUser;
    }

    public boolean getSuperUser()
    {
        return mSuperUser;
    }

    public void setSuperUser(boolean superUser)
    {
        mSuperUser = superUser;
    }

    public String getStatus()
    {
        return mStatus;
    }

    public void setStatus(String status)
    {
        // The status is stored unchecked. Only UserStatusMarshaler maps it to a UserStatus.
        mStatus = status;
    }

    /**
     * Register the SOAP data types in the given Call.
     *
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call)
    {
        // This class is registered first, then its ObjectSoapDO parent.
        Class myClass = UserSoapDO.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The parent type is registered as well, so the inherited ObjectSoapDO fields are mapped
        // too.
        ObjectSoapDO.registerTypeMappings(call);
    }
}
