package com.galroto.ce.soap50.webservices.news;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for one row of a news post list; it is only sent out, filled by
 * NewsPostSoapRowMarshaler.
 */
public class NewsPostSoapRow {

    /**
     * Only the project title, title and body pass through SoapSafeString.makeSafe in their
     * setters; ids, path strings and the creator's username and full name are stored as given.
     */
    private String id;
    private String projectId;
    private String projectTitle;
    private String projectPathString;
    private String folderPathString;
    private String title;
    private String body;
    /**
     * Kept private to the row; the getter and setter copy it, so no Date is shared with a caller.
     */
    private Date createdOn;
    private String createdByUsername;
    private String createdByFullName;

    /**
     * Returns the id of the news post.
     *
     * @return the id of the news post
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the id of the news post.
     *
     * @param id the id of the news post
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the id of the project holding the news post.
     *
     * @return the id of the project holding the news post
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * Sets the id of the project holding the news post.
     *
     * @param projectId the id of the project holding the news post
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns the title of the project holding the news post.
     *
     * @return the title of the project holding the news post
     */
    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * Sets the title of the project holding the news post.
     *
     * @param projectTitle the title of the project holding the news post
     */
    public void setProjectTitle(String projectTitle) {
        // The made-safe form is stored and returned by getProjectTitle.
        this.projectTitle = SoapSafeString.makeSafe(projectTitle);
    }

    /**
     * Returns the path string of the project holding the news post.
     *
     * @return the path string of the project holding the news post
     */
    public String getProjectPathString() {
        return projectPathString;
    }

    /**
     * Sets the path string of the project holding the news post.
     *
     * @param projectPathString the path string of the project holding the news post
     */
    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    /**
     * Returns the path string of the folder holding the news post.
     *
     * @return the path string of the folder holding the news post
     */
    public String getFolderPathString() {
        return folderPathString;
    }

    /**
     * Sets the path string of the folder holding the news post.
     *
     * @param folderPathString the path string of the folder holding the news post
     */
    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    /**
     * Returns the title of the news post.
     *
     * @return the title of the news post
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title of the news post.
     *
     * @param title the title of the news post
     */
    public void setTitle(String title) {
        // The made-safe form is stored and returned by getTitle.
        this.title = SoapSafeString.makeSafe(title);
    }

    /**
     * Returns the body of the news post.
     *
     * @return the body of the news post
     */
    public String getBody() {
        return body;
    }

    /**
     * Sets the body of the news post.
     *
     * @param body the body of the news post
     */
    public void setBody(String body) {
        // The body is made safe like the title; getBody returns the made-safe form.
        this.body = SoapSafeString.makeSafe(body);
    }

    /**
     * Returns the date on which the news post was created.
     *
     * @return the date on which the news post was created
     */
    public Date getCreatedOn() {
        // A copy, so a caller changing the returned Date cannot alter this object.
        if (createdOn == null) {
            return null;
        }
        // clone returns Object, hence the cast; each call hands out a fresh Date.
        return (Date) createdOn.clone();
    }

    /**
     * Sets the date on which the news post was created.
     *
     * @param createdOn the date on which the news post was created
     */
    public void setCreatedOn(Date createdOn) {
        if (createdOn == null) {
            // Null clears the date instead of throwing.
            this.createdOn = null;
        } else {
            // Stores a copy, so later changes to the argument do not reach this object.
            this.createdOn = new Date(createdOn.getTime());
        }
    }

    /**
     * Returns the username of the user who created the news post.
     *
     * @return the username of the user who created the news post
     */
    public String getCreatedByUsername() {
        return createdByUsername;
    }

    /**
     * Sets the username of the user who created the news post.
     *
     * @param createdByUsername the username of the user who created the news post
     */
    public void setCreatedByUsername(String createdByUsername) {
        // Stored as given, not made safe, unlike the title and body.
        this.createdByUsername = createdByUsername;
    }

    /**
     * Returns the full name of the user who created the news post.
     *
     * @return the full name of the user who created the news post
     */
    public String getCreatedByFullName() {
        return createdByFullName;
    }

    /**
     * Sets the full name of the user who created the news post.
     *
     * @param createdByFullName the full name of the user who created the news post
     */
    public void setCreatedByFullName(String createdByFullName) {
        // Stored as given, not made safe.
        this.createdByFullName = createdByFullName;
    }

    /**
     * Register "bean mappings", for serializing and deserializing objects
     * in SOAP, to an Axis service call description
     *
     * @param call the service call description to use when registering
     * the type mapping
     */
    public static void registerTypeMappings(Call call) {
        // The same class and QName go to both factories, so the response element is read back as
        // this bean.
        Class myClass = NewsPostSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    }
}
