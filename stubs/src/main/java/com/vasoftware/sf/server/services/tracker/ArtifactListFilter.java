/*
 * Stand-in for the core server (not part of this project): the columns of artifact rows
 * that filters may name (see ArtifactRow).
 */
package com.vasoftware.sf.server.services.tracker;

import com.vasoftware.sf.common.filter.BooleanFilterable;
import com.vasoftware.sf.common.filter.FieldValueFilterable;
import com.vasoftware.sf.common.filter.FilterableCollection;

public class ArtifactListFilter extends FilterableCollection {
    public static final String TITLE = "title";

    public static final String STATUS_CLASS = "statusClass";

    public static final String ASSIGNED_TO_USERNAME = "assignedToUsername";

    public static final String SUBMITTED_BY_USERNAME = "submittedByUsername";

    public static final String PRIORITY = "priority";

    public static final String ESTIMATED_EFFORT = "estimatedEffort";

    public static final String ACTUAL_EFFORT = "actualEffort";

    public static final String REMAINING_EFFORT = "remainingEffort";

    public static final String LAST_MODIFIED_DATE = "lastModifiedDate";

    public static final String SUBMITTED_DATE = "submittedDate";

    public static final FieldValueFilterable STATUS = new FieldValueFilterable("status");

    public static final FieldValueFilterable CATEGORY = new FieldValueFilterable("category");

    public static final FieldValueFilterable CUSTOMER = new FieldValueFilterable("customer");

    public static final FieldValueFilterable ARTIFACT_GROUP = new FieldValueFilterable("artifactGroup");

    public static final BooleanFilterable AUTOSUMMING = new BooleanFilterable("autosumming");
}
