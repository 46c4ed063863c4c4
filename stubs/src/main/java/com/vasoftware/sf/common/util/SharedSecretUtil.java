/*
 * Stand-in for the core server (not part of this project): gives the secret that the
 * SOAP layer shares with the core server, from the settings.
 */
package com.vasoftware.sf.common.util;

import com.vasoftware.sf.common.configuration.SfConfiguration;

public class SharedSecretUtil {
    public static char[] getSharedSecretAsCharArray() {
        return SfConfiguration.getConfiguration().getSoapSharedSecret().toCharArray();
    }
}
