package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Common parent of the folder list types. It holds no rows itself: each subclass declares its
 * own typed data rows (TrackerSoapRow[], DocumentFolderSoapRow[] and so on), which Axis
 * serializes through the subclass accessors.
 */
public class FolderSoapList
{
    /**
     * Register the SOAP data types in the given Call.
     *
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call)
    {
        // Only FolderSoapList itself is mapped here. Neither a subclass nor any row type is
        // registered by this call, so each one needs its own registration.
        Class myClass = FolderSoapList.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
