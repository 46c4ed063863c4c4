package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SoapDO for a plain <code>FolderDO</code> that belongs to no particular area.
 * GenericFolderSoapDOMarshaler creates it; it adds no fields to FolderSoapDO.
 */
public class GenericFolderSoapDO extends FolderSoapDO
{
    /**
     * Register the SOAP data types in the given Call.
     *
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = GenericFolderSoapDO.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // FolderSoapDO is registered after this class, so its inherited folder fields are mapped
        // as well.
        FolderSoapDO.registerTypeMappings(call);
    }
}
