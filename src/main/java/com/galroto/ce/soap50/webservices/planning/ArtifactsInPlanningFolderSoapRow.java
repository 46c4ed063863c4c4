/*
 * Carries one artifact of a planning folder as a JavaBean whose getter and setter pairs Axis's
 * bean serializer and deserializer use once registerTypeMappings has been called on a Call; the
 * row marshaler fills it from an ArtifactDetailRow. Four text setters (project title, folder
 * title, title, description) pass values through SoapSafeString.makeSafe before storing, while the
 * rest store input as given. Dates are copied on the way in and out, and the children ids getter
 * never returns null.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * This is the row class that is used to represent a row in an
 * ArtifactsInPlanningFolderSoapList.
 */
public class ArtifactsInPlanningFolderSoapRow {

    /**
     * Guid of the artifact's key; the marshaler leaves it null when the source row has no id.
     */
    private String id;

    /**
     * Primitive, so a missing source priority arrives as 0 through the marshaler's null-to-zero
     * conversion and cannot be told apart from a real 0.
     */
    private int priority;

    private String projectPathString;

    private String projectTitle;

    /**
     * Guid of the owning project's key, set only when the source row has one.
     */
    private String projectId;

    private String folderPathString;

    private String folderTitle;

    /**
     * Guid of the folder key, null when the source row has none.
     */
    private String folderId;

    /**
     * Filled together with planningFolderTitle, and only when the source row has a planning folder
     * id; otherwise both stay null.
     */
    private String planningFolderId;

    private String planningFolderTitle;

    private String title;

    private String description;

    private String artifactGroup;

    private String status;

    private String statusClass;

    private String category;

    private String customer;

    private String submittedByUsername;

    private String submittedByFullname;

    private Date submittedDate;

    private Date closeDate;

    private String assignedToUsername;

    private String assignedToFullname;

    private Date lastModifiedDate;

    /**
     * The three effort fields, like version, are 0 when the source Integer was null.
     */
    private int estimatedEffort;

    private int actualEffort;

    private int remainingEffort;

    private String reportedInReleaseTitle;

    private String resolvedInReleaseTitle;

    private int version;

    /**
     * Guid of the artifact's dependency parent, null when it has none.
     */
    private String parentId;

    /**
     * Guids of the immediate dependency children in the order the source collection iterates; null
     * until set, which the getter hides.
     */
    private String[] childrenIds;

    /**
     * Not derived from childrenIds: the marshaler sets it true only when the children array it
     * built has at least one element, e.g. an empty source collection gives an empty array and
     * false, while a null collection gives no array and false.
     */
    private boolean hasChildren;

    private boolean autosumming;

