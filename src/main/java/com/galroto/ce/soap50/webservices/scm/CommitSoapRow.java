package com.galroto.ce.soap50.webservices.scm;

import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Java Class to represent one row of a CommitSoapList: a commit with the project and repository
 * it belongs to.
 */
public class CommitSoapRow {
    /**
     * Id fields hold the guid strings of the keys and stay null when the RMI row has no key.
     */
    private String id;
    /**
     * Path strings are kept as plain text; they are not parsed or checked here.
     */
    private String projectPathString;
    private String projectTitle;
    private String projectId;
    private String folderPathString;
    private String title;
    private String createdBy;
    private String createdByFullname;
    /**
     * Kept private and copied on every get and set, so no Date that a caller holds is shared with
     * the row.
     */
    private Date dateCreated;
    private String commitMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * Titles and the commit message pass through SoapSafeString.makeSafe before they are stored;
     * paths, ids and user names are stored as given.
     */
    public void setProjectTitle(String projectTitle) {
        this.projectTitle = SoapSafeString.makeSafe(projectTitle);
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getFolderPathString() {
        return folderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = SoapSafeString.makeSafe(title);
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedByFullname() {
        return createdByFullname;
    }

    public void setCreatedByFullname(String createdByFullname) {
        this.createdByFullname = createdByFullname;
    }

    /**
     * Returns a copy, so callers cannot change the stored date. Null stays null.
     */
    public Date getDateCreated() {
        if (dateCreated == null) {
            return null;
        }
        // The clone has the same time but is a separate object.
        return (Date) dateCreated.clone();
    }

    /**
     * Stores a copy of the given date; null clears the field.
     */
    public void setDateCreated(Date dateCreated) {
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            // A later setTime on the caller's Date leaves this row's date unchanged.
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    public String getCommitMessage() {
        return commitMessage;
    }

    public void setCommitMessage(String commitMessage) {
        // getCommitMessage returns the text after makeSafe, which can differ from what was set.
        this.commitMessage = SoapSafeString.makeSafe(commitMessage);
    }

    /**
     * This method registers the object data type with Axis, which enables the code to serialize and
     * deserialize this type. It is important to call this method from all client code before
     * remoting this data type.
     */
    public static void registerTypeMappings(org.apache.axis.client.Call call) {
        Class myClass = CommitSoapRow.class;
        // The same QName lookup as the other rows use, written fully qualified.
        QName qn = com.galroto.ce.soap50.types.SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
