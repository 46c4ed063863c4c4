/*
 * Holds one task group row for SOAP: status, status rollup and overdue flag on top of
 * FolderSoapRow. registerTypeMappings maps this bean and then its parent on an Axis Call.
 * TaskGroupSoapRowMarshaler fills it from a TaskGroupRow, and TaskGroupSoapList carries arrays of
 * it.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Defines a task group row to transport over SOAP.
 */
public class TaskGroupSoapRow
    extends FolderSoapRow
{
    private String status;
    private String statusRollup;
    private boolean overdueTasks;

    /**
     * The public no-argument constructor lets Axis bean deserialization create an instance before
     * calling the setters.
     */
    public TaskGroupSoapRow()
    {
        // do nothing
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatusRollup()
    {
        return statusRollup;
    }

    public void setStatusRollup(String statusRollup)
    {
        this.statusRollup = statusRollup;
    }

    public boolean getOverdueTasks()
    {
        return overdueTasks;
    }

    public void setOverdueTasks(boolean overdueTasks)
    {
        this.overdueTasks = overdueTasks;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass              = TaskGroupSoapRow.class;
        QName qn                   = SfQName.getQName(myClass);
        BeanSerializerFactory sf   = new BeanSerializerFactory(myClass, qn);
        BeanDeserializerFactory df = new BeanDeserializerFactory(myClass, qn);

        call.registerTypeMapping(myClass, qn, sf, df);

        // Called after this class is mapped, so the inherited row fields are covered on the same
        // Call.
        FolderSoapRow.registerTypeMappings(call);
    }
}
