/*
 * Stand-in for the core server (not part of this project): the summary of one planning
 * folder over the artifacts placed in it: how many are open and closed, how many open ones
 * there are of each priority (0 to 5), and the estimated, actual and remaining effort of
 * the artifacts of each priority; with the folder's dates.
 */
package com.vasoftware.sf.server.services.planning;

import com.vasoftware.sf.server.services.tracker.ArtifactDO;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PlanningFolderSummaryRow implements Serializable {
    private Date mStartDate;

    private Date mEndDate;

    private int mTotalOpen;

    private int mTotalClosed;

    /** Open artifacts by priority. */
    private int[] mOpen = new int[6];

    /** Effort by priority. */
    private int[] mEstimated = new int[6];

    private int[] mActual = new int[6];

    private int[] mRemaining = new int[6];

    /**
     * Sums up the artifacts of the folder; an artifact whose status is of the class "Close"
     * is closed, any other open.
     */
    public PlanningFolderSummaryRow(PlanningFolderDO planningFolder, List artifacts) {
        mStartDate = planningFolder.getStartDate();
        mEndDate = planningFolder.getEndDate();
        for (Iterator it = artifacts.iterator(); it.hasNext();) {
            ArtifactDO artifact = (ArtifactDO) it.next();
            int priority = artifact.getPriority();
            if ("Close".equals(artifact.getStatusClass())) {
                mTotalClosed++;
            }
            else {
                mTotalOpen++;
                mOpen[priority]++;
            }
            mEstimated[priority] += artifact.getEstimatedEffort();
            mActual[priority] += artifact.getActualEffort();
            mRemaining[priority] += artifact.getRemainingEffort();
        }
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public int getTotalOpen() {
        return mTotalOpen;
    }

    public int getTotalClosed() {
        return mTotalClosed;
    }

    public int getOpenPriority0() {
        return mOpen[0];
    }

    public int getOpenPriority1() {
        return mOpen[1];
    }

    public int getOpenPriority2() {
        return mOpen[2];
    }

    public int getOpenPriority3() {
        return mOpen[3];
    }

    public int getOpenPriority4() {
        return mOpen[4];
    }

    public int getOpenPriority5() {
        return mOpen[5];
    }

    public int getEstimatedPriority0() {
        return mEstimated[0];
    }

    public int getEstimatedPriority1() {
        return mEstimated[1];
    }

    public int getEstimatedPriority2() {
        return mEstimated[2];
    }

    public int getEstimatedPriority3() {
        return mEstimated[3];
    }

    public int getEstimatedPriority4() {
        return mEstimated[4];
    }

    public int getEstimatedPriority5() {
        return mEstimated[5];
    }

    public int getActualPriority0() {
        return mActual[0];
    }

    public int getActualPriority1() {
        return mActual[1];
    }

    public int getActualPriority2() {
        return mActual[2];
    }

    public int getActualPriority3() {
        return mActual[3];
    }

    public int getActualPriority4() {
        return mActual[4];
    }

    public int getActualPriority5() {
        return mActual[5];
    }

    public int getRemainingPriority0() {
        return mRemaining[0];
    }

    public int getRemainingPriority1() {
        return mRemaining[1];
    }

    public int getRemainingPriority2() {
        return mRemaining[2];
    }

    public int getRemainingPriority3() {
        return mRemaining[3];
    }

    public int getRemainingPriority4() {
        return mRemaining[4];
    }

    public int getRemainingPriority5() {
        return mRemaining[5];
    }
}
