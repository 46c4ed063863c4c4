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
 * Container for REMOTE (public) implementation of ArtifactDetailRow.
 */
public class ArtifactDetail2SoapRow {
    /**
     * Artifact Id.
     */
    private String id;

    /**
     * priority of this artifact.
     */
    private int priority;

    /**
     * ProjectPathString.
     */
    private String projectPathString;

    /**
     * ProjectTitle.
     */
    private String projectTitle;

    /**
     * Project tracker belongs to .
     */
    private String projectId;

    /**
     * folderPathString.
     */
    private String folderPathString;

    /**
     * FolderTitle.
     */
    private String folderTitle;

    /**
     * Folder the artifact belongs to .
     */
    private String folderId;

    /**
     * planningFolderId.
     */
    private String planningFolderId;

    /**
     * planningFolderTitle.
     */
    private String planningFolderTitle;

    /**
     * Title of this artifact.
     */
    private String title;

    /**
     * Description of this artifact.
     */
    private String description;

    /**
     * Name of the Parent of this artifact.
     */
    private String artifactGroup;

    /**
     * Status of this artifact.
     */
    private String status;

    /**
     * AttribStyle to be used for the status.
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
     * Fullname of the one that submitted this artifact.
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
     * Username of the one that was assigned this artifact.
     */
    private String assignedToUsername;

    /**
     * Fullname of the one that was assigned this artifact.
     */
    private String assignedToFullname;

    /**
     * Date on which this artifact was last modified.
     */
    private Date lastModifiedDate;

    /**
     * estimated effort session for this artifact
     */
    private int estimatedEffort;

    /**
     * actual effort put in session for this artifact
     */
    private int actualEffort;

    /**
     * remaining effort left on this artifact
     */
    private int remainingEffort;

    /**
     * title of the release this artifact is reported in
     */
    private String reportedInReleaseTitle;

    /**
     * title of the release this artifact is resolved in
     */
    private String resolvedInReleaseTitle;

    /**
     * FlexFields.
     */
    private SoapFieldValues flexFields;

    /**
     * Version of this artifact.
     */
    private int version;

	/**
	 * Autosumming
	 */
	private boolean autosumming;
	
	/**
	 * Stored and returned as given. It is set, for example, by
	 * ArtifactDependency2SoapRowMarshaler-style row conversion elsewhere.
	 */
	private String trackerIcon;

    /**
     * @return Returns the Id.
     */
    public String getId() {
        // Axis bean serialization finds properties through these getter/setter pairs. Renaming one
        // changes or drops the element on the wire.
        return id;
    }

    /**
     * @param id The Id to set.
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
        this.priority = priority;
    }

    /**
     * @return Returns the ProjectPathString.
     */
    public String getProjectPathString() {
        return projectPathString;
    }

    /**
     * @param ProjectPathString The ProjectPathString to set.
     */
    public void setProjectPathString(String ProjectPathString) {
        this.projectPathString = ProjectPathString;
    }

    /**
     * @return Returns the ProjectTitle.
     */
    public String getProjectTitle() {
        return projectTitle;
    }

    /**
     * @param ProjectTitle The ProjectTitle to set.
     */
    public void setProjectTitle(String ProjectTitle) {
        // Project title, folder title, title and description go through SoapSafeString.makeSafe
        // before being stored. Every other string here is stored exactly as passed in.
        this.projectTitle = SoapSafeString.makeSafe(ProjectTitle);
    }

    /**
     * @return Returns the ProjectId .
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * @param Project The Project tracker belongs to .
     */
    public void setProjectId(String Project) {
        this.projectId = Project;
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
        // Stored as given, without SoapSafeString.
        this.folderPathString = folderPathString;
    }

    /**
     * @return Returns the FolderTitle.
     */
    public String getFolderTitle() {
        return folderTitle;
    }

    /**
     * @param folderTitle The FolderTitle to set.
     */
    public void setFolderTitle(String folderTitle) {
        this.folderTitle = SoapSafeString.makeSafe(folderTitle);
    }

    /**
     * @return Returns the FolderId .
     */
    public String getFolderId() {
        return folderId;
    }

    /**
     * @param fId The Folder the artifact belongs to .
     */
    public void setFolderId(String fId) {
        this.folderId = fId;
    }


    /**
     * @return Returns the planningFolderId .
     */
    public String getPlanningFolderId() {
        return planningFolderId;
    }

