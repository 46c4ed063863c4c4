/*
 * One forum entry in a ForumSoapList that adds nothing to FolderSoapRow except its own SOAP type
 * name; registerTypeMappings maps this class and then its parent on a Call.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ForumSoapRow extends  FolderSoapRow{

    /**
     * The public no-argument constructor is what the Axis bean deserializer uses to create
     * instances.
     */
    public ForumSoapRow()
    {

    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass = ForumSoapRow.class;
        QName qn = SfQName.getQName(myClass);
       
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        FolderSoapRow.registerTypeMappings(call);
    }
}
