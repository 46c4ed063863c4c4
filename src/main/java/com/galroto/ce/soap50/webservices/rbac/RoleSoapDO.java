package com.galroto.ce.soap50.webservices.rbac;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for a role: its id, title and description, and the id of the project it was created
 * in.
 */
public class RoleSoapDO {

    /** Role id (the guid of the role key). */
    private String mId;

    /** Role title. */
    private String mTitle;

    /** Detailed description. */
    private String mDescription;

    /** Id of the project the role was created in. */
    private String mProjectId;

    /**
     * @return the role id
     */
    public String getId() {
        return mId;
    }

    /**
     * @param id
     *            the role id
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * @return the title of the role
     */
    public String getTitle() {
        // Returns the text after makeSafe, which can differ from what was passed to setTitle.
        return mTitle;
    }

    /**
     * The title and the description go through SoapSafeString.makeSafe; the ids are stored as
     * given.
     *
     * @param title
     *            the title of the role
     */
    public void setTitle(String title) {
        mTitle = SoapSafeString.makeSafe(title);
    }

    /**
     * @return the description of the role
     */
    public String getDescription() {
        // Returns the text after makeSafe, which can differ from what was passed to
        // setDescription.
        return mDescription;
    }

    /**
     * @param description
     *            the description of the role
     */
    public void setDescription(String description) {
        mDescription = SoapSafeString.makeSafe(description);
    }

    /**
     * @return the id of the project the role was created in
     */
    public String getProjectId() {
        return mProjectId;
    }

    /**
     * @param projectId
     *            the id of the project the role was created in
     */
    public void setProjectId(String projectId) {
        // The marshalers fill this field with the guid of the project key.
        mProjectId = projectId;
    }

    /**
     * Register the SOAP data types in the given Call.
     *
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = RoleSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        // Registers only this type; RoleSoapList.registerTypeMappings also calls this for its
        // rows.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
