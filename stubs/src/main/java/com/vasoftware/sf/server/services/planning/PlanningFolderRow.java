/*
 * Stand-in for the core server (not part of this project): one planning folder in a
 * planning folder list.
 */
package com.vasoftware.sf.server.services.planning;

import com.vasoftware.sf.server.services.core.FolderRow;

import java.util.Date;

public class PlanningFolderRow extends FolderRow {
    private PlanningFolderDO mPlanningFolder;

    public PlanningFolderRow(PlanningFolderDO planningFolder) {
        super(planningFolder);
        mPlanningFolder = planningFolder;
    }

    public Date getStartDate() {
        return mPlanningFolder.getStartDate();
    }

    public Date getEndDate() {
        return mPlanningFolder.getEndDate();
    }
}
