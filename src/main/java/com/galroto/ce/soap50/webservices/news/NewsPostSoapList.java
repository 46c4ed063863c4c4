/*
 * Holds the rows of a news post list for SOAP transfer and registers the bean mappings for the
 * list and its row type on an Axis call.
 */
package com.galroto.ce.soap50.webservices.news;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class NewsPostSoapList {
    /**
     * Exposed as the bean property dataRows through its getter and setter; the array is stored and
     * returned as given.
     */
    NewsPostSoapRow[] mDataRows;

    public NewsPostSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(NewsPostSoapRow[] rows) {
        mDataRows = rows;
    }
 
    public static void registerTypeMappings(Call call) {
        Class myClass = NewsPostSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, 
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
        NewsPostSoapRow.registerTypeMappings(call);
    }
}
