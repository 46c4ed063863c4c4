/*
 * Stand-in for the core server (not part of this project): the server's settings, read
 * from core-server.properties on the class path (stubs/src/main/resources).
 */
package com.vasoftware.sf.common.configuration;

import com.vasoftware.sf.common.SfSystemException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SfConfiguration {
    private static SfConfiguration smConfiguration;

    private Properties mProperties = new Properties();

    private SfConfiguration() {
        InputStream in = SfConfiguration.class.getResourceAsStream("/core-server.properties");
        try {
            if (in != null) {
                mProperties.load(in);
                in.close();
            }
        }
        catch (IOException e) {
            throw new SfSystemException(e);
        }
    }

    public static synchronized SfConfiguration getConfiguration() {
        if (smConfiguration == null) {
            smConfiguration = new SfConfiguration();
        }
        return smConfiguration;
    }

    public String getProperty(String name) {
        return mProperties.getProperty(name, "");
    }

    public String getSoapSharedSecret() {
        return getProperty("soap.sharedSecret");
    }
}
