/*
 * Stand-in for the core server (not part of this project): the data of a role of a
 * project; its members (user names and group ids) are the store's members of its id.
 */
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.RoleType;

public class RoleDO extends ObjectDO {
    private ProjectPath mProjectPath;

    private String mTitle;

    public RoleDO() {
        super(RoleType.getType());
    }

    public ProjectPath getProjectPath() {
        return mProjectPath;
    }

    public void setProjectPath(ProjectPath projectPath) {
        mProjectPath = projectPath;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
