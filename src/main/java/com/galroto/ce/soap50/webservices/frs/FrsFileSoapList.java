package com.galroto.ce.soap50.webservices.frs;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP list of file rows of a release; files are items, not folders, so it extends no folder
 * list. mDataRows stays null until setDataRows is called.
 */
public class FrsFileSoapList {

    /**
     * The field is package-private and stays null until setDataRows is called; getDataRows returns
     * this same array, not a copy.
     */
    FrsFileSoapRow[] mDataRows;


    public FrsFileSoapRow[] getDataRows() {
        return mDataRows;
    }


    public void setDataRows(FrsFileSoapRow[] rows) {
        mDataRows = rows;
    }


    /**
     * Registers this list and the row type, so that the nested rows serialize too.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = FrsFileSoapList.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The row type is registered as well, so that each element of mDataRows serializes with
        // the list.
        FrsFileSoapRow.registerTypeMappings(call);
    }
}
