/*
 * Holds one task's fields as a JavaBean so Apache Axis can carry it in a SOAP message. Callers
 * fill a row through the setters. Most setters store values as given, title and free-text setters
 * pass through SoapSafeString, and date setters and getters copy, so the row never shares a Date
 * object with its callers. registerTypeMappings binds the class to its qualified name on an Axis
 * Call, using bean serializer and deserializer factories that read and write the row through its
 * getter and setter pairs.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Defines a task row to transport over SOAP, as held by a TaskSoapList.
 */
public class TaskSoapRow
{
    /**
     * Id fields hold the guid strings of the keys and stay null when the RMI row has no key.
     */
    private String id;
    private String projectPath;
    private String projectTitle;
    private String projectId;
    private String folderId;
    private String folderPath;
    private String folderTitle;
    private String parentFolderId;
    private String createdByUsername;
    private String createdByFullName;
    private String title;
    private String description;
    private String status;
    /**
     * Numeric and boolean fields have no unset state, so a row whose setter was never called
     * carries 0 or false, which reads the same as an explicit 0 or false.
     */
    private int priority;
    private int estimatedHours;
    private int requiredHours;
    private Date startDate;
    private Date endDate;
    private String assignedToUsername;
    private String assignedToFullName;
    private String accomplished;
    private String planned;
    private String issues;
    private boolean includeWeekends;

    /**
     * Kept public and without arguments because the bean deserializer builds a row by creating an
     * empty instance and then calling the setters.
     */
    public TaskSoapRow()
    {
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getProjectPath()
    {
        return projectPath;
    }

    public void setProjectPath(String projectPath)
    {
        this.projectPath = projectPath;
    }

    public String getProjectTitle()
    {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle)
    {
        // Titles and free text pass through SoapSafeString before storage; ids, paths,
        // user names and the status are stored unchanged.
        this.projectTitle = SoapSafeString.makeSafe(projectTitle);
    }

    public String getProjectId()
    {
        return projectId;
    }

    public void setProjectId(String projectId)
    {
        this.projectId = projectId;
    }

    public String getFolderId()
    {
        return folderId;
    }

    public void setFolderId(String folderId)
    {
        this.folderId = folderId;
    }

    public String getFolderPath()
    {
        return folderPath;
    }

    public void setFolderPath(String folderPath)
    {
        this.folderPath = folderPath;
    }

    public String getFolderTitle()
    {
        return folderTitle;
    }

    public void setFolderTitle(String folderTitle)
    {
        this.folderTitle = SoapSafeString.makeSafe(folderTitle);
    }

    public String getParentFolderId()
    {
        return parentFolderId;
    }

    public void setParentFolderId(String parentFolderId)
    {
        this.parentFolderId = parentFolderId;
    }

    public String getCreatedByUsername()
    {
        return createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername)
    {
        this.createdByUsername = createdByUsername;
    }

    public String getCreatedByFullName()
    {
        return createdByFullName;
    }

    public void setCreatedByFullName(String createdByFullName)
    {
        // Full names, like user names, are stored as given without passing through SoapSafeString.
        this.createdByFullName = createdByFullName;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = SoapSafeString.makeSafe(title);
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = SoapSafeString.makeSafe(description);
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public int getEstimatedHours()
    {
        return estimatedHours;
    }

    public void setEstimatedHours(int estimatedHours)
    {
        this.estimatedHours = estimatedHours;
    }

    public int getRequiredHours()
    {
        return requiredHours;
    }

    public void setRequiredHours(int requiredHours)
    {
        this.requiredHours = requiredHours;
    }

    public Date getStartDate()
    {
        // Returns a clone, so a caller that changes the returned Date leaves the stored start date
        // unchanged; null means no start date was set.
        return (startDate == null) ? null : (Date) startDate.clone();
    }

    public void setStartDate(Date startDate)
    {
        // Copies the incoming Date by its millisecond value rather than keeping the caller's
        // object, so a caller that later calls setTime on its own Date does not move this row's
        // start date; null clears the field.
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
        // Follows the same copy-out rule as the start date.
        return (endDate == null) ? null : (Date) endDate.clone();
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

    public String getAssignedToUsername()
    {
        return assignedToUsername;
    }

    public void setAssignedToUsername(String assignedToUsername)
    {
        this.assignedToUsername = assignedToUsername;
    }

    public String getAssignedToFullName()
    {
        return assignedToFullName;
    }

    public void setAssignedToFullName(String assignedToFullName)
    {
        this.assignedToFullName = assignedToFullName;
    }

    public String getAccomplished()
    {
        return accomplished;
    }

    public void setAccomplished(String accomplished)
    {
        this.accomplished = SoapSafeString.makeSafe(accomplished);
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

    /**
     * Bean introspection pairs this get-prefixed boolean reader with setIncludeWeekends to form
     * the includeWeekends property that the serializers read and write.
     */
    public boolean getIncludeWeekends()
    {
        return includeWeekends;
    }

    public void setIncludeWeekends(boolean includeWeekends)
    {
        this.includeWeekends = includeWeekends;
    }

    /**
     * Must run on a Call before invoking any operation whose parameters or result include a
     * TaskSoapRow, so that Axis has a serializer and deserializer for the row type.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass              = TaskSoapRow.class;
        // One qualified name from SfQName goes to both factories and to the call, so outgoing and
        // incoming XML use the same type name for this class.
        QName qn                   = SfQName.getQName(myClass);
        BeanSerializerFactory sf   = new BeanSerializerFactory(myClass, qn);
        BeanDeserializerFactory df = new BeanDeserializerFactory(myClass, qn);

        call.registerTypeMapping(myClass, qn, sf, df);
    }
}
