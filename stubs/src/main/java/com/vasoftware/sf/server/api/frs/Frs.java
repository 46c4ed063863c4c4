/*
 * Stand-in for the core server (not part of this project): the Frs API. It gets its
 * members with the service that calls them.
 */
package com.vasoftware.sf.server.api.frs;

import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.UserSessionKey;

public class Frs {
    /**
     * Nothing here reads download counts back, so none are kept.
     */
    public void incrementDownloadCount(UserSessionKey sessionKey, ReleaseKey releaseId) {
    }
}
