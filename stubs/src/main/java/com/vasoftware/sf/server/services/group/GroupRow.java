/*
 * Stand-in for the core server (not part of this project): one group in a group list.
 */
package com.vasoftware.sf.server.services.group;

import com.vasoftware.sf.server.types.GroupKey;

import java.io.Serializable;

public class GroupRow implements Serializable {
    private GroupDO mGroup;

    public GroupRow(GroupDO group) {
        mGroup = group;
    }

    public GroupKey getId() {
        return (GroupKey) mGroup.getId();
    }

    public String getFullName() {
        return mGroup.getFullName();
    }

    public String getDescription() {
        return mGroup.getDescription();
    }
}
