/*
 * Registers the Axis bean serializer and deserializer for the category DTO on a client call. The
 * DTO adds nothing of its own to the folder DTO it extends.
 */
package com.galroto.ce.soap50.webservices.categorization;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP Category object
 */
public class CategorySoapDO extends FolderSoapDO
{
    public static void registerTypeMappings(Call call)
    {
        Class clazz = CategorySoapDO.class;
        QName qname = SfQName.getQName(clazz);
        call.registerTypeMapping(clazz, qname, new BeanSerializerFactory(clazz, qname), new BeanDeserializerFactory(
                clazz, qname));
        // The folder DTO mapping is added to the same call as well, since the category type
        // extends it.
        FolderSoapDO.registerTypeMappings(call);
    }
}
