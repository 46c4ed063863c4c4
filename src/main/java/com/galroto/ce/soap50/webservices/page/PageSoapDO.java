package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * This object represents the SOAP equivalent of a <code>PageDO</code>
 */
public class PageSoapDO extends FolderSoapDO {

    private boolean visible;

    /**
     * Return the visible status of the page
     *
     * @return True if the page is visible, false if not visible
     */
    public boolean getVisible() {
        return visible;
    }

    /**
     * Set the visible status of page
     *
     * @param visible The visible status of the page
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * This registers the bean serializer and deserializer for this class under its qualified name,
     * then does the same for the parent type. A client Call needs both before it can send or read
     * a PageSoapDO.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PageSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // Parent mappings are registered after this class. The inherited folder fields serialize
        // through FolderSoapDO's own mapping.
        FolderSoapDO.registerTypeMappings(call);
    }
}
