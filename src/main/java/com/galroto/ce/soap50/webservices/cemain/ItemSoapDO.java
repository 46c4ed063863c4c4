/*
 * SOAP bean for an item that adds a path, a title and a folder id to the fields inherited from
 * ObjectSoapDO. Its helper registers this type and its parent type with an Axis Call.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SoapDO representation of a <code>ItemDO</code>.
 */
public class ItemSoapDO extends ObjectSoapDO
{
    /**
     * Path in string form, which ItemSoapDOMarshaler converts to and from ItemPath.
     */
    private String mPath;
    private String mTitle;
    /**
     * Folder GUID string, left null when the server object has no folder id.
     */
    private String mFolderId;

    public String getPath()
    {
        return mPath;
    }

    public void setPath(String path)
    {
        mPath = path;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String title)
    {
        // Only the title passes through SoapSafeString.makeSafe, while path and folder id are
        // stored exactly as given.
        mTitle = SoapSafeString.makeSafe(title);
    }

    public String getFolderId()
    {
        return mFolderId;
    }

    public void setFolderId(String folderId)
    {
        mFolderId = folderId;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass = ItemSoapDO.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The parent type is registered too, so that Axis can serialize the inherited fields.
        ObjectSoapDO.registerTypeMappings(call);
    }
}
