package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;
import com.galroto.ce.soap50.webservices.cemain.ObjectSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * DocumentReviewSoapDO provides a SOAP-friendly Transfer Object for transmitting the data of
 * a document review between a client and the web services tier.
 */
public class DocumentReviewSoapDO extends ObjectSoapDO {

    /**
     * An int has no null, so the version reads 0 until it is set.
     */
    private int documentVersion;
    private String title;
    private String description;
    /**
     * Both dates are only ever held as private copies. The getters and setters copy them, so no
     * Date object is shared with a caller.
     */
    private Date dueDate;
    private Date endDate;
    private String status;

    /**
     * Returns the version number of the document under review.
     *
     * @return the version number of the document under review
     */
    public int getDocumentVersion() {
        return documentVersion;
    }

    /**
     * Sets the version number of the document under review.
     *
     * @param documentVersion the version number of the document under review
     */
    public void setDocumentVersion(int documentVersion) {
        this.documentVersion = documentVersion;
    }

    /**
     * Returns the title of the review.
     *
     * @return the title of the review
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title of the review.
     *
     * @param title the title of the review
     */
    public void setTitle(String title) {
        // Title and description pass through SoapSafeString.makeSafe, also when the deserializer
        // fills the bean. Status is stored exactly as given.
        this.title = SoapSafeString.makeSafe(title);
    }

    /**
     * Returns the description of the review.
     *
     * @return the description of the review
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description of the review.
     *
     * @param description the description of the review
     */
    public void setDescription(String description) {
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * Returns the date by which the review is due.
     *
     * @return the date by which the review is due
     */
    public Date getDueDate() {
        // A copy, so a caller changing the returned Date cannot alter this object.
        if (dueDate == null) {
            return null;
        }
        return (Date) dueDate.clone();
    }

    /**
     * Sets the date by which the review is due.
     *
     * @param dueDate the date by which the review is due
     */
    public void setDueDate(Date dueDate) {
        // A null argument clears the date instead of failing. The getter then returns null.
        if (dueDate == null) {
            this.dueDate = null;
        } else {
            // Stores a copy, so later changes to the argument do not reach this object.
            this.dueDate = new Date(dueDate.getTime());
        }
    }

    /**
     * Returns the date on which the review ended.
     *
     * @return the date on which the review ended
     */
    public Date getEndDate() {
        // A copy, so a caller changing the returned Date cannot alter this object.
        if (endDate == null) {
            return null;
        }
        return (Date) endDate.clone();
    }

    /**
     * Sets the date on which the review ended.
     *
     * @param endDate the date on which the review ended
     */
    public void setEndDate(Date endDate) {
        // As with the due date, null clears the end date. Nothing checks it against the due date.
        if (endDate == null) {
            this.endDate = null;
        } else {
            // Stores a copy, so later changes to the argument do not reach this object.
            this.endDate = new Date(endDate.getTime());
        }
    }

    /**
     * Returns the status of the review.
     *
     * @return the status of the review
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status of the review.
     *
     * @param status the status of the review
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Register "bean mappings", for serializing and deserializing objects
     * in SOAP, to an Axis service call description
     *
     * @param call the service call description to use when registering
     * the type mapping
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = DocumentReviewSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        // The serializer and deserializer get the same QName, so a review written under this name
        // is read back as a DocumentReviewSoapDO.
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));

        // ObjectSoapDO is registered on the same call after this class, so one call covers both
        // the review bean and its parent.
        ObjectSoapDO.registerTypeMappings(call);
    }
}
