/*
 * Stand-in for the core server (not part of this project): the data of a tracker, a
 * folder of artifacts under the project's tracker application folder.
 */
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.TrackerType;

public class TrackerDO extends FolderDO {
    private String mIcon;

    private AutoAssignDO mAutoAssignments = new AutoAssignDO();

    public TrackerDO() {
        super(TrackerType.getType());
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public AutoAssignDO getAutoAssignments() {
        return mAutoAssignments;
    }

    public void setAutoAssignments(AutoAssignDO autoAssignments) {
        mAutoAssignments = autoAssignments;
    }
}
