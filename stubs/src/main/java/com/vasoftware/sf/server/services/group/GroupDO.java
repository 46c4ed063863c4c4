/*
 * Stand-in for the core server (not part of this project): the data of a group of users.
 */
package com.vasoftware.sf.server.services.group;

import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.types.GroupType;

public class GroupDO extends ObjectDO {
    private String mFullName;

    private String mDescription;

    public GroupDO() {
        super(GroupType.getType());
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        mFullName = fullName;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
