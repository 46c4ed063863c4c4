/*
 * Stand-in for the core server (not part of this project): the statistics API. Nothing
 * here reads download statistics back, so counting a download keeps nothing.
 */
package com.vasoftware.sf.server.api.statistics;

import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;

public class Statistics {
    public void countDocumentDownload(UserSessionKey sessionKey, ProjectPath projectPath) {
    }
}
