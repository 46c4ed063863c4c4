package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Row of a project member list: one member of a project.
 * 
 */
public class ProjectMemberSoapRow {

    /** Username of the member. */
    private String userName;

    /** Full name of the member. */
    private String fullName;

    /** Email address of the member. */
    private String email;

    /**
     * @return username of the member
     */
    public String getUserName() {
        // Unlike ProjectSoapRow, no field of this row passes through makeSafe.
        return this.userName;
    }

    /**
     * @param userName
     *            username of the member
     */
    public void setUserName(String userName) {
        // The username is stored as given, with no null or format check.
        this.userName = userName;
    }

    /**
     * @return full name of the member
     */
    public String getFullName() {
        return this.fullName;
    }

    /**
     * @param fullName
     *            full name of the member
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * @return email address of the member
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * @param email
     *            email address of the member
     */
    public void setEmail(String email) {
        // The email is stored as given; it is not validated.
        this.email = email;
    }

    /**
     * Register the SOAP data types in the given Call.
     * 
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call) {
        // Only ProjectMemberSoapRow is registered here. The list that holds these rows needs its
        // own registration.
        Class myClass = ProjectMemberSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
    }
}
