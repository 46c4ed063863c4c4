/*
 * Stand-in for the core server (not part of this project): the columns of detailed
 * artifact rows that filters may name, besides those of artifact rows.
 */
package com.vasoftware.sf.server.services.tracker;

public class ArtifactDetailListFilter extends ArtifactListFilter {
    public static final String REPORTED_IN_RELEASE_TITLE = "reportedInReleaseTitle";

    public static final String RESOLVED_IN_RELEASE_TITLE = "resolvedInReleaseTitle";

    public static final String PLANNING_FOLDER_ID = "planningFolderId";
}
