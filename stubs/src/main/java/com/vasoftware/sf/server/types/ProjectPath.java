/*
 * Stand-in for the core server (not part of this project): the path of a project, its
 * unique name (for example "projects.demo").
 */
package com.vasoftware.sf.server.types;

public class ProjectPath extends Path {
    /** The branch that holds every project ("projects.name"). */
    public static final ProjectPath PROJECTS_BRANCH = new ProjectPath("projects");

    private String mPath;

    public ProjectPath(String path) {
        mPath = path;
    }

    public String getPathString() {
        return mPath;
    }

    public ProjectPath getProjectPath() {
        return this;
    }

    /**
     * Returns the path of the project's root folder.
     */
    public FolderPath getRootFolderPath() {
        return new FolderPath(this, "root");
    }
}
