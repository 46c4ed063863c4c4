/*
 * Stand-in for the core server (not part of this project): the data of a role. A role
 * belongs to the project it was created in and holds its operation clusters (each with
 * the resources it is restricted to), its paths in repositories, and the groups it is
 * given to in each project. Its users are the store's members of the role.
 */
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.RoleType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoleDO extends ObjectDO {
    private String mTitle;

    private String mDescription;

    private ProjectKey mProjectId;

    private ProjectPath mCreatedInProject;

    /** List of resources by cluster name. */
    private Map mClusters = new LinkedHashMap();

    /** RolePathList by repository id. */
    private Map mPaths = new LinkedHashMap();

    /** Set of group ids by project path string. */
    private Map mGroups = new LinkedHashMap();

    public RoleDO() {
        super(RoleType.getType());
    }

    public RoleKey key() {
        return (RoleKey) getId();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public ProjectKey getProjectId() {
        return mProjectId;
    }

    public void setProjectId(ProjectKey projectId) {
        mProjectId = projectId;
    }

    public ProjectPath getCreatedInProject() {
        return mCreatedInProject;
    }

    public void setCreatedInProject(ProjectPath createdInProject) {
        mCreatedInProject = createdInProject;
    }

    public Map getClusters() {
        return mClusters;
    }

    public Map getPaths() {
        return mPaths;
    }

    public Map getGroups() {
        return mGroups;
    }

    /**
     * Returns the ids of the groups the role is given to in the project.
     */
    public Set getGroups(ProjectPath projectPath) {
        Set groups = (Set) mGroups.get(projectPath.getPathString());
        if (groups == null) {
            groups = new LinkedHashSet();
            mGroups.put(projectPath.getPathString(), groups);
        }
        return groups;
    }

    /**
     * Copies the clusters, paths and groups too, so that they are stored only when set.
     */
    public ObjectDO copy() {
        RoleDO copy = (RoleDO) super.copy();
        copy.mClusters = new LinkedHashMap();
        for (Iterator it = mClusters.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            copy.mClusters.put(entry.getKey(), new ArrayList((List) entry.getValue()));
        }
        copy.mPaths = new LinkedHashMap(mPaths);
        copy.mGroups = new LinkedHashMap();
        for (Iterator it = mGroups.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            copy.mGroups.put(entry.getKey(), new LinkedHashSet((Set) entry.getValue()));
        }
        return copy;
    }
}
