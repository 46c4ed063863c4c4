package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP row for one folder in a folder list. The folder rows of every area extend this class and
 * add their own columns; FolderSoapRowMarshaler fills the columns held here.
 */
public class FolderSoapRow
{
    /**
     * The ids and the path are kept as plain strings, as in FolderSoapDO.
     */
    private String mId;
    /**
     * These values are stored as given, with no makeSafe and no format check.
     */
    private String mParentFolderId;
    private String mPath;
    private String mProjectId;
    private String mTitle;
    private String mDescription;

    public String getId()
    {
        return mId;
    }

    public void setId(String id)
    {
        mId = id;
    }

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
     * Only the title and the description pass through SoapSafeString.makeSafe.
     */
    public void setTitle(String title)
    {
        // The setter applies makeSafe, so getTitle returns the made-safe form. This also holds
        // when Axis fills the bean through its setters.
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
        // Only FolderSoapRow is registered. Each subclass row registers its own type.
        Class myClass = FolderSoapRow.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
