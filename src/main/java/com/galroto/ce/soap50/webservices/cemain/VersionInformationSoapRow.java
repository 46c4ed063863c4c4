package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis bean for one version information row: the id and version of an object in a folder, when
 * it was last modified, and whether it is a folder itself.
 */
public class VersionInformationSoapRow {

    /** Object id, as its guid string. */
    private String mId;

    /**
     * When never set, the version is 0.
     */
    private int mVersion;

    /** Stored and returned as a copy, so a caller cannot change the row through it. */
    private Date mLastModifiedDate;

    /**
     * The bean property is isFolder, through getIsFolder and setIsFolder. Renaming the getter to
     * isFolder would change the property name to folder.
     */
    private boolean mIsFolder;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    public Date getLastModifiedDate() {
        // A null date stays null. Otherwise the caller gets a copy.
        return (mLastModifiedDate == null) ? null : (Date) mLastModifiedDate.clone();
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        // The date is copied by its millisecond value; a null argument clears the field.
        mLastModifiedDate = (lastModifiedDate == null) ? null : new Date(lastModifiedDate.getTime());
    }

    public boolean getIsFolder() {
        return mIsFolder;
    }

    public void setIsFolder(boolean isFolder) {
        mIsFolder = isFolder;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = VersionInformationSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));
    }
}
