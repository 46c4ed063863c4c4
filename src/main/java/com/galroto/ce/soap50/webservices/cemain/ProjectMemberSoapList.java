package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of project members.
 * 
 */
public class ProjectMemberSoapList {
    /**
     * An array of project member rows.
     */
    ProjectMemberSoapRow[] mDataRows;

    /**
     * Retrieve the array of project member rows contained in this list.
     * 
     * @return the array of project member rows contained in this list
     */
    public ProjectMemberSoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * Set the array of project member rows contained in this list.
     * 
     * @param rows
     *            the array of project member rows contained in this list
     */
    public void setDataRows(ProjectMemberSoapRow[] rows) {
        mDataRows = rows;
    }

    /**
     * Register the SOAP data types in the given Call.
     * 
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call) {
        // Each class is mapped to its own QName, and the same QName goes to both the bean
        // serializer and the bean deserializer, so a value sent in a Call comes back as the same
        // class.
        Class myClass = ProjectMemberSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
        // The row type must be registered too, because the list holds an array of
        // ProjectMemberSoapRow that the Call has to serialize as well.
        ProjectMemberSoapRow.registerTypeMappings(call);
    }
}
