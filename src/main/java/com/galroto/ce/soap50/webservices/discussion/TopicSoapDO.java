package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for a discussion topic. A topic is a folder holding posts, so it adds no fields to
 * the folder it extends.
 */
public class TopicSoapDO extends FolderSoapDO
{

    /**
     * Registers the topic bean under its own QName before the folder bean it extends.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = TopicSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // FolderSoapDO gets its own mapping on the same call, so one call to this method registers
        // both classes.
        FolderSoapDO.registerTypeMappings(call);
    }
}
