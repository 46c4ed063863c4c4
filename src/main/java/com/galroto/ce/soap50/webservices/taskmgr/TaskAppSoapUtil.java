/*
 * Finds, for a folder below the task application folder, the ancestor that sits directly under
 * that application folder.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.TaskMgrApplication;

public abstract class TaskAppSoapUtil {

    public static FolderPath getBaseFolderPath (FolderPath folderPath) {

        // walk up to the folder directly below the task application folder

        String taskApplicationFolderPathString = TaskMgrApplication.getApplicationFolderPathAsString();

        // The loop stops when the parent matches the application folder's path string. A folder
        // already directly below that folder is returned unchanged.
        while (!folderPath.getParentFolderPath().getFolderPathString().equals(taskApplicationFolderPathString)) {
            folderPath = folderPath.getParentFolderPath();
        }
        return folderPath;
    }
}
