/*
 * Stand-in for the core server (not part of this project): one artifact in an artifact
 * list. It holds its columns by name: the artifact's values, the names and titles that
 * they lead to, "flexFields" and, for filters, the values of each flex field under the
 * field's member name.
 */
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.user.UserDO;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.FieldType;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class ArtifactRow extends HashMap {
    public ArtifactRow(ArtifactDO artifact) {
        ObjectStore store = ObjectStore.getStore();
        put("id", artifact.getId());
        put("title", artifact.getTitle());
        put("description", artifact.getDescription());
        put("status", artifact.getStatus());
        put("statusClass", artifact.getStatusClass());
        put("category", artifact.getCategory());
        put("customer", artifact.getCustomer());
        put("artifactGroup", artifact.getGroup());
        put("priority", new Integer(artifact.getPriority()));
        put("estimatedEffort", new Integer(artifact.getEstimatedEffort()));
        put("actualEffort", new Integer(artifact.getActualEffort()));
        put("remainingEffort", new Integer(artifact.getRemainingEffort()));
        put("version", new Integer(artifact.getVersion()));
        put("autosumming", Boolean.valueOf(artifact.getAutosumming()));
        put("submittedByUsername", artifact.getCreatedBy());
        put("submittedByFullname", getFullName(store, artifact.getCreatedBy()));
        put("submittedDate", artifact.getCreatedDate());
        put("closeDate", artifact.getCloseDate());
        put("lastModifiedDate", artifact.getLastModifiedDate());
        put("assignedToUsername", artifact.getAssignedTo());
        put("assignedToFullname", getFullName(store, artifact.getAssignedTo()));
        put("reportedInReleaseTitle", getTitle(store, artifact.getReleaseId()));
        put("resolvedInReleaseTitle", getTitle(store, artifact.getResolvedReleaseId()));
        put("planningFolderId", artifact.getPlanningFolderId());
        put("planningFolderTitle", getTitle(store, artifact.getPlanningFolderId()));
        put("projectId", artifact.getProjectId());
        put("projectPathString", artifact.getPath().getProjectPath().getPathString());
        put("folderId", artifact.getFolderId());
        put("folderPathString", artifact.getPath().getFolderPath().getPathString());
        try {
            put("projectTitle", ((ProjectDO) store.get(artifact.getProjectId().getGuid())).getTitle());
            TrackerDO tracker = (TrackerDO) store.get(artifact.getFolderId().getGuid());
            put("folderTitle", tracker.getTitle());
            put("trackerIcon", tracker.getIcon());
        }
        catch (NoSuchObjectException e) {
            // an artifact is not kept without its tracker and project
            throw new IllegalStateException(e);
        }
        ValueMap flexFields = artifact.getFlexFields() == null ? new ValueMap() : artifact.getFlexFields();
        put("flexFields", flexFields);
        for (Iterator it = store.list(FieldType.getType(), null, false).iterator(); it.hasNext();) {
            FieldDO field = (FieldDO) it.next();
            if (field.getFolderId().equals(artifact.getFolderId()) && !containsKey(field.getMemberName())
                    && !"multiselect".equals(field.getMemberName())) {
                put(field.getMemberName(), getTexts(store, flexFields.get(field.getName())));
            }
        }
    }

    private static String getFullName(ObjectStore store, String username) {
        try {
            return username == null ? null : store.getUser(username).getFullName();
        }
        catch (InvalidUsernameException e) {
            return null;
        }
    }

    private static String getTitle(ObjectStore store, ObjectKey folderId) {
        try {
            ObjectDO folder = folderId == null ? null : store.get(folderId.getGuid());
            return folder instanceof FolderDO ? ((FolderDO) folder).getTitle() : null;
        }
        catch (NoSuchObjectException e) {
            return null;
        }
    }

    /**
     * Returns the values of a flex field as texts, users by their names.
     */
    private static String[] getTexts(ObjectStore store, Object values) {
        Object[] array = values == null ? new Object[0] : (Object[]) values;
        String[] texts = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            texts[i] = String.valueOf(array[i]);
            if (array[i] instanceof UserKey) {
                try {
                    texts[i] = ((UserDO) store.get(texts[i])).getUsername();
                }
                catch (NoSuchObjectException e) {
                    // a user that is gone keeps its id
                }
            }
        }
        return texts;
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

    public int getPriority() {
        return ((Integer) get("priority")).intValue();
    }

    public int getEstimatedEffort() {
        return ((Integer) get("estimatedEffort")).intValue();
    }

    public int getActualEffort() {
        return ((Integer) get("actualEffort")).intValue();
    }

    public int getRemainingEffort() {
        return ((Integer) get("remainingEffort")).intValue();
    }

    public int getVersion() {
        return ((Integer) get("version")).intValue();
    }

    public boolean getAutosumming() {
        return ((Boolean) get("autosumming")).booleanValue();
    }
}
