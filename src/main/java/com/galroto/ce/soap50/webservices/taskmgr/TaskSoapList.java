/*
 * Wraps an array of task rows for SOAP transport and registers the Axis mappings needed for it,
 * and unlike TaskGroupSoapList it has no parent type.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Defines a list of tasks to transport over SOAP.
 */
public class TaskSoapList
{
    /**
     * Null until setDataRows is called, and the array reference is kept and returned without
     * copying.
     */
    TaskSoapRow[] mDataRows;

    public TaskSoapList()
    {
    }

    public TaskSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(TaskSoapRow[] dataRows) {
        this.mDataRows = dataRows;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass              = TaskSoapList.class;
        QName qn                   = SfQName.getQName(myClass);
        BeanSerializerFactory sf   = new BeanSerializerFactory(myClass, qn);
        BeanDeserializerFactory df = new BeanDeserializerFactory(myClass, qn);

        call.registerTypeMapping(myClass, qn, sf, df);

        // Mapping the row type here lets the array's elements be serialized on the same Call.
        TaskSoapRow.registerTypeMappings(call);
    }
}
