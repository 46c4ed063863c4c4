package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * DocumentSoapDO provides a SOAP-friendly Transfer Object for transmitting
 * Document data between a client and the web services tier.
 */
public class DocumentSoapDO extends ItemSoapDO {

    // Review status values
    public static final String DRAFT = "draft";
    public static final String FINAL = "final";
    public static final String REVIEW = "review";
    
    // MIME type constants
    public static final String MIME_TYPE_EXTERNAL_URL = "EXTERNAL_URL";
    
    // Custom filter type constants
    public static final String FILTER_REVIEW_STATUS = "status";
    public static final String FILTER_REVIEW_CREATED_BY = "createdBy";
    
    /**
     * These fields must keep bean-style getter and setter pairs, because the Axis bean serializer
     * registered below maps them by property name.
     */
    private String description;
    private int documentVersion;
    private String versionComment;
    private int currentVersion;
    private int latestVersion;
    private Date dateVersionCreated;
    private String versionCreatedBy;
    private String locale;
    /**
     * Holds a MIME type, or MIME_TYPE_EXTERNAL_URL when the data is stored at fileUrl instead of
     * inline.
     */
    private String mimeType;
    private String fileName;
    /**
     * Defaults to 0; the row marshaler uses -1 to mark an unknown size, so 0 and -1 mean different
     * things.
     */
    private long fileSize;
    private String fileUrl;
    private String status;
    private String lockedBy;

    /**
     * Returns the file size.
     *
     * @return the file size in bytes
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Sets the file size.
     *
     * @param fileSize the file size in bytes
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Returns the encoding of the stored data.  This is normally a
     * standard MIME type, but can also be <code>EXTERNAL_URL</code>
     * in the case where the document is stored as an external URL.
     *
     * @return the MIME type
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the encoding of the stored data.  This should be a
     * standard MIME type, or <code>EXTERNAL_URL</code> in the case where
     * the document is stored as an external URL.
     *
     * @param mimeType the MIME type or <code>EXTERNAL_URL</code>
     */
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Returns the locale of the document, in the standard
     * <code>language[_country]</code> format (that is, the language
     * is mandatory, and the country is optional)
     *
     * @return the locale
     */
    public String getLocale() {
        return locale;
    }

    /**
     * Sets the locale of the document, in the standard
     * <code>language[_country]</code> format (that is, the language
     * is mandatory, and the country is optional)
     *
     * @param locale the locale
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Returns the date on which the version was created.
     *
     * @return the date
     */
    public Date getDateVersionCreated() {
        if (this.dateVersionCreated == null) {
            return null;
        }

        // Returns a copy so a caller changing the returned Date cannot alter the version date held
        // by this object.
        return (Date) this.dateVersionCreated.clone();
    }

    /**
     * Sets the date on which the version was created.
     *
     * @param dateVersionCreated the date
     */
    public void setDateVersionCreated(Date dateVersionCreated) {
        if (dateVersionCreated == null) {
            this.dateVersionCreated = null;
        } else {
            // Stores a copy of the caller's Date, so later changes to the argument do not reach
            // this object; null stays null.
            this.dateVersionCreated = new Date(dateVersionCreated.getTime());
        }
    }


    /**
     * Provides the username of the user who created this version
     *
     * @return the username of the user who created this version
     */
    public String getVersionCreatedBy() {
        return versionCreatedBy;
    }

    /**
     * Sets the username of the user who created this version
     *
     * @param versionCreatedBy the username
     */
    public void setVersionCreatedBy(String versionCreatedBy) {
        this.versionCreatedBy = versionCreatedBy;
    }

    /**
     * Provides the version number of the current version of the
     * document.
     *
     * @return the current version
     */
    public int getCurrentVersion() {
        return currentVersion;
    }

    /**
     * Sets the version number of the current version of the
     * document.
     *
     * @param currentVersion the current version
     */
    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * Provides the version number of the latest version of the
     * document.
     *
     * @return the latest version
     */
    public int getLatestVersion() {
        return latestVersion;
    }

    /**
     * Sets the version number of the latest version of the
     * document.
     *
     * @param latestVersion the latest version
     */
    public void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    /**
     * Provides a comment about the particular version of a document.
     *
     * @return a comment about the version
     */
    public String getVersionComment() {
        return versionComment;
    }

    /**
     * Sets a comment about the particular version of a document.
     *
     * @param versionComment a comment about the version
     */
    public void setVersionComment(String versionComment) {
        // The comment passes through SoapSafeString.makeSafe on every set, so the marshaler and
        // any client both get the cleaned form; reading it back returns the cleaned value, not the
        // raw input.
        this.versionComment = SoapSafeString.makeSafe(versionComment);
    }

    /**
     * Provides the version number of the document.
     *
     * @return the document version number
     */
    public int getDocumentVersion() {
        return documentVersion;
    }

    /**
     * Sets the version number of the document.
     *
     * @param documentVersion the new document version number
     */
    public void setDocumentVersion(int documentVersion) {
        this.documentVersion = documentVersion;
    }

    /**
     * Provides the description of the document.
     *
     * @return the document description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description of the document.
     *
     * @param description the document description
     */
    public void setDescription(String description) {
        // Cleaned by SoapSafeString.makeSafe like the version comment, so a getter call never
        // returns the raw text that was set.
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * Returns the in-line filename of the document data.
     *
     * @return the in-line filename that will be passed to the browser
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the in-line filename of the document data.
     *
     * @param fileName the in-line filename that will be passed to the browser
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the URL where the document data is stored, if the
     * <code>MimeType</code> is <code>EXTERNAL_URL</code>.
     *
     * @return the URL where the document data is stored
     */
    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * Sets the URL where the document data is stored, if the
     * <code>MimeType</code> is <code>EXTERNAL_URL</code>.
     *
     * @param fileUrl the URL where the document data is stored
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Returns the status of the document.
     *
     * @return the status
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * Sets the status of the document.  Possible values:
     * <code>draft</code>, <code>final</code>, and
     * <code>review</code>
     *
     * @param status the status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the userid of the user, if any, who has locked
     * this document for editing
     *
     * @return the userid of the user who locked the document,
     * or <code>null</code> if the document is unlocked.
     */
    public String getLockedBy() {
        return this.lockedBy;
    }

    /**
     * Sets the userid of the user, if any, who has locked
     * this document for editing.
     *
     * @param lockedBy the userid of the user who locked the document,
     * or <code>null</code> if the document is unlocked
     */
    public void setLockedBy(String lockedBy) {
        this.lockedBy = lockedBy;
    }

    /**
     * Register "bean mappings", for serializing and deserializing objects
     * in SOAP, to an Axis service call description
     *
     * @param call the service call description to use when registering
     * the type mapping
     */
    public static void registerTypeMappings(Call call) {
        // Registers the class under the QName given by SfQName, with Axis bean factories for both
        // directions.
        Class myClass = DocumentSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    
        // The parent type's mappings are registered too, since the inherited fields are serialized
        // with it; leaving this out would break them on the wire.
        ItemSoapDO.registerTypeMappings(call);
    }
}
