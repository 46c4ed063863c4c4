/*
 * Stand-in for the core server (not part of this project): one tracker in a tracker list.
 */
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.services.core.FolderRow;

import java.util.Date;

public class TrackerRow extends FolderRow {
    private TrackerDO mTracker;

    private String mLastEditedByFullname;

    public TrackerRow(TrackerDO tracker, String lastEditedByFullname) {
        super(tracker);
        mTracker = tracker;
        mLastEditedByFullname = lastEditedByFullname;
    }

    public String getLastEditedByUsername() {
        return mTracker.getLastModifiedBy();
    }

    public String getLastEditedByFullname() {
        return mLastEditedByFullname;
    }

    public Date getLastEditedDate() {
        return mTracker.getLastModifiedDate();
    }

    public String getIcon() {
        return mTracker.getIcon();
    }
}
