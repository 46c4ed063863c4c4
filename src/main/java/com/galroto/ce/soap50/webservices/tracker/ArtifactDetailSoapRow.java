package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.types.SoapFieldValues;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A row of an ArtifactDetailSoapList: the details of one artifact, including
 * release titles and flex fields.
 */
public class ArtifactDetailSoapRow {
    /**
     * Artifact id.
     */
    private String id;

    /**
     * Priority of this artifact.
     */
    private int priority;

    /**
     * Path string of the project the artifact belongs to.
     */
    private String projectPathString;

    /**
     * Title of the project the artifact belongs to.
     */
    private String projectTitle;

    /**
     * Id of the project the artifact belongs to.
     */
    private String projectId;

    /**
     * Path string of the tracker the artifact belongs to.
     */
    private String folderPathString;

    /**
     * Title of the tracker the artifact belongs to.
     */
    private String folderTitle;

    /**
     * Id of the tracker the artifact belongs to.
     */
    private String folderId;

    /**
     * Title of this artifact.
     */
    private String title;

    /**
     * Description of this artifact.
     */
    private String description;

    /**
     * Group of this artifact.
     */
    private String artifactGroup;

    /**
     * Status of this artifact.
     */
    private String status;

    /**
     * Status class (meaning) of the status.
     */
    private String statusClass;

    /**
     * Category of this artifact.
     */
    private String category;

    /**
     * Customer of this artifact.
     */
    private String customer;

    /**
     * Username of the one that submitted this artifact.
     */
    private String submittedByUsername;

    /**
     * Full name of the one that submitted this artifact.
     */
    private String submittedByFullname;

    /**
     * Date on which this artifact was submitted.
     */
    private Date submittedDate;

    /**
     * Date on which this artifact was closed.
     */
    private Date closeDate;

    /**
     * Username of the one this artifact is assigned to.
     */
    private String assignedToUsername;

    /**
     * Full name of the one this artifact is assigned to.
     */
    private String assignedToFullname;

    /**
     * Date on which this artifact was last modified.
     */
    private Date lastModifiedDate;

    /**
     * Estimated hours for this artifact.
     */
    private int estimatedHours;

    /**
     * Actual hours spent on this artifact.
     */
    private int actualHours;

    /**
     * Title of the release this artifact is reported in.
     */
    private String reportedInReleaseTitle;

    /**
     * Title of the release this artifact is resolved in.
     */
    private String resolvedInReleaseTitle;

    /**
     * Flex field values of this artifact.
     */
    private SoapFieldValues flexFields;

    /**
     * Version of this artifact.
     */
    private int version;

    /**
     * @return Returns the id.
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return Returns the priority.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @param priority The priority to set.
     */
    public void setPriority(int priority) {
        // Priority, the hour counts and version are primitive ints. An unset value reads and
        // serializes as 0, so a receiver cannot tell unset from zero.
        this.priority = priority;
    }

    /**
     * @return Returns the projectPathString.
     */
    public String getProjectPathString() {
        return projectPathString;
    }

    /**
     * @param projectPathString The projectPathString to set.
     */
    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    /**
     * @return Returns the projectTitle.
     */
    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * @param projectTitle The projectTitle to set.
     */
    public void setProjectTitle(String projectTitle) {
        // The project title passes through SoapSafeString.makeSafe, as do the folder title, title
        // and description. Path strings, ids, usernames, full names and release titles are stored
        // unchanged. Because the bean deserializer also calls these setters, incoming values are
        // filtered too.
        this.projectTitle = SoapSafeString.makeSafe(projectTitle);
    }

    /**
     * @return Returns the projectId.
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * @param projectId The projectId to set.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * @return Returns the folderPathString.
     */
    public String getFolderPathString() {
        return folderPathString;
    }

    /**
     * @param folderPathString The folderPathString to set.
     */
    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    /**
     * @return Returns the folderTitle.
     */
    public String getFolderTitle() {
        return folderTitle;
    }

    /**
     * @param folderTitle The folderTitle to set.
     */
    public void setFolderTitle(String folderTitle) {
        // The folder title is filtered like the project title, so the getter can differ from the
        // input.
        this.folderTitle = SoapSafeString.makeSafe(folderTitle);
    }

    /**
     * @return Returns the folderId.
     */
    public String getFolderId() {
        return folderId;
    }

    /**
     * @param folderId The folderId to set.
     */
    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    /**
     * @return Returns the title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title to set.
     */
    public void setTitle(String title) {
        // The artifact title is filtered before it is stored.
        this.title = SoapSafeString.makeSafe(title);
    }

    /**
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description to set.
     */
    public void setDescription(String description) {
        // The description is filtered like the titles.
        this.description = SoapSafeString.makeSafe(description);
    }

    /**
     * @return Returns the artifactGroup.
     */
    public String getArtifactGroup() {
        return artifactGroup;
    }

    /**
     * @param artifactGroup The artifactGroup to set.
     */
    public void setArtifactGroup(String artifactGroup) {
        this.artifactGroup = artifactGroup;
    }

    /**
     * @return Returns the status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status to set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return Returns the statusClass.
     */
    public String getStatusClass() {
        return statusClass;
    }

    /**
     * @param statusClass The statusClass to set.
     */
    public void setStatusClass(String statusClass) {
        this.statusClass = statusClass;
    }

    /**
     * @return Returns the category.
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category The category to set.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @return Returns the customer.
     */
    public String getCustomer() {
        return customer;
    }

    /**
     * @param customer The customer to set.
     */
    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * @return Returns the submittedByUsername.
     */
    public String getSubmittedByUsername() {
        return submittedByUsername;
    }

