/*
 * Wraps attachment rows as an Axis bean, and registerTypeMappings binds this class and
 * AttachmentSoapRow to their qualified names on a Call.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis bean wrapper for the attachments of an object; rows are null until set.
 */
public class AttachmentSoapList {

    /**
     * Stays null on a new object, and the marshaler stores a possibly empty array here.
     */
    AttachmentSoapRow[] mDataRows;

    public AttachmentSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(AttachmentSoapRow[] rows) {
        mDataRows = rows;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = AttachmentSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));
        // Chains to the row class so the array's elements can be mapped too.
        AttachmentSoapRow.registerTypeMappings(call);
    }
}
