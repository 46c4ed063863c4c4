/*
 * Axis bean that carries the rows of a page list as a PageSoapRow array on top of the
 * FolderSoapList fields. registerTypeMappings registers bean serializers for this class under its
 * SfQName, then for the parent list type and for the row type, so that a Call can encode the whole
 * list.
 */
package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A bean class representing a list of pages
 */
public class PageSoapList extends FolderSoapList {
    /**
     * Stays null until setDataRows is called.
     */
    PageSoapRow[] mDataRows;

    public PageSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(PageSoapRow[] rows) {
        mDataRows = rows;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = PageSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));

        FolderSoapList.registerTypeMappings(call);
        PageSoapRow.registerTypeMappings(call);
    }
}