    private String trackerIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        // Stores the makeSafe result, so the getter returns the processed string rather than the
        // caller's original; the same applies to folderTitle, title and description.
        this.projectTitle = SoapSafeString.makeSafe(projectTitle);
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getFolderPathString() {
        return folderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = SoapSafeString.makeSafe(folderTitle);
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getPlanningFolderId() {
        return planningFolderId;
    }

    public void setPlanningFolderId(String planningFolderId) {
        this.planningFolderId = planningFolderId;
    }

    public String getPlanningFolderTitle() {
        return planningFolderTitle;
    }

    public void setPlanningFolderTitle(String planningFolderTitle) {
        // Stored as given, without the makeSafe pass applied to the project and folder titles.
        this.planningFolderTitle = planningFolderTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = SoapSafeString.makeSafe(title);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = SoapSafeString.makeSafe(description);
    }

    public String getArtifactGroup() {
        return artifactGroup;
    }

    public void setArtifactGroup(String artifactGroup) {
        this.artifactGroup = artifactGroup;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusClass() {
        return statusClass;
    }

    public void setStatusClass(String statusClass) {
        this.statusClass = statusClass;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getSubmittedByUsername() {
        return submittedByUsername;
    }

    public void setSubmittedByUsername(String submittedByUsername) {
        this.submittedByUsername = submittedByUsername;
    }

    public String getSubmittedByFullname() {
        return submittedByFullname;
    }

    public void setSubmittedByFullname(String submittedByFullname) {
        this.submittedByFullname = submittedByFullname;
    }

    // Using copies of the date fields so the stored dates cannot be changed
    // from outside.
    public Date getSubmittedDate() {
        if (submittedDate == null) {
            return null;
        } else {
            // A null field is returned as null rather than cloned, since calling clone on null
            // would throw.
            return (Date) submittedDate.clone();
        }
    }

    public void setSubmittedDate(Date submittedDate) {
        if (submittedDate == null) {
            this.submittedDate = null;
        } else {
            // Copies by millisecond value, so the stored field is always a plain Date: passing a
            // java.sql.Timestamp with 123456789 nanos keeps only the 123 milliseconds.
            this.submittedDate = new Date(submittedDate.getTime());
        }
    }

    public Date getCloseDate() {
        if (closeDate == null) {
            return null;
        } else {
            return (Date) closeDate.clone();
        }
    }

    public void setCloseDate(Date closeDate) {
        if (closeDate == null) {
            this.closeDate = null;
        } else {
            this.closeDate = new Date(closeDate.getTime());
        }
    }

    public String getAssignedToUsername() {
        return assignedToUsername;
    }

    public void setAssignedToUsername(String assignedToUsername) {
        this.assignedToUsername = assignedToUsername;
    }

    public String getAssignedToFullname() {
        return assignedToFullname;
    }

    public void setAssignedToFullname(String assignedToFullname) {
        this.assignedToFullname = assignedToFullname;
    }

    // Using copies of the date fields so the stored dates cannot be changed
    // from outside.
    public Date getLastModifiedDate() {
        if (lastModifiedDate == null) {
            return null;
        } else {
            return (Date) lastModifiedDate.clone();
        }
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        if (lastModifiedDate == null) {
            this.lastModifiedDate = null;
        } else {
            // Same copy rule as the other dates; a null argument clears the field instead of
            // throwing.
            this.lastModifiedDate = new Date(lastModifiedDate.getTime());
        }
    }

    public int getEstimatedEffort() {
        return estimatedEffort;
    }

    public void setEstimatedEffort(int estimatedEffort) {
        this.estimatedEffort = estimatedEffort;
    }

    public int getActualEffort() {
        return actualEffort;
    }

    public void setActualEffort(int actualEffort) {
        this.actualEffort = actualEffort;
    }

    public int getRemainingEffort() {
        return remainingEffort;
    }

    public void setRemainingEffort(int remainingEffort) {
        this.remainingEffort = remainingEffort;
    }

    public String getReportedInReleaseTitle() {
        return reportedInReleaseTitle;
    }

    public void setReportedInReleaseTitle(String reportedInReleaseTitle) {
        this.reportedInReleaseTitle = reportedInReleaseTitle;
    }

    public String getResolvedInReleaseTitle() {
        return resolvedInReleaseTitle;
    }

    public void setResolvedInReleaseTitle(String resolvedInReleaseTitle) {
        this.resolvedInReleaseTitle = resolvedInReleaseTitle;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String[] getChildrenIds() {
        if (childrenIds == null) {
            // A new empty array per call when unset, so callers can loop without a null check; a
            // set array is returned as the same reference the setter stored, so changes to it
            // reach this row.
            return new String[0];
        }
        return childrenIds;
    }

    public void setChildrenIds(String[] childrenIds) {
        // Stores the caller's array reference without copying, unlike the date setters.
        this.childrenIds = childrenIds;
    }

    /**
     * The get prefix on a boolean still exposes a bean property named hasChildren to
     * introspection.
     */
    public boolean getHasChildren() {
        return this.hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public boolean getAutosumming() {
        return autosumming;
    }

    public void setAutosumming(boolean autosumming) {
        this.autosumming = autosumming;
    }

    public String getTrackerIcon() {
        return trackerIcon;
    }

    public void setTrackerIcon(String trackerIcon) {
        this.trackerIcon = trackerIcon;
    }

    public static void registerTypeMappings(Call call) {
        // Maps only this class to its qualified name from SfQName; the list class calls this after
        // its own registration so its rows can be serialized and deserialized.
        Class myClass = ArtifactsInPlanningFolderSoapRow.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
    }
}
