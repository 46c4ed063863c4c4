package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Soap binding of a document folder data object. Note that this class has no
 * additional fields and so exists only to support java <-> xml serialization
 * type mapping.
 */
public class DocumentFolderSoapDO extends FolderSoapDO
{

    // The type mappings which need to be defined for this class
    public static void registerTypeMappings(Call call)
    {
        // The bean serializer and deserializer are both bound to this class and its qualified
        // name, so XML of this type is read back as a DocumentFolderSoapDO and not as the parent
        // type.
        Class myClass = DocumentFolderSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // The parent's mappings are registered after this class's own, so one call on a Call
        // object is enough to prepare both types.
        FolderSoapDO.registerTypeMappings(call);
    }
}
