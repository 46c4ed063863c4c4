/*
 * Bean that carries forum settings over SOAP on top of the inherited folder fields, with public
 * getters and setters that the Axis bean serializer reads and writes by property name.
 * registerTypeMappings makes this class and its FolderSoapDO parent known to a Call, which must
 * happen before that Call is invoked.
 */
package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ForumSoapDO extends FolderSoapDO
{
    private String listName;

    /**
     * Primitive field, so it is false in a freshly built instance and cannot be null.
     */
    private boolean listEnabled;

    private String prefix;

    private String footer;


    public String getListName()
    {
        return listName;
    }
    public void setListName(String name)
    {
        listName = name;
    }
    public boolean getListEnabled()
    {
        return listEnabled;
    }
    public void setListEnabled(boolean enabled)
    {
        listEnabled = enabled;
    }
    public String getPrefix()
    {
        return prefix;
    }
    public void setPrefix(String prefix)
    {
        this.prefix = prefix;
    }
    public String getFooter()
    {
        return this.footer;
    }
    public void setFooter(String footer)
    {
        this.footer = footer;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass = ForumSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The parent's mapping is registered as well, so the inherited folder properties can also
        // be serialized and deserialized.
        FolderSoapDO.registerTypeMappings(call);
    }
}
