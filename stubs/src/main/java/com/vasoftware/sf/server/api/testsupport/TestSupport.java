/*
 * Stand-in for the core server (not part of this project): the switches of a test
 * installation. This stand-in is no test installation, so every switch is off.
 */
package com.vasoftware.sf.server.api.testsupport;

import com.vasoftware.sf.server.types.UserSessionKey;

public class TestSupport {
    public boolean isDistortScmRequestKeysMode(UserSessionKey sessionKey) {
        return false;
    }
}
