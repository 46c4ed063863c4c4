package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.types.SfQName;
import com.galroto.ce.soap50.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A row of an Artifact2SoapList: the summary of one artifact, with effort,
 * planning folder and version information.
 */
public class Artifact2SoapRow {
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
     * Id of the planning folder of this artifact.
     */
    private String planningFolderId;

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
     * Estimated effort for this artifact.
     */
    private int estimatedEffort;

    /**
     * Actual effort spent on this artifact.
     */
    private int actualEffort;

    /**
     * Remaining effort on this artifact.
     */
    private int remainingEffort;

    /**
     * Version of this artifact.
     */
    private int version;

    /**
     * Whether effort values are summed up from child artifacts.
     */
    private boolean autosumming;

    /**
     * @return Returns the id.
     */
    public String getId() {
        // This class has no explicit constructor. BeanDeserializerFactory builds rows through the
        // implicit public no-argument one, so adding any other constructor means declaring a
        // no-argument one as well.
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
        // Priority, the effort values and version are primitive ints, so a row whose setters were
        // never called carries 0, and autosumming carries false. 0 cannot be told apart from an
        // unset value.
        return priority;
    }

    /**
     * @param priority The priority to set.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * @return Returns the projectPathString.
     */
    public String getProjectPathString() {
        // Property names come from the get/set pairs and become the XML element names, so renaming
        // a method changes the wire format. Here the group travels as artifactGroup, not as group
        // like in Artifact2SoapDO.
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
        // The project title, folder title, title and description pass through SoapSafeString. Ids,
        // path strings, group, status, category, customer, user names and full names are stored as
        // given.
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
     * @return Returns the planningFolderId.
     */
    public String getPlanningFolderId() {
        return planningFolderId;
    }

    /**
     * @param planningFolderId The planningFolderId to set.
     */
    public void setPlanningFolderId(String planningFolderId) {
        this.planningFolderId = planningFolderId;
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
        // Full names are stored as given, unlike the titles.
        this.submittedByFullname = submittedByFullname;
    }

    /**
     * @return Returns the submittedDate.
     */
    public Date getSubmittedDate() {
        // Returns a copy, so callers cannot change the stored date. Null when no submitted date is
        // set.
        if (submittedDate == null) {
            return null;
        }
        return (Date) submittedDate.clone();
    }

    /**
     * @param submittedDate The submittedDate to set.
     */
    public void setSubmittedDate(Date submittedDate) {
        if (submittedDate == null) {
            this.submittedDate = null;
        } else {
            // Stores a copy, so later changes to the caller's Date do not reach this row.
            this.submittedDate = new Date(submittedDate.getTime());
        }
    }

    /**
     * @return Returns the closeDate.
     */
    public Date getCloseDate() {
        // Same copy-on-read rule as the submitted date. Null when the artifact has no close date.
        if (closeDate == null) {
            return null;
        }
        return (Date) closeDate.clone();
    }

    /**
     * @param closeDate The closeDate to set.
     */
    public void setCloseDate(Date closeDate) {
        if (closeDate == null) {
            this.closeDate = null;
        } else {
            // Copied like the submitted date.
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
        if (lastModifiedDate == null) {
            return null;
        }
        // Returns a copy, so the last modified date held here changes only through the setter.
        return (Date) lastModifiedDate.clone();
    }

    /**
     * @param lastModifiedDate The lastModifiedDate to set.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        if (lastModifiedDate == null) {
            this.lastModifiedDate = null;
        } else {
            this.lastModifiedDate = new Date(lastModifiedDate.getTime());
        }
    }

    /**
     * @return Returns the estimatedEffort.
     */
    public int getEstimatedEffort() {
        return estimatedEffort;
    }

    /**
     * @param estimatedEffort The estimatedEffort to set.
     */
    public void setEstimatedEffort(int estimatedEffort) {
        this.estimatedEffort = estimatedEffort;
    }

    /**
     * @return Returns the actualEffort.
     */
    public int getActualEffort() {
        // Effort values are taken as given. Nothing here checks that actual and remaining effort
        // agree with the estimate.
        return actualEffort;
    }

    /**
     * @param actualEffort The actualEffort to set.
     */
    public void setActualEffort(int actualEffort) {
        this.actualEffort = actualEffort;
    }

    /**
     * @return Returns the remainingEffort.
     */
    public int getRemainingEffort() {
        return remainingEffort;
    }

    /**
     * @param remainingEffort The remainingEffort to set.
     */
    public void setRemainingEffort(int remainingEffort) {
        this.remainingEffort = remainingEffort;
    }

    /**
     * @return Returns the version.
     */
    public int getVersion() {
        // version is a plain int carried as given. Nothing in this class compares or increments
        // it.
        return version;
    }

    /**
     * @param version The version to set.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * @return Returns the autosumming.
     */
    public boolean getAutosumming() {
        // The flag is carried as given. The row's effort values are not recomputed from it here.
        return autosumming;
    }

    /**
     * @param autosumming The autosumming to set.
     */
    public void setAutosumming(boolean autosumming) {
        this.autosumming = autosumming;
    }

    /**
     * Registers this type with the given call.
     *
     * @param call the <code>Call</code> to register the types with
     */
    public static void registerTypeMappings(Call call) {
        // Only this type is registered because every property is a String, int, boolean or Date,
        // unlike Artifact2SoapDO, which also registers its dependent types. Serializer and
        // deserializer share the class and the QName from SfQName, so the row is written and read
        // under one XML type name.
        Class myClass = Artifact2SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
