/*
 * Stand-in for the core server (not part of this project): the visibility of a page
 * component, known by its number.
 */
package com.vasoftware.sf.server.common.pce;

import java.io.Serializable;

public class ComponentVisibility implements Serializable {
    private int mId;

    private ComponentVisibility(int id) {
        mId = id;
    }

    public static ComponentVisibility getVisibilityFromId(int id) {
        return new ComponentVisibility(id);
    }

    public int getId() {
        return mId;
    }
}
