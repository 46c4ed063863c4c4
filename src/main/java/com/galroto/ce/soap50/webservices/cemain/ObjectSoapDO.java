package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Base SOAP data object holding the fields every object shares: the id, who created and last
 * modified it and when, and its version. ObjectSoapDOMarshaler copies them to and from
 * <code>ObjectDO</code>.
 */
public class ObjectSoapDO
{
    /**
     * The object's id as its guid string; null or empty means the object has no id yet.
     */
    private String mId;

    /** Username of the creator. */
    private String mCreatedBy;

    /**
     * Dates are stored and returned as copies, so a caller cannot change this object through a
     * Date it holds.
     */
    private Date mCreatedDate;

    /** Username of the last modifier. */
    private String mLastModifiedBy;

    /**
     * This date follows the same copy rule as mCreatedDate.
     */
    private Date mLastModifiedDate;

    /** Version of the object, checked by the server when the object is updated. */
    private int mVersion;

    public String getId()
    {
        return mId;
    }

    public void setId(String id)
    {
        // The id is stored as given. An empty string is not turned into null.
        mId = id;
    }

    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy)
    {
        mCreatedBy = createdBy;
    }

    public Date getCreatedDate()
    {
        // A null date stays null. Otherwise the caller gets its own copy.
        return (mCreatedDate == null) ? null : (Date) mCreatedDate.clone();
    }

    public void setCreatedDate(Date createdDate)
    {
        // The date is copied by its millisecond value, so later changes to the caller's Date do
        // not reach this object.
        mCreatedDate = (createdDate == null) ? null : new Date(createdDate.getTime());
    }

    public String getLastModifiedBy()
    {
        return mLastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy)
    {
        mLastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedDate()
    {
        return (mLastModifiedDate == null) ? null : (Date) mLastModifiedDate.clone();
    }

    public void setLastModifiedDate(Date lastModifiedDate)
    {
        mLastModifiedDate = (lastModifiedDate == null) ? null : new Date(lastModifiedDate.getTime());
    }

    public int getVersion()
    {
        return mVersion;
    }

    public void setVersion(int version)
    {
        // When never set, the version is 0.
        mVersion = version;
    }

    /**
     * Register the SOAP data types in the given Call.
     *
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call)
    {
        // GroupSoapDO and UserSoapDO also call this. On a Call that registers both, ObjectSoapDO
        // is registered more than once.
        Class myClass = ObjectSoapDO.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