    /**
     * @param submittedByUsername The submittedByUsername to set.
     */
    public void setSubmittedByUsername(String submittedByUsername) {
        this.submittedByUsername = submittedByUsername;
    }

    /**
     * @return Returns the submittedByFullname.
     */
    public String getSubmittedByFullname() {
        return submittedByFullname;
    }

    /**
     * @param submittedByFullname The submittedByFullname to set.
     */
    public void setSubmittedByFullname(String submittedByFullname) {
        this.submittedByFullname = submittedByFullname;
    }

    /**
     * @return Returns the submittedDate.
     */
    public Date getSubmittedDate() {
        // This returns a copy, so a caller that changes the returned Date cannot alter this row. A
        // null field is returned as null, because there is nothing to clone.
        if (submittedDate == null) {
            return null;
        }
        return (Date) submittedDate.clone();
    }

    /**
     * @param submittedDate The submittedDate to set.
     */
    public void setSubmittedDate(Date submittedDate) {
        // A null argument clears the field instead of failing in getTime.
        if (submittedDate == null) {
            this.submittedDate = null;
        } else {
            // This stores a fresh plain Date built from the millisecond value, so later changes to
            // the caller's object do not reach this row. A Date subclass passed in is stored as a
            // plain Date.
            this.submittedDate = new Date(submittedDate.getTime());
        }
    }

    /**
     * @return Returns the closeDate.
     */
    public Date getCloseDate() {
        // This copies on the way out, like getSubmittedDate.
        if (closeDate == null) {
            return null;
        }
        return (Date) closeDate.clone();
    }

    /**
     * @param closeDate The closeDate to set.
     */
    public void setCloseDate(Date closeDate) {
        // Null clears the field, and any other value is copied, like setSubmittedDate.
        if (closeDate == null) {
            this.closeDate = null;
        } else {
            this.closeDate = new Date(closeDate.getTime());
        }
    }

    /**
     * @return Returns the assignedToUsername.
     */
    public String getAssignedToUsername() {
        return assignedToUsername;
    }

    /**
     * @param assignedToUsername The assignedToUsername to set.
     */
    public void setAssignedToUsername(String assignedToUsername) {
        this.assignedToUsername = assignedToUsername;
    }

    /**
     * @return Returns the assignedToFullname.
     */
    public String getAssignedToFullname() {
        return assignedToFullname;
    }

    /**
     * @param assignedToFullname The assignedToFullname to set.
     */
    public void setAssignedToFullname(String assignedToFullname) {
        this.assignedToFullname = assignedToFullname;
    }

    /**
     * @return Returns the lastModifiedDate.
     */
    public Date getLastModifiedDate() {
        // This copies on the way out, like the other dates, and null stays null.
        if (lastModifiedDate == null) {
            return null;
        }
        return (Date) lastModifiedDate.clone();
    }

    /**
     * @param lastModifiedDate The lastModifiedDate to set.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Null clears the field, and any other value is copied, so the row never shares a Date
        // with its caller.
        if (lastModifiedDate == null) {
            this.lastModifiedDate = null;
        } else {
            this.lastModifiedDate = new Date(lastModifiedDate.getTime());
        }
    }

    /**
     * @return Returns the estimatedHours.
     */
    public int getEstimatedHours() {
        return estimatedHours;
    }

    /**
     * @param estimatedHours The estimatedHours to set.
     */
    public void setEstimatedHours(int estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    /**
     * @return Returns the actualHours.
     */
    public int getActualHours() {
        return actualHours;
    }

    /**
     * @param actualHours The actualHours to set.
     */
    public void setActualHours(int actualHours) {
        this.actualHours = actualHours;
    }

    /**
     * @return Returns the reportedInReleaseTitle.
     */
    public String getReportedInReleaseTitle() {
        return reportedInReleaseTitle;
    }

    /**
     * @param reportedInReleaseTitle The reportedInReleaseTitle to set.
     */
    public void setReportedInReleaseTitle(String reportedInReleaseTitle) {
        // Unlike the project and artifact titles, release titles are not passed through makeSafe.
        this.reportedInReleaseTitle = reportedInReleaseTitle;
    }

    /**
     * @return Returns the resolvedInReleaseTitle.
     */
    public String getResolvedInReleaseTitle() {
        return resolvedInReleaseTitle;
    }

    /**
     * @param resolvedInReleaseTitle The resolvedInReleaseTitle to set.
     */
    public void setResolvedInReleaseTitle(String resolvedInReleaseTitle) {
        this.resolvedInReleaseTitle = resolvedInReleaseTitle;
    }

    /**
     * @return Returns the flexFields.
     */
    public SoapFieldValues getFlexFields() {
        // The stored reference is returned without a copy, so changes made through it show up in
        // this row.
        return flexFields;
    }

    /**
     * @param flexFields The flexFields to set.
     */
    public void setFlexFields(SoapFieldValues flexFields) {
        // The field keeps the caller's object, not a copy, which differs from how the date fields
        // are handled.
        this.flexFields = flexFields;
    }

    /**
     * @return Returns the version.
     */
    public int getVersion() {
        return version;
    }

    /**
     * @param version The version to set.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Registers this type with the given call, together with the SOAP types it
     * depends on.
     *
     * @param call the <code>Call</code> to register the types with
     */
    public static void registerTypeMappings(Call call) {
        // This registers this class under its SfQName name with bean serializer factories.
        Class myClass = ArtifactDetailSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The flexFields property is of type SoapFieldValues, which needs its own mapping before
        // rows holding it can be serialized. String, int and Date properties use the Axis
        // defaults.
        SoapFieldValues.registerTypeMappings(call);
    }
}
