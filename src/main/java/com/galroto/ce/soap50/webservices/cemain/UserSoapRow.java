package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP row for one user in a <code>UserSoapList</code>. It carries only the summary columns of a
 * user; UserSoapDO holds the full data.
 */
public class UserSoapRow
{
    /**
     * The row calls it userName, while UserSoapDO calls the same value username.
     */
    private String mUserName;
    /**
     * The string columns are stored as given, with no makeSafe.
     */
    private String mEmail;
    private String mFullName;
    /**
     * When never set, this is false.
     */
    private boolean mSuperUser;

    /**
     * The status string as the server row holds it.
     */
    private String mStatus;

    public String getUserName()
    {
        return mUserName;
    }

    public void setUserName(String userName)
    {
        // The value is stored as given.
        mUserName = userName;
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
        // Only UserSoapRow is registered here.
        Class myClass = UserSoapRow.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
