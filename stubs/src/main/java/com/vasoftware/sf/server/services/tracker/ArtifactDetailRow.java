/*
 * Stand-in for the core server (not part of this project): one artifact in a detailed
 * artifact list, with the columns of its artifact row that were selected (all when none
 * were), and always its id; it holds them by name.
 */
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.relationship.RelationshipDO;
import com.vasoftware.sf.server.types.ArtifactDependencyType;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ProjectKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ArtifactDetailRow extends HashMap {
    public ArtifactDetailRow(Map columns, Collection selectedColumns) {
        super(columns);
        if (selectedColumns != null) {
            keySet().retainAll(selectedColumns);
            put("id", columns.get("id"));
        }
    }

    public ArtifactKey getId() {
        return (ArtifactKey) get("id");
    }

    public String getTitle() {
        return (String) get("title");
    }

    public String getDescription() {
        return (String) get("description");
    }

    public String getStatus() {
        return (String) get("status");
    }

    public String getStatusClass() {
        return (String) get("statusClass");
    }

    public String getCategory() {
        return (String) get("category");
    }

    public String getCustomer() {
        return (String) get("customer");
    }

    public String getArtifactGroup() {
        return (String) get("artifactGroup");
    }

    public String getSubmittedByUsername() {
        return (String) get("submittedByUsername");
    }

    public String getSubmittedByFullname() {
        return (String) get("submittedByFullname");
    }

    public Date getSubmittedDate() {
        return (Date) get("submittedDate");
    }

    public Date getCloseDate() {
        return (Date) get("closeDate");
    }

    public String getAssignedToUsername() {
        return (String) get("assignedToUsername");
    }

    public String getAssignedToFullname() {
        return (String) get("assignedToFullname");
    }

    public Date getLastModifiedDate() {
        return (Date) get("lastModifiedDate");
    }

    public String getReportedInReleaseTitle() {
        return (String) get("reportedInReleaseTitle");
    }

    public String getResolvedInReleaseTitle() {
        return (String) get("resolvedInReleaseTitle");
    }

    public PlanningFolderKey getPlanningFolderId() {
        return (PlanningFolderKey) get("planningFolderId");
    }

    public String getPlanningFolderTitle() {
        return (String) get("planningFolderTitle");
    }

    public ProjectKey getProjectId() {
        return (ProjectKey) get("projectId");
    }

    public String getProjectTitle() {
        return (String) get("projectTitle");
    }

    public String getProjectPathString() {
        return (String) get("projectPathString");
    }

    public FolderKey getFolderId() {
        return (FolderKey) get("folderId");
    }

    public String getFolderTitle() {
        return (String) get("folderTitle");
    }

    public String getFolderPathString() {
        return (String) get("folderPathString");
    }

    public String getTrackerIcon() {
        return (String) get("trackerIcon");
    }

    public Integer getPriority() {
        return (Integer) get("priority");
    }

    public Integer getEstimatedEffort() {
        return (Integer) get("estimatedEffort");
    }

    public Integer getActualEffort() {
        return (Integer) get("actualEffort");
    }

    public Integer getRemainingEffort() {
        return (Integer) get("remainingEffort");
    }

    public Integer getVersion() {
        return (Integer) get("version");
    }

    public Boolean getAutosumming() {
        return (Boolean) get("autosumming");
    }

    /**
     * Returns the first artifact that this one depends on (its parent), or null.
     */
    public ArtifactKey getDependencyParent() {
        List dependencies = ObjectStore.getStore().list(ArtifactDependencyType.getType(), null, false);
        for (Iterator it = dependencies.iterator(); it.hasNext();) {
            RelationshipDO dependency = (RelationshipDO) it.next();
            if (dependency.getTargetKey().equals(getId())) {
                return (ArtifactKey) dependency.getOriginKey();
            }
        }
        return null;
    }

    /**
     * Returns the keys of the artifacts that depend on this one (its children).
     */
    public Collection getDependencyChildren() {
        List children = new ArrayList();
        List dependencies = ObjectStore.getStore().list(ArtifactDependencyType.getType(), null, false);
        for (Iterator it = dependencies.iterator(); it.hasNext();) {
            RelationshipDO dependency = (RelationshipDO) it.next();
            if (dependency.getOriginKey().equals(getId())) {
                children.add(dependency.getTargetKey());
            }
        }
        return children;
    }
}
