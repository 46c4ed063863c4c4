/*
 * Axis bean that adds a package's published flag and download count to what FolderSoapDO carries.
 * registerTypeMappings tells an Axis Call how to serialize and deserialize it.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class PackageSoapDO extends FolderSoapDO {

    private boolean isPublished;
    private int downloaded;


    /**
     * Because the getter is named getIsPublished, JavaBeans introspection reports the property as
     * isPublished, and the bean serializer uses that name.
     */
    public boolean getIsPublished() {
        return isPublished;
    }


    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }


    public int getDownloaded() {
        return downloaded;
    }


    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }


    public static void registerTypeMappings(Call call) {
        Class myClass = PackageSoapDO.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The parent folder type is registered on the same call after this class.
        FolderSoapDO.registerTypeMappings(call);
    }
}
