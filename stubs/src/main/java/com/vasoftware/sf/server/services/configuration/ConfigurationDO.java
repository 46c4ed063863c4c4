/*
 * Stand-in for the core server (not part of this project): the site settings that the
 * server hands out. The version comes from core-server.properties; otherwise the
 * stand-in's site is not hosted, checks passwords itself, sets no rules on the
 * associations of new documents and puts no limit on artifact lists. There are no
 * setters, since callers look the getters up by the setting's name.
 */
package com.vasoftware.sf.server.services.configuration;

import com.vasoftware.sf.common.configuration.SfConfiguration;

import java.io.Serializable;

public class ConfigurationDO implements Serializable {
    private String mVersion = SfConfiguration.getConfiguration().getProperty("server.version");

    private boolean mIsHostedMode = false;

    private boolean mIsUsingExternalUserAuthentication = false;

    private int mArtifactListLimit = Integer.MAX_VALUE;

    private boolean mRequireAssociationOnDocumentCreate = false;

    private boolean mRequireArtifactToBeOpenOnDocumentAssociation = false;

    private String mAllowedAssociationTypeOnDocumentCreate = null;

    /**
     * Returns the version of the server.
     */
    public String getVersion() {
        return mVersion;
    }

    public boolean getIsHostedMode() {
        return mIsHostedMode;
    }

    public boolean getIsUsingExternalUserAuthentication() {
        return mIsUsingExternalUserAuthentication;
    }

    /**
     * Returns the most artifacts that one artifact list holds.
     */
    public int getArtifactListLimit() {
        return mArtifactListLimit;
    }

    public boolean getRequireAssociationOnDocumentCreate() {
        return mRequireAssociationOnDocumentCreate;
    }

    public boolean getRequireArtifactToBeOpenOnDocumentAssociation() {
        return mRequireArtifactToBeOpenOnDocumentAssociation;
    }

    /**
     * Returns the type of object that a new document may be associated with, or null for
     * any.
     */
    public String getAllowedAssociationTypeOnDocumentCreate() {
        return mAllowedAssociationTypeOnDocumentCreate;
    }
}
