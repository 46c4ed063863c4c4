/*
 * Wraps an array of task group rows for SOAP transport, adding them to what FolderSoapList
 * carries, and registers the Axis type mappings the array needs.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Defines a list of task groups to transport over SOAP.
 */
public class TaskGroupSoapList
    extends FolderSoapList
{
    /**
     * Package-private and null until setDataRows is called, and the array is stored and returned
     * as is, not copied.
     */
    TaskGroupSoapRow[] mDataRows;

    public TaskGroupSoapList()
    {
        super();
    }

    public TaskGroupSoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(TaskGroupSoapRow[] dataRows)
    {
        this.mDataRows = dataRows;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass              = TaskGroupSoapList.class;
        QName qn                   = SfQName.getQName(myClass);
        BeanSerializerFactory sf   = new BeanSerializerFactory(myClass, qn);
        BeanDeserializerFactory df = new BeanDeserializerFactory(myClass, qn);

        call.registerTypeMapping(myClass, qn, sf, df);

        // The parent list and the row type are mapped after this class, so every bean that can
        // appear inside the list is known to the Call.
        FolderSoapList.registerTypeMappings(call);
        TaskGroupSoapRow.registerTypeMappings(call);
    }
}
