/*
 * Holds the rows of a planning-folder list as a bean array and registers this bean with an Axis
 * Call, using the QName SfQName derives from the class, along with its parent list type and its
 * row type, so a Call can serialize the whole list.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class PlanningFolderSoapList extends FolderSoapList
{
    /**
     * Package-private field; the array is stored and returned as given, with no copy, and stays
     * null until setDataRows is called.
     */
    PlanningFolderSoapRow[] mDataRows;

    public PlanningFolderSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(PlanningFolderSoapRow[] rows)
    {
        mDataRows = rows;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass = PlanningFolderSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
                                 qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));

        // Register the parent type and the dependent types contained by this type.
        FolderSoapList.registerTypeMappings(call);
        PlanningFolderSoapRow.registerTypeMappings(call);
    }
}