    /**
     * @param planningFolderId  The planning folder for the artifact .
     */
    public void setPlanningFolderId(String planningFolderId) {
        this.planningFolderId = planningFolderId;
    }

    /**
     * @return Returns the planningFolderTitle .
     */
    public String getPlanningFolderTitle() {
        return planningFolderTitle;
    }

    /**
     * @param planningFolderTitle  The planning folder for the artifact .
     */
    public void setPlanningFolderTitle(String planningFolderTitle) {
        // Stored as given, without SoapSafeString.
        this.planningFolderTitle = planningFolderTitle;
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
     * @return Returns the group.
     */
    public String getArtifactGroup() {
        return artifactGroup;
    }

    /**
     * @param group The group to set.
     */
    public void setArtifactGroup(String group) {
        this.artifactGroup = group;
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
    	// Returns a copy, so callers cannot change the stored date through the returned object. A
    	// null date stays null.
    	if (submittedDate == null) {
    		return null;
    	}
        return (Date)submittedDate.clone();
    }

    /**
     * @param submittedDate The submittedDate to set.
     */
    public void setSubmittedDate(Date submittedDate) {
    	if (submittedDate == null) {
    		this.submittedDate = null;
    	} else {
    		// The copy keeps only the millisecond value. A java.sql.Timestamp passed in is stored
    		// as a plain Date, and its sub-millisecond part is lost.
    		this.submittedDate = new Date(submittedDate.getTime());
    	}
    }

    /**
     * @return Returns the closeDate.
     */
    public Date getCloseDate() {
    	// Returns a copy. A null close date stays null.
    	if (closeDate == null) {
    		return null;
    	}
        return (Date)closeDate.clone();
    }

    /**
     * @param closeDate The closeDate to set.
     */
    public void setCloseDate(Date closeDate) {
    	if (closeDate == null) {
    		this.closeDate = null;
    	} else {
    		// Copied by milliseconds, so later changes to the caller's Date do not affect this
    		// row.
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
    	// Returns a copy. A null date stays null.
    	if (lastModifiedDate == null) {
    		return null;
    	}
        return (Date)lastModifiedDate.clone();
    }

    /**
     * @param lastModifiedDate The lastModifiedDate to set.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
    	if (lastModifiedDate == null) {
    		this.lastModifiedDate = null;
    	} else {
    		// Copied by milliseconds, so later changes to the caller's Date do not affect this
    		// row.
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
        // The effort and priority fields are plain ints. An unset value reads as 0 and cannot be
        // told apart from a real 0.
        this.estimatedEffort = estimatedEffort;
    }

    /**
     * @return Returns the actualEffort.
     */
    public int getActualEffort() {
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
     * @return Returns the reportedInReleaseTitle.
     */
    public String getReportedInReleaseTitle() {
        return reportedInReleaseTitle;
    }

    /**
     * @param reportedInReleaseTitle The reportedInReleaseTitle to set.
     */
    public void setReportedInReleaseTitle(String reportedInReleaseTitle) {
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
        // Unlike the dates, flexFields is stored and returned by reference, so changes made
        // through either side show in this row.
        return flexFields;
    }

    /**
     * @param flexFields The flexFields to set.
     */
    public void setFlexFields(SoapFieldValues flexFields) {
        this.flexFields = flexFields;
    }

    /**
     * @return Returns the Version.
     */
    public int getVersion() {
        return version;
    }

    /**
     * @param version The Version to set.
     */
    public void setVersion(int version) {
        this.version = version;
    }


    /**
     * Get Autosumming
	 */
	public boolean getAutosumming() {
	    // A boolean getter named get rather than is. JavaBeans introspection accepts both, so the
	    // bean property is still named autosumming.
	    return autosumming;
	}

	/**
	 * Set Autosumming.
	 */
	public void setAutosumming(boolean sumfields) {
	    autosumming = sumfields;	
	}
	
    public String getTrackerIcon() {
		return trackerIcon;
	}

	public void setTrackerIcon(String trackerIcon) {
		this.trackerIcon = trackerIcon;
	}

	/**
	 * Registers this row type and SoapFieldValues, the type of flexFields. String, int, boolean
	 * and Date use the standard Axis mappings.
	 */
	public static void registerTypeMappings(Call call) {
        // Mapping for this class
        Class myClass = ArtifactDetail2SoapRow.class;
        QName name = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, name, new BeanSerializerFactory(myClass, name),
                new BeanDeserializerFactory(myClass, name));

        // And register mappings for helper classes
        SoapFieldValues.registerTypeMappings(call);
    }
}
