package com.galroto.ce.soap50.webservices.docman;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * DocumentSoapRow is the SOAP-friendly form of one row of a document list; it is filled
 * from the server's document row by DocumentSoapRowMarshaler and is never read back.
 */
public class DocumentSoapRow {

    /**
     * Each field is a JavaBean property. The Axis bean serializer and deserializer registered
     * below read and write it through its getter and setter, so renaming a getter or setter also
     * renames its SOAP element.
     */
    private String id;
    private String versionId;
    /**
     * versionNumber and currentVersion are set separately, and nothing here keeps them equal or
     * ordered. Both read 0 until set, since an int has no null.
     */
    private int versionNumber;
    private String projectPathString;
    private String projectTitle;
    private String projectId;
    private String folderTitle;
    private String folderId;
    private String folderPathString;
    private String title;
    private String description;
    private String createdBy;
    private Date dateCreated;
    private String lastModifiedBy;
    private String lastModifiedByFullName;
    private Date dateLastModified;
    /**
     * Like versionNumber, this starts at 0. A row whose setter is never called reports version 0.
     */
    private int currentVersion;
    private Date dateVersionCreated;
    private String versionCreatedBy;
    private String versionStatus;
    private String versionComment;
    private String versionCreatedByFullname;
    /**
     * A MIME type, or DocumentSoapDO.MIME_TYPE_EXTERNAL_URL when the data is stored at fileUrl.
     */
    private String mimeType;
    /**
     * The file name, MIME type, URL and lock holder are stored exactly as given, with no call to
     * SoapSafeString.makeSafe.
     */
    private String fileName;
    /**
     * -1 when the server row has no size; 0 is a real, empty size.
     */
    private long fileSize;
    /**
     * Nothing ties fileUrl to mimeType. Either can be set whatever the other holds.
     */
    private String fileUrl;
    private String lockedBy;

    /**
     * Returns the id of the document.
     *
     * @return the id of the document
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the id of the document.
     *
     * @param id the id of the document
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the id of the document version this row describes.
     *
     * @return the id of the document version this row describes
     */
    public String getVersionId() {
        return versionId;
    }

    /**
     * Sets the id of the document version this row describes.
     *
     * @param versionId the id of the document version this row describes
     */
    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    /**
     * Returns the version number of the document version this row describes.
     *
     * @return the version number of the document version this row describes
     */
    public int getVersionNumber() {
        return versionNumber;
    }

    /**
     * Sets the version number of the document version this row describes.
     *
     * @param versionNumber the version number of the document version this row describes
     */
    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * Returns the path string of the project holding the document.
     *
     * @return the path string of the project holding the document
     */
    public String getProjectPathString() {
        return projectPathString;
    }

    /**
     * Sets the path string of the project holding the document.
     *
     * @param projectPathString the path string of the project holding the document
     */
    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    /**
     * Returns the title of the project holding the document.
     *
     * @return the title of the project holding the document
     */
    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * Sets the title of the project holding the document.
     *
     * @param projectTitle the title of the project holding the document
     */
    public void setProjectTitle(String projectTitle) {
        // Only the project title, folder title, title, description and version comment pass
        // through SoapSafeString.makeSafe. This also applies when the deserializer fills the bean.
        // Ids, path strings, usernames, full names and status are stored as given.
        this.projectTitle = SoapSafeString.makeSafe(projectTitle);
    }

    /**
     * Returns the id of the project holding the document.
     *
     * @return the id of the project holding the document
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * Sets the id of the project holding the document.
     *
     * @param projectId the id of the project holding the document
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns the title of the folder holding the document.
     *
     * @return the title of the folder holding the document
     */
    public String getFolderTitle() {
        return folderTitle;
    }

    /**
     * Sets the title of the folder holding the document.
     *
     * @param folderTitle the title of the folder holding the document
     */
    public void setFolderTitle(String folderTitle) {
        this.folderTitle = SoapSafeString.makeSafe(folderTitle);
    }

    /**
     * Returns the id of the folder holding the document.
     *
     * @return the id of the folder holding the document
     */
    public String getFolderId() {
        return folderId;
    }

    /**
     * Sets the id of the folder holding the document.
     *
     * @param folderId the id of the folder holding the document
     */
    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    /**
     * Returns the path string of the folder holding the document.
     *
     * @return the path string of the folder holding the document
     */
    public String getFolderPathString() {
        return folderPathString;
    }

