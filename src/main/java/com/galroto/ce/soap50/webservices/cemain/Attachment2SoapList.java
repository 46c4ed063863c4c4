package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Axis bean wrapper for the attachments of an object, or the images of a project's pages, with
 * the mime type of each file; rows are null until set.
 */
public class Attachment2SoapList {

    /**
     * Null until setDataRows is called. Attachment2SoapListMarshaler always sets an array, empty
     * rather than null.
     */
    Attachment2SoapRow[] mDataRows;

    public Attachment2SoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(Attachment2SoapRow[] rows) {
        mDataRows = rows;
    }

    /**
     * Registers the row type too, so the list can be serialized.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = Attachment2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
                qn), new BeanDeserializerFactory(myClass, qn));
        // The row class is in the same package, so both types share the namespace
        // urn:com.galroto.ce.soap50.webservices.cemain.
        Attachment2SoapRow.registerTypeMappings(call);
    }
}
