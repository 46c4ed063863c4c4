/*
 * Carries a task's schedule, effort, priority, status, progress text and assignee over SOAP, on
 * top of ItemSoapDO's fields, and names the filter keys that TaskFilterUtils accepts. The
 * free-text setters pass their input through SoapSafeString.makeSafe before storing it. The three
 * date properties are copied both on the way in and on the way out, so a caller can't change a
 * stored date through a reference it holds. TaskSoapDOMarshaler moves every property to and from
 * TaskDO, and registerTypeMappings maps this bean and then ItemSoapDO on an Axis Call.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;
import com.galroto.ce.soap50.webservices.cemain.ItemSoapDO;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Defines a task to transport over SOAP.
 */
public class TaskSoapDO
    extends ItemSoapDO
{
    public final static String STATUS_NOT_STARTED = "NotStarted";
    public final static String STATUS_OK = "OK";
    public final static String STATUS_WARNING = "Warning";
    public final static String STATUS_ALERT = "Alert";
    public final static String STATUS_COMPLETE = "Complete";

    /**
     * Priorities run backwards, with 1 the highest and 5 the lowest. setPriority accepts any int,
     * and a bean never given a priority holds 0, which is outside this range.
     */
    public final static int PRIORITY_LOWEST = 5;
    public final static int PRIORITY_LOW = 4;
    public final static int PRIORITY_MEDIUM = 3;
    public final static int PRIORITY_HIGH = 2;
    public final static int PRIORITY_HIGHEST = 1;

    // Filter field names.
    public final static String FILTER_STATUS = "status";
    /**
     * TaskFilterUtils.marshalFilters matches these keys with equals. Values given for the same key
     * are ORed and different keys are ANDed. For example, status filters "OK" and "Warning" plus
     * assignedTo "admin" select tasks whose status is OK or Warning and whose assignee is admin.
     */
    public final static String FILTER_ASSIGNED_TO = "assignedTo";
    public final static String FILTER_CREATED_BY = "createdBy";
    /**
     * The value for this key goes through Integer.valueOf, so "2" matches PRIORITY_HIGH, while a
     * non-numeric value throws NumberFormatException.
     */
    public final static String FILTER_PRIORITY = "priority";

    private String description;
    private int estimatedHours;
    private Date estimationStart;
    private Date startDate;
    private Date endDate;
    private int priority;
    private String status;
    private String accomplishments;
    private String planned;
    private String issues;
    private int requiredHours;
    private String assignedTo;
    private boolean includeWeekends;

    public TaskSoapDO()
    {
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        // getDescription returns the makeSafe result rather than the argument, and
        // accomplishments, planned and issues follow the same rule.
        this.description = SoapSafeString.makeSafe(description);
    }

    public int getEstimatedHours()
    {
        return estimatedHours;
    }

    public void setEstimatedHours(int estimatedHours)
    {
        this.estimatedHours = estimatedHours;
    }

    public Date getEstimationStart()
    {
        // Cloning keeps the stored date private to this bean, so changing the returned Date leaves
        // the field as it was.
        return (estimationStart == null) ? null : (Date) estimationStart.clone();
    }

    public void setEstimationStart(Date estimationStart)
    {
        if (estimationStart == null)
        {
            this.estimationStart = null;
        }
        else
        {
            // Copying the millisecond value means a later change to the caller's Date doesn't
            // reach this bean.
            this.estimationStart = new Date(estimationStart.getTime());
        }
    }

    public Date getStartDate()
    {
        return (startDate == null) ? null : (Date) startDate.clone();
    }

    public void setStartDate(Date startDate)
    {
        if (startDate == null)
        {
            this.startDate = null;
        }
        else
        {
            this.startDate = new Date(startDate.getTime());
        }
    }

    public Date getEndDate()
    {
        return (endDate == null)? null : (Date) endDate.clone();
    }

    public void setEndDate(Date endDate)
    {
        if (endDate == null)
        {
            this.endDate = null;
        }
        else
        {
            this.endDate = new Date(endDate.getTime());
        }
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * Unlike the text fields, status and assignedTo are stored as given, without makeSafe.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getAccomplishments()
    {
        return accomplishments;
    }

    public void setAccomplishments(String accomplishments)
    {
        this.accomplishments = SoapSafeString.makeSafe(accomplishments);
    }

    public String getPlanned()
    {
        return planned;
    }

    public void setPlanned(String planned)
    {
        this.planned = SoapSafeString.makeSafe(planned);
    }

    public String getIssues()
    {
        return issues;
    }

    public void setIssues(String issues)
    {
        this.issues = SoapSafeString.makeSafe(issues);
    }

    public int getRequiredHours()
    {
        return requiredHours;
    }

    public void setRequiredHours(int requiredHours)
    {
        this.requiredHours = requiredHours;
    }

    public String getAssignedTo()
    {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo)
    {
        this.assignedTo = assignedTo;
    }

    public boolean getIncludeWeekends()
    {
        return includeWeekends;
    }

    public void setIncludeWeekends(boolean includeWeekends)
    {
        this.includeWeekends = includeWeekends;
    }

    public static void registerTypeMappings(Call call)
    {
        Class myClass              = TaskSoapDO.class;
        QName qn                   = SfQName.getQName(myClass);
        BeanSerializerFactory sf   = new BeanSerializerFactory(myClass, qn);
        BeanDeserializerFactory df = new BeanDeserializerFactory(myClass, qn);

        call.registerTypeMapping(myClass, qn, sf, df);

        // Maps this bean first, then the ItemSoapDO mappings it inherits.
        ItemSoapDO.registerTypeMappings(call);
    }
}
