package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SoapDO representation of a <code>FolderDO</code>. The folder beans of every area (trackers,
 * document folders, packages, pages and so on) extend this class and add their own fields.
 */
public class FolderSoapDO extends ObjectSoapDO
{
    /**
     * The ids and the path are kept as plain strings. FolderSoapDOMarshaler converts them to
     * keys and to a FolderPath.
     */
    private String mParentFolderId;
    /**
     * Any string is accepted. The path is neither parsed nor checked here.
     */
    private String mPath;
    private String mProjectId;
    /**
     * The title and the description hold the output of makeSafe, not the raw input.
     */
    private String mTitle;
    private String mDescription;

    public String getParentFolderId()
    {
        return mParentFolderId;
    }

    public void setParentFolderId(String parentFolderId)
    {
        mParentFolderId = parentFolderId;
    }

    public String getPath()
    {
        return mPath;
    }

    public void setPath(String path)
    {
        mPath = path;
    }

    public String getProjectId()
    {
        return mProjectId;
    }

    public void setProjectId(String projectId)
    {
        mProjectId = projectId;
    }

    public String getTitle()
    {
        return mTitle;
    }

    /**
     * The title and the description pass through SoapSafeString.makeSafe. The ids and the path
     * are stored exactly as given.
     */
    public void setTitle(String title)
    {
        mTitle = SoapSafeString.makeSafe(title);
    }

    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription(String description)
    {
        mDescription = SoapSafeString.makeSafe(description);
    }

    /**
     * Register the SOAP data types in the given Call.
     *
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call)
    {
        // Always FolderSoapDO.class, whichever subclass calls it. This call does not map a
        // subclass's own type.
        Class myClass = FolderSoapDO.class;
        QName qn = SfQName.getQName(myClass);

        // Each registration maps only the one named class, under that class's own wire name.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The parent type is registered as well, so the inherited ObjectSoapDO fields are mapped
        // too.
        ObjectSoapDO.registerTypeMappings(call);
    }
}
