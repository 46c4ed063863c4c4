package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis bean for one comment of an object: its id, text, author and creation date.
 */
public class CommentSoapRow {

    /** Id, as its guid string. */
    private String mId;

    /** The comment's text. */
    private String mDescription;

    /** User name of the comment's author. */
    private String mCreatedBy;

    /** When the comment was written. */
    private Date mDateCreated;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        // Stored unchanged, with no SoapSafeString, unlike the description in AssociationSoapRow.
        mDescription = description;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    public Date getDateCreated() {
        return mDateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        // Keeps the caller's Date object itself, so later changes to that Date show through
        // getDateCreated.
        mDateCreated = dateCreated;
    }

    /**
     * Bean property names follow the getters, so the date crosses the wire as dateCreated, not
     * createdDate.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = CommentSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));
    }
}
