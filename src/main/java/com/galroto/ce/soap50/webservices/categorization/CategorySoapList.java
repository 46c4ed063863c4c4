/*
 * SOAP list DTO for categories. It extends the folder list with an array of category rows, and
 * registers the Axis bean mappings that a call needs in order to send or receive it.
 */
package com.galroto.ce.soap50.webservices.categorization;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class CategorySoapList extends FolderSoapList {

    CategorySoapRow[] mDataRows;

    public CategorySoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(CategorySoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        Class clazz = CategorySoapList.class;
        QName qname = SfQName.getQName(clazz);
        call.registerTypeMapping(clazz, qname, new BeanSerializerFactory(
                clazz, qname), new BeanDeserializerFactory(clazz, qname));
        FolderSoapList.registerTypeMappings(call);
        // The row mapping is registered too, because the dataRows array holds CategorySoapRow
        // elements that the call must also be able to serialize.
        CategorySoapRow.registerTypeMappings(call);
    }

}
