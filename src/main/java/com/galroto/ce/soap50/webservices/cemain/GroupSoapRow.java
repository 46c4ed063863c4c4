package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP row for one group in a <code>GroupSoapList</code>. It has no id; Group2SoapRow is the
 * variant that carries one.
 */
public class GroupSoapRow
{
    /**
     * This row has no id column. Group2SoapRow is the variant that carries one.
     */
    private String mFullName;
    private String mDescription;

    public String getFullName()
    {
        return mFullName;
    }

    public void setFullName(String fullName)
    {
        mFullName = fullName;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription(String description)
    {
        // Only the description is made safe; the full name is stored as given.
        mDescription = SoapSafeString.makeSafe(description);
    }

    /**
     * Register the SOAP data types in the given Call.
     *
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call)
    {
        // Only GroupSoapRow is registered here.
        Class myClass = GroupSoapRow.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
