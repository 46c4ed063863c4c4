/*
 * Stand-in for the core server (not part of this project): the path of an item, an item
 * name in a folder.
 */
package com.vasoftware.sf.server.types;

public class ItemPath extends Path {
    private FolderPath mFolderPath;

    private String mItemName;

    public ItemPath(FolderPath folderPath, String itemName) {
        mFolderPath = folderPath;
        mItemName = itemName;
    }

    /**
     * Parses "project/folder/.../folder/item".
     */
    public static ItemPath createItemPathFromString(String path) {
        int index = path.lastIndexOf(SEPARATOR);
        if (index < 0) {
            throw new IllegalArgumentException("Not an item path: " + path);
        }
        return new ItemPath(FolderPath.createFolderPathFromString(path.substring(0, index)),
                            path.substring(index + 1));
    }

    public FolderPath getFolderPath() {
        return mFolderPath;
    }

    public String getItemName() {
        return mItemName;
    }

    public String getPathString() {
        return mFolderPath.getPathString() + SEPARATOR + mItemName;
    }

    public ProjectPath getProjectPath() {
        return mFolderPath.getProjectPath();
    }
}
