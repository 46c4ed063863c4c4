/*
 * Stand-in for the core server (not part of this project): one dependency in a
 * dependency list, from a parent artifact (origin) to a child (target), with whether the
 * asking user may view both, and the icon of the tracker of the artifact listed.
 */
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.server.types.ArtifactKey;

import java.io.Serializable;

public class ArtifactDependencyRow implements Serializable {
    private ArtifactDO mOrigin;

    private ArtifactDO mTarget;

    private String mForwardDescription;

    private String mTrackerIcon;

    private boolean mHasViewPermission;

    public ArtifactDependencyRow(ArtifactDO origin, ArtifactDO target, String forwardDescription,
                                 String trackerIcon, boolean hasViewPermission) {
        mOrigin = origin;
        mTarget = target;
        mForwardDescription = forwardDescription;
        mTrackerIcon = trackerIcon;
        mHasViewPermission = hasViewPermission;
    }

    public ArtifactKey getOriginId() {
        return mOrigin.key();
    }

    public ArtifactKey getTargetId() {
        return mTarget.key();
    }

    public String getOriginTitle() {
        return mOrigin.getTitle();
    }

    public String getTargetTitle() {
        return mTarget.getTitle();
    }

    public String getOriginStatus() {
        return mOrigin.getStatus();
    }

    public String getTargetStatus() {
        return mTarget.getStatus();
    }

    public String getOriginStatusClass() {
        return mOrigin.getStatusClass();
    }

    public String getTargetStatusClass() {
        return mTarget.getStatusClass();
    }

    public String getForwardDescription() {
        return mForwardDescription;
    }

    public String getTrackerIcon() {
        return mTrackerIcon;
    }

    public boolean getHasViewPermission() {
        return mHasViewPermission;
    }
}
