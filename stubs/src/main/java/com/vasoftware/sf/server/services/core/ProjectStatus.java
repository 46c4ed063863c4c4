/*
 * Stand-in for the core server (not part of this project): the status of a project.
 */
package com.vasoftware.sf.server.services.core;

import java.io.Serializable;

public class ProjectStatus implements Serializable {
    public static final ProjectStatus ACTIVE = new ProjectStatus("Active");

    private String mValue;

    private ProjectStatus(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
