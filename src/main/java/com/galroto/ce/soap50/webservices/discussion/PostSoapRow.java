package com.galroto.ce.soap50.webservices.discussion;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for one row of a post list, as returned by the post list and post search
 * operations.
 */
public class PostSoapRow {

    /**
     * Each field is a JavaBean property. The Axis bean serializer and deserializer registered
     * below read and write it through its getter and setter, so renaming a getter or setter also
     * renames its SOAP element.
     */
    private String id;
    private String projectId;
    private String projectTitle;
    private String projectPathString;
    private String folderId;
    private String folderTitle;
    private String folderPathString;
    private String title;
    private String content;
    private String replyToId;
    private String status;
    private String createdBy;
    /**
     * The date is only ever held as a private copy. Both the getter and the setter copy it, so no
     * Date object is shared with a caller.
     */
    private Date dateCreated;

    /**
     * Returns the id of the post.
     *
     * @return the id of the post
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the id of the post.
     *
     * @param id the id of the post
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the id of the project holding the post.
     *
     * @return the id of the project holding the post
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * Sets the id of the project holding the post.
     *
     * @param projectId the id of the project holding the post
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns the title of the project holding the post.
     *
     * @return the title of the project holding the post
     */
    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * Sets the title of the project holding the post.
     *
     * @param projectTitle the title of the project holding the post
     */
    public void setProjectTitle(String projectTitle) {
        // Only the project title, topic title, post title and content pass through
        // SoapSafeString.makeSafe. This also applies when the deserializer fills the bean. Ids,
        // path strings, status and the creator's username are stored exactly as given.
        this.projectTitle = SoapSafeString.makeSafe(projectTitle);
    }

    /**
     * Returns the path string of the project holding the post.
     *
     * @return the path string of the project holding the post
     */
    public String getProjectPathString() {
        return projectPathString;
    }

    /**
     * Sets the path string of the project holding the post.
     *
     * @param projectPathString the path string of the project holding the post
     */
    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    /**
     * Returns the id of the topic holding the post.
     *
     * @return the id of the topic holding the post
     */
    public String getFolderId() {
        return folderId;
    }

    /**
     * Sets the id of the topic holding the post.
     *
     * @param folderId the id of the topic holding the post
     */
    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    /**
     * Returns the title of the topic holding the post.
     *
     * @return the title of the topic holding the post
     */
    public String getFolderTitle() {
        return folderTitle;
    }

    /**
     * Sets the title of the topic holding the post.
     *
     * @param folderTitle the title of the topic holding the post
     */
    public void setFolderTitle(String folderTitle) {
        this.folderTitle = SoapSafeString.makeSafe(folderTitle);
    }

    /**
     * Returns the path string of the topic holding the post.
     *
     * @return the path string of the topic holding the post
     */
    public String getFolderPathString() {
        return folderPathString;
    }

    /**
     * Sets the path string of the topic holding the post.
     *
     * @param folderPathString the path string of the topic holding the post
     */
    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    /**
     * Returns the title of the post.
     *
     * @return the title of the post
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title of the post.
     *
     * @param title the title of the post
     */
    public void setTitle(String title) {
        this.title = SoapSafeString.makeSafe(title);
    }

    /**
     * Returns the content of the post.
     *
     * @return the content of the post
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the content of the post.
     *
     * @param content the content of the post
     */
    public void setContent(String content) {
        this.content = SoapSafeString.makeSafe(content);
    }

    /**
     * Returns the id of the post this post replies to, or null.
     *
     * @return the id of the post this post replies to, or null
     */
    public String getReplyToId() {
        return replyToId;
    }

    /**
     * Sets the id of the post this post replies to, or null.
     *
     * @param replyToId the id of the post this post replies to, or null
     */
    public void setReplyToId(String replyToId) {
        // null is stored as is, like any other value. Nothing here checks that the id names an
        // existing post.
        this.replyToId = replyToId;
    }

    /**
     * Returns the status of the post.
     *
     * @return the status of the post
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status of the post.
     *
     * @param status the status of the post
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the username of the user who created the post.
     *
     * @return the username of the user who created the post
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Sets the username of the user who created the post.
     *
     * @param createdBy the username of the user who created the post
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the date on which the post was created.
     *
     * @return the date on which the post was created
     */
    public Date getDateCreated() {
        // A copy, so a caller changing the returned Date cannot alter this object.
        if (dateCreated == null) {
            return null;
        }
        return (Date) dateCreated.clone();
    }

    /**
     * Sets the date on which the post was created.
     *
     * @param dateCreated the date on which the post was created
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
     * Register "bean mappings", for serializing and deserializing objects
     * in SOAP, to an Axis service call description
     *
     * @param call the service call description to use when registering
     * the type mapping
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PostSoapRow.class;
        // The serializer and deserializer get the same QName, so a row written under this name is
        // read back as a PostSoapRow.
        QName qn = SfQName.getQName(myClass);
        // Only this class is registered, with no parent class. Its properties are Strings and a
        // Date.
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    }
}
