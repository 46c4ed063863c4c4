/*
 * Carries a task group's status, status rollup and overdue-task flag over SOAP as a bean, on top
 * of the folder fields it inherits. TaskGroupSoapDOMarshaler fills and reads these fields, and
 * registerTypeMappings tells an Axis Call how to serialize this class and then its parent.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Defines a task group to transport over SOAP.
 */
public class TaskGroupSoapDO
    extends FolderSoapDO
{
    /**
     * These are the status values a group may report, but setStatus stores whatever string it is
     * given without checking it against them.
     */
    public final static String STATUS_NOT_STARTED = "NotStarted";
    public final static String STATUS_OK = "OK";
    public final static String STATUS_WARNING = "Warning";
    public final static String STATUS_ALERT = "Alert";
    public final static String STATUS_COMPLETE = "Complete";

    private String status;
    /**
     * Defaults to false, so a bean whose source never sets it reports no overdue tasks.
     */
    private boolean overdueTasks;
    private String statusRollup;

    public TaskGroupSoapDO()
    {
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public boolean getOverdueTasks()
    {
        return this.overdueTasks;
    }

    public void setOverdueTasks(boolean overdueTasks)
    {
        this.overdueTasks = overdueTasks;
    }

    public String getStatusRollup()
    {
        return statusRollup;
    }

    public void setStatusRollup(String statusRollup)
    {
        this.statusRollup = statusRollup;
    }

    /**
     * Maps this class under its QName before delegating to FolderSoapDO, so both this type and the
     * parent's mappings end up registered on the same Call.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass              = TaskGroupSoapDO.class;
        QName qn                   = SfQName.getQName(myClass);
        BeanSerializerFactory sf   = new BeanSerializerFactory(myClass, qn);
        BeanDeserializerFactory df = new BeanDeserializerFactory(myClass, qn);

        call.registerTypeMapping(myClass, qn, sf, df);

        FolderSoapDO.registerTypeMappings(call);
    }
}
