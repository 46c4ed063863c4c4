package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for one row of a review list; it is only sent out, filled by
 * DocumentReviewSoapRowMarshaler or DocumentReviewSoapListMarshaler.
 */
public class DocumentReviewSoapRow {

    /**
     * Each field is a JavaBean property. The Axis bean serializer and deserializer registered
     * below read and write it through its getter and setter, so renaming a getter or setter also
     * renames its SOAP element.
     */
    private String id;
    private String documentId;
    /**
     * An int has no null, so the version number reads 0 until it is set.
     */
    private int versionNumber;
    private String title;
    private String description;
    private Date dueDate;
    private Date endDate;
    private String status;
    private String createdBy;
    private Date dateCreated;
    /**
     * Unlike the dates, the reviewer arrays are neither copied on set nor on get. Changing an
     * element after either call changes this row. null and empty arrays are both kept as given.
     */
    private String[] requiredReviewersUsernames;
    private String[] optionalReviewersUsernames;

    /**
     * Returns the id of the review.
     *
     * @return the id of the review
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the id of the review.
     *
     * @param id the id of the review
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the id of the document under review.
     *
     * @return the id of the document under review
     */
    public String getDocumentId() {
        return documentId;
    }

    /**
     * Sets the id of the document under review.
     *
     * @param documentId the id of the document under review
     */
    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    /**
     * Returns the version number of the document under review.
     *
     * @return the version number of the document under review
     */
    public int getVersionNumber() {
        return versionNumber;
    }

    /**
     * Sets the version number of the document under review.
     *
     * @param versionNumber the version number of the document under review
     */
    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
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
        // Only title and description pass through SoapSafeString.makeSafe. Ids, status, usernames
        // and the reviewer arrays are stored exactly as given.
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
        // As with the due date, null clears the end date. Nothing checks it against the due date
        // or the creation date.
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
     * Returns the username of the user who created the review.
     *
     * @return the username of the user who created the review
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Sets the username of the user who created the review.
     *
     * @param createdBy the username of the user who created the review
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the date on which the review was created.
     *
     * @return the date on which the review was created
     */
    public Date getDateCreated() {
        // A copy, so a caller changing the returned Date cannot alter this object.
        if (dateCreated == null) {
            return null;
        }
        return (Date) dateCreated.clone();
    }

    /**
     * Sets the date on which the review was created.
     *
     * @param dateCreated the date on which the review was created
     */
    public void setDateCreated(Date dateCreated) {
        // null clears the creation date. A non-null date is copied through its millisecond value.
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            // Stores a copy, so later changes to the argument do not reach this object.
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    /**
     * Returns the usernames of the required reviewers.
     *
     * @return the usernames of the required reviewers
     */
    public String[] getRequiredReviewersUsernames() {
        return requiredReviewersUsernames;
    }

    /**
     * Sets the usernames of the required reviewers.
     *
     * @param requiredReviewersUsernames the usernames of the required reviewers
     */
    public void setRequiredReviewersUsernames(String[] requiredReviewersUsernames) {
        // The caller's array is kept by reference, so later changes to it show in this row.
        this.requiredReviewersUsernames = requiredReviewersUsernames;
    }

    /**
     * Returns the usernames of the optional reviewers.
     *
     * @return the usernames of the optional reviewers
     */
    public String[] getOptionalReviewersUsernames() {
        return optionalReviewersUsernames;
    }

    /**
     * Sets the usernames of the optional reviewers.
     *
     * @param optionalReviewersUsernames the usernames of the optional reviewers
     */
    public void setOptionalReviewersUsernames(String[] optionalReviewersUsernames) {
        // The caller's array is kept by reference, like the required reviewers. Nothing checks for
        // names that appear in both lists.
        this.optionalReviewersUsernames = optionalReviewersUsernames;
    }

    /**
     * Register "bean mappings", for serializing and deserializing objects
     * in SOAP, to an Axis service call description
     *
     * @param call the service call description to use when registering
     * the type mapping
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = DocumentReviewSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        // Only this class is registered, with no parent class. The serializer and deserializer
        // share one QName.
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    }
}
