/*
 * Axis bean that holds an array of ReleaseSoapRow on top of FolderSoapList. Its registration also
 * registers the parent list type and the row type, so one Call can handle the whole list.
 */
package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ReleaseSoapList extends FolderSoapList {

    /**
     * Package-private and null until setDataRows is called. The getter and setter expose it as the
     * bean property dataRows.
     */
    ReleaseSoapRow[] mDataRows;


    public ReleaseSoapRow[] getDataRows() {
        return mDataRows;
    }


    public void setDataRows(ReleaseSoapRow[] rows) {
        mDataRows = rows;
    }


    public static void registerTypeMappings(Call call) {
        Class myClass = ReleaseSoapList.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        FolderSoapList.registerTypeMappings(call);

        ReleaseSoapRow.registerTypeMappings(call);
    }
}
