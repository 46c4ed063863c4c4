/*
 * Stand-in for the core server (not part of this project): the data of a planning folder,
 * a folder with a start and an end date. The display order places it among the planning
 * folders of its parent.
 */
package com.vasoftware.sf.server.services.planning;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.PlanningFolderType;

import java.util.Date;

public class PlanningFolderDO extends FolderDO {
    private Date mStartDate;

    private Date mEndDate;

    private int mDisplayOrder;

    public PlanningFolderDO() {
        super(PlanningFolderType.getType());
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }
}
