package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for one row of a file list of the file release system; it is only sent out,
 * filled by FrsFileSoapRowMarshaler.
 */
public class FrsFileSoapRow {

    /**
     * Only the project, package and release titles, the file title and the description pass
     * through SoapSafeString.makeSafe in their setters; ids, path strings, file name, MIME type
     * and content id are stored as given.
     */
    private String id;
    private String projectId;
    private String projectTitle;
    private String projectPathString;
    private String folderPathString;
    private String packageId;
    private String packageTitle;
    private String releaseId;
    private String releaseTitle;
    private String title;
    private String description;
    private String filename;
    private String mimeType;
    /**
     * A primitive long, so it reads 0 when never set and cannot be null; unlike an int, it holds
     * sizes above 2147483647 bytes.
     */
    private long fileSize;
    private String contentId;
    /**
     * Kept private to the row; both the getter and the setter copy it, so the row never shares a
     * Date with a caller.
     */
    private Date dateCreated;

    /**
     * Returns the id of the file.
     *
     * @return the id of the file
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the id of the file.
     *
     * @param id the id of the file
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the id of the project holding the file.
     *
     * @return the id of the project holding the file
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * Sets the id of the project holding the file.
     *
     * @param projectId the id of the project holding the file
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns the title of the project holding the file.
     *
     * @return the title of the project holding the file
     */
    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * Sets the title of the project holding the file.
     *
     * @param projectTitle the title of the project holding the file
     */
    public void setProjectTitle(String projectTitle) {
        // The made-safe form is what is stored, so getProjectTitle returns it rather than the
        // argument as passed.
        this.projectTitle = SoapSafeString.makeSafe(projectTitle);
    }

    /**
     * Returns the path string of the project holding the file.
     *
     * @return the path string of the project holding the file
     */
    public String getProjectPathString() {
        return projectPathString;
    }

    /**
     * Sets the path string of the project holding the file.
     *
     * @param projectPathString the path string of the project holding the file
     */
    public void setProjectPathString(String projectPathString) {
        // Stored as given, unlike the title fields.
        this.projectPathString = projectPathString;
    }

    /**
     * Returns the path string of the release folder holding the file.
     *
     * @return the path string of the release folder holding the file
     */
    public String getFolderPathString() {
        return folderPathString;
    }

    /**
     * Sets the path string of the release folder holding the file.
     *
     * @param folderPathString the path string of the release folder holding the file
     */
    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    /**
     * Returns the id of the package holding the file.
     *
     * @return the id of the package holding the file
     */
    public String getPackageId() {
        return packageId;
    }

    /**
     * Sets the id of the package holding the file.
     *
     * @param packageId the id of the package holding the file
     */
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    /**
     * Returns the title of the package holding the file.
     *
     * @return the title of the package holding the file
     */
    public String getPackageTitle() {
        return packageTitle;
    }

    /**
     * Sets the title of the package holding the file.
     *
     * @param packageTitle the title of the package holding the file
     */
    public void setPackageTitle(String packageTitle) {
        // As with the project title, the made-safe form is stored and returned.
        this.packageTitle = SoapSafeString.makeSafe(packageTitle);
    }

    /**
     * Returns the id of the release holding the file.
     *
     * @return the id of the release holding the file
     */
    public String getReleaseId() {
        return releaseId;
    }

    /**
     * Sets the id of the release holding the file.
     *
     * @param releaseId the id of the release holding the file
     */
    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    /**
     * Returns the title of the release holding the file.
     *
     * @return the title of the release holding the file
     */
    public String getReleaseTitle() {
        return releaseTitle;
    }

    /**
     * Sets the title of the release holding the file.
     *
     * @param releaseTitle the title of the release holding the file
     */
    public void setReleaseTitle(String releaseTitle) {
        // The made-safe form is stored and returned.
        this.releaseTitle = SoapSafeString.makeSafe(releaseTitle);
    }

    /**
     * Returns the title of the file.
     *
     * @return the title of the file
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title of the file.
     *
     * @param title the title of the file
     */
    public void setTitle(String title) {
        // The made-safe form is stored and returned.
        this.title = SoapSafeString.makeSafe(title);
    }

    /**
     * Returns the description of the file.
     *
     * @return the description of the file
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description of the file.
     *
     * @param description the description of the file
     */
    public void setDescription(String description) {
        // The description is made safe like the titles; the getter returns the made-safe form.
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * Returns the file name of the file.
     *
     * @return the file name of the file
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Sets the file name of the file.
     *
     * @param filename the file name of the file
     */
    public void setFilename(String filename) {
        // Stored as given; the file name is not made safe, unlike the title.
        this.filename = filename;
    }

    /**
     * Returns the MIME type of the file.
     *
     * @return the MIME type of the file
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the MIME type of the file.
     *
     * @param mimeType the MIME type of the file
     */
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Returns the size of the file in bytes.
     *
     * @return the size of the file in bytes
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Sets the size of the file in bytes.
     *
     * @param fileSize the size of the file in bytes
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Returns the id of the stored content of the file.
     *
     * @return the id of the stored content of the file
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * Sets the id of the stored content of the file.
     *
     * @param contentId the id of the stored content of the file
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Returns the date on which the file was created.
     *
     * @return the date on which the file was created
     */
    public Date getDateCreated() {
        // A copy, so a caller changing the returned Date cannot alter this object.
        if (dateCreated == null) {
            return null;
        }
        // clone returns Object, hence the cast; each call hands out a fresh Date.
        return (Date) dateCreated.clone();
    }

    /**
     * Sets the date on which the file was created.
     *
     * @param dateCreated the date on which the file was created
     */
    public void setDateCreated(Date dateCreated) {
        // Null clears the date instead of throwing.
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            // Stores a copy, so later changes to the argument do not reach this object.
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    /**
     * Register "bean mappings", for serializing and deserializing objects
     * in SOAP, to an Axis service call description
     *
     * @param call the service call description to use when registering
     * the type mapping
     */
    public static void registerTypeMappings(Call call) {
        // The same class and QName go to both factories, so on a client Call the deserializer
        // turns the response element back into this bean.
        Class myClass = FrsFileSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    }
}