    /**
     * Sets the path string of the folder holding the document.
     *
     * @param folderPathString the path string of the folder holding the document
     */
    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    /**
     * Returns the title of the document.
     *
     * @return the title of the document
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title of the document.
     *
     * @param title the title of the document
     */
    public void setTitle(String title) {
        this.title = SoapSafeString.makeSafe(title);
    }

    /**
     * Returns the description of the document.
     *
     * @return the description of the document
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description of the document.
     *
     * @param description the description of the document
     */
    public void setDescription(String description) {
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * Returns the username of the user who created the document.
     *
     * @return the username of the user who created the document
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Sets the username of the user who created the document.
     *
     * @param createdBy the username of the user who created the document
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the date on which the document was created.
     *
     * @return the date on which the document was created
     */
    public Date getDateCreated() {
        // A copy, so a caller changing the returned Date cannot alter this object.
        if (dateCreated == null) {
            return null;
        }
        return (Date) dateCreated.clone();
    }

    /**
     * Sets the date on which the document was created.
     *
     * @param dateCreated the date on which the document was created
     */
    public void setDateCreated(Date dateCreated) {
        // A null argument clears the date instead of failing. The getter then returns null.
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            // Stores a copy, so later changes to the argument do not reach this object.
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    /**
     * Returns the username of the user who last modified the document.
     *
     * @return the username of the user who last modified the document
     */
    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    /**
     * Sets the username of the user who last modified the document.
     *
     * @param lastModifiedBy the username of the user who last modified the document
     */
    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    /**
     * Returns the full name of the user who last modified the document.
     *
     * @return the full name of the user who last modified the document
     */
    public String getLastModifiedByFullName() {
        return lastModifiedByFullName;
    }

    /**
     * Sets the full name of the user who last modified the document.
     *
     * @param lastModifiedByFullName the full name of the user who last modified the document
     */
    public void setLastModifiedByFullName(String lastModifiedByFullName) {
        // Stored as given. Unlike titles and the version comment, full names do not pass through
        // SoapSafeString.makeSafe.
        this.lastModifiedByFullName = lastModifiedByFullName;
    }

    /**
     * Returns the date on which the document was last modified.
     *
     * @return the date on which the document was last modified
     */
    public Date getDateLastModified() {
        // A copy, so a caller changing the returned Date cannot alter this object.
        if (dateLastModified == null) {
            return null;
        }
        return (Date) dateLastModified.clone();
    }

    /**
     * Sets the date on which the document was last modified.
     *
     * @param dateLastModified the date on which the document was last modified
     */
    public void setDateLastModified(Date dateLastModified) {
        // null clears the date, as with the creation date. A non-null date is copied through its
        // millisecond value.
        if (dateLastModified == null) {
            this.dateLastModified = null;
        } else {
            // Stores a copy, so later changes to the argument do not reach this object.
            this.dateLastModified = new Date(dateLastModified.getTime());
        }
    }

    /**
     * Returns the version number of the current version of the document.
     *
     * @return the version number of the current version of the document
     */
    public int getCurrentVersion() {
        return currentVersion;
    }

    /**
     * Sets the version number of the current version of the document.
     *
     * @param currentVersion the version number of the current version of the document
     */
    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * Returns the date on which the version was created.
     *
     * @return the date on which the version was created
     */
    public Date getDateVersionCreated() {
        // A copy, so a caller changing the returned Date cannot alter this object.
        if (dateVersionCreated == null) {
            return null;
        }
        return (Date) dateVersionCreated.clone();
    }

    /**
     * Sets the date on which the version was created.
     *
     * @param dateVersionCreated the date on which the version was created
     */
    public void setDateVersionCreated(Date dateVersionCreated) {
        // null clears the version date. Nothing checks it against the document's creation or
        // modification dates.
        if (dateVersionCreated == null) {
            this.dateVersionCreated = null;
        } else {
            // Stores a copy, so later changes to the argument do not reach this object.
            this.dateVersionCreated = new Date(dateVersionCreated.getTime());
        }
    }

    /**
     * Returns the username of the user who created the version.
     *
     * @return the username of the user who created the version
     */
    public String getVersionCreatedBy() {
        return versionCreatedBy;
    }

    /**
     * Sets the username of the user who created the version.
     *
     * @param versionCreatedBy the username of the user who created the version
     */
    public void setVersionCreatedBy(String versionCreatedBy) {
        this.versionCreatedBy = versionCreatedBy;
    }

    /**
     * Returns the status of the version (draft, final or review).
     *
     * @return the status of the version (draft, final or review)
     */
    public String getVersionStatus() {
        return versionStatus;
    }

    /**
     * Sets the status of the version (draft, final or review).
     *
     * @param versionStatus the status of the version (draft, final or review)
     */
    public void setVersionStatus(String versionStatus) {
        // Any string is accepted. Nothing limits the status to the values named in the javadoc.
        this.versionStatus = versionStatus;
    }

    /**
     * Returns the comment about the version.
     *
     * @return the comment about the version
     */
    public String getVersionComment() {
        return versionComment;
    }

    /**
     * Sets the comment about the version.
     *
     * @param versionComment the comment about the version
     */
    public void setVersionComment(String versionComment) {
        // The version comment is the only version field that passes through
        // SoapSafeString.makeSafe. The version status and creator names are stored as given.
        this.versionComment = SoapSafeString.makeSafe(versionComment);
    }

    /**
     * Returns the full name of the user who created the version.
     *
     * @return the full name of the user who created the version
     */
    public String getVersionCreatedByFullname() {
        return versionCreatedByFullname;
    }

    /**
     * Sets the full name of the user who created the version.
     *
     * @param versionCreatedByFullname the full name of the user who created the version
     */
    public void setVersionCreatedByFullname(String versionCreatedByFullname) {
        // Stored as given, with no call to SoapSafeString.makeSafe, like the other full name.
        this.versionCreatedByFullname = versionCreatedByFullname;
    }

    /**
     * Returns the MIME type of the document data, or DocumentSoapDO.MIME_TYPE_EXTERNAL_URL.
     *
     * @return the MIME type of the document data, or DocumentSoapDO.MIME_TYPE_EXTERNAL_URL
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the MIME type of the document data, or DocumentSoapDO.MIME_TYPE_EXTERNAL_URL.
     *
     * @param mimeType the MIME type of the document data, or DocumentSoapDO.MIME_TYPE_EXTERNAL_URL
     */
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Returns the in-line file name of the document data.
     *
     * @return the in-line file name of the document data
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the in-line file name of the document data.
     *
     * @param fileName the in-line file name of the document data
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the size of the document data in bytes, or -1 when it is unknown.
     *
     * @return the size of the document data in bytes, or -1 when it is unknown
     */
    public long getFileSize() {
        // A long field starts at 0, so this returns 0, not -1, when setFileSize was never called.
        // Such a row reads as an empty file, not an unknown size.
        return fileSize;
    }

    /**
     * Sets the size of the document data in bytes, or -1 when it is unknown.
     *
     * @param fileSize the size of the document data in bytes, or -1 when it is unknown
     */
    public void setFileSize(long fileSize) {
        // Any long is accepted. -1, 0 and other negative values are all stored without a check.
        this.fileSize = fileSize;
    }

    /**
     * Returns the URL where the document data is stored, for external documents.
     *
     * @return the URL where the document data is stored, for external documents
     */
    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * Sets the URL where the document data is stored, for external documents.
     *
     * @param fileUrl the URL where the document data is stored, for external documents
     */
    public void setFileUrl(String fileUrl) {
        // Stored as given, whatever the MIME type. A URL set on a row with an ordinary MIME type
        // is kept too.
        this.fileUrl = fileUrl;
    }

    /**
     * Returns the id of the user who locked the document, or null if it is unlocked.
     *
     * @return the id of the user who locked the document, or null if it is unlocked
     */
    public String getLockedBy() {
        return lockedBy;
    }

    /**
     * Sets the id of the user who locked the document, or null if it is unlocked.
     *
     * @param lockedBy the id of the user who locked the document, or null if it is unlocked
     */
    public void setLockedBy(String lockedBy) {
        // null is stored as is, like any other value. No lock state is derived from it here.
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
        // Only this class is registered, with no parent class. Its properties are Strings, ints, a
        // long and Dates.
        Class myClass = DocumentSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        // The serializer and deserializer get the same QName, so a row written under this name
        // maps back to DocumentSoapRow.
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    }
}
