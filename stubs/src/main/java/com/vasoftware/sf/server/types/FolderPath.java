/*
 * Stand-in for the core server (not part of this project): the path of a folder, a
 * folder name under a project or under another folder.
 */
package com.vasoftware.sf.server.types;

public class FolderPath extends Path {
    private Path mParentPath;

    private String mFolderName;

    public FolderPath(ProjectPath projectPath, String folderName) {
        this((Path) projectPath, folderName);
    }

    public FolderPath(FolderPath parentPath, String folderName) {
        this((Path) parentPath, folderName);
    }

    private FolderPath(Path parentPath, String folderName) {
        mParentPath = parentPath;
        mFolderName = folderName;
    }

    /**
     * Parses "project/folder/.../folder".
     */
    public static FolderPath createFolderPathFromString(String path) {
        String[] names = path.split(SEPARATOR);
        if (names.length < 2) {
            throw new IllegalArgumentException("Not a folder path: " + path);
        }
        FolderPath folderPath = new FolderPath(new ProjectPath(names[0]), names[1]);
        for (int i = 2; i < names.length; i++) {
            folderPath = new FolderPath(folderPath, names[i]);
        }
        return folderPath;
    }

    public String getFolderName() {
        return mFolderName;
    }

    /**
     * Returns the path of the parent folder or project.
     */
    public Path getParentPath() {
        return mParentPath;
    }

    public String getPathString() {
        return mParentPath.getPathString() + SEPARATOR + mFolderName;
    }

    /**
     * Returns the path of the parent folder, or null where the parent is the project.
     */
    public FolderPath getParentFolderPath() {
        return mParentPath instanceof FolderPath ? (FolderPath) mParentPath : null;
    }

    /**
     * Returns the folder names below the project, each after the first behind a "/".
     */
    public String getFolderPathString() {
        FolderPath parent = getParentFolderPath();
        return parent == null ? mFolderName : parent.getFolderPathString() + SEPARATOR + mFolderName;
    }

    public ProjectPath getProjectPath() {
        return mParentPath.getProjectPath();
    }
}
