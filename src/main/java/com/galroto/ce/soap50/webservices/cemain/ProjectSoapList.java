package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of projects and metadata about projects.
 * 
 */
public class ProjectSoapList {
    /**
     * An array of project rows.
     */
    ProjectSoapRow[] mDataRows;

    /**
     * Retrieve the array of project rows contained in this list.
     * 
     * @return the array of project rows contained in this list
     */
    public ProjectSoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * Set the array of project rows contained in this list.
     * 
     * @param rows
     *            the array of project rows contained in this list
     */
    public void setDataRows(ProjectSoapRow[] rows) {
        mDataRows = rows;
    }

    /**
     * Register the SOAP data types in the given Call.
     * 
     * @param call
     *            the Call to register data types in
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ProjectSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
        // The nested row type is registered so that the ProjectSoapRow[] field can be serialized
        // within the same Call.
        ProjectSoapRow.registerTypeMappings(call);
    }
}
