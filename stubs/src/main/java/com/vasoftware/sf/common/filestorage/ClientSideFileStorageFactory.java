/*
 * Stand-in for the core server (not part of this project): gives the one file storage,
 * whose folder is "core-server-files" in the system's temp folder.
 */
package com.vasoftware.sf.common.filestorage;

import com.vasoftware.sf.server.types.UserSessionKey;

import java.io.File;

public class ClientSideFileStorageFactory {
    private static final RawFileStorage smStorage = new RawFileStorage(
            new File(System.getProperty("java.io.tmpdir"), "core-server-files"));

    public static RawFileStorage getFileStorage(UserSessionKey sessionKey) {
        return smStorage;
    }
}
