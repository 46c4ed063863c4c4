package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Row of a project list: the summary of one project.
 * 
 */
public class ProjectSoapRow {

    /** Project id, as its guid string. */
    private String id;

    /**
     * Project path. The first segment of the path is the project identifier;
     * path segments are separated by forward slashes.
     */
    private String path;

    /** Project title. */
    private String title;

    /** Detailed description. */
    private String description;

    /**
     * Date the project was created. It is stored and returned as a copy, so a
     * caller cannot change this row through a Date it holds.
     */
    private Date dateCreated;

    /**
     * @return id of the project
     */
    public String getId() {
        return this.id;
    }

    /**
     * @param id
     *            id of the project
     */
    public void setId(String id) {
        // The id is stored as given, with no null or format check.
        this.id = id;
    }

    /**
     * @return path of the project
     */
    public String getPath() {
        return this.path;
    }

    /**
     * @param path
     *            path of the project
     */
    public void setPath(String path) {
        // The path is stored as given. It is not checked against the segment layout described on
        // the field.
        this.path = path;
    }

    /**
     * @return title of the project
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * @param title
     *            title of the project
     */
    public void setTitle(String title) {
        // As in ProjectSoapDO, the title and the description go through
        // SoapSafeString.makeSafe; the id and the path are stored as given.
        this.title = SoapSafeString.makeSafe(title);
    }

    /**
     * @return detailed description of the project
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * @param description
     *            detailed description of the project
     */
    public void setDescription(String description) {
        // The description is made safe on every set, including when Axis fills the row.
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * @return date the project was created
     */
    public Date getDateCreated() {
        // A null date stays null. Otherwise the caller gets its own copy, so changing it leaves
        // this row unchanged.
        return (this.dateCreated == null) ? null : (Date) this.dateCreated.clone();
    }

    /**
     * @param dateCreated
     *            date the project was created
     */
    public void setDateCreated(Date dateCreated) {
        // The date is copied by its millisecond value; a null argument clears the field.
        this.dateCreated = (dateCreated == null) ? null : new Date(dateCreated.getTime());
    }

    /**
     * Register the SOAP data types in the given Call.
     * 
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call) {
        // Only ProjectSoapRow is registered here.
        Class myClass = ProjectSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
    }
}
