/*
 * Stand-in for the core server (not part of this project): the type of artifacts, the
 * items of trackers.
 */
package com.vasoftware.sf.server.types;

public class ArtifactType extends ItemType {
    private static final ArtifactType TYPE = new ArtifactType();

    public static final OperationCategory CATEGORY_VIEW = new OperationCategory(TYPE, "view");

    public static final OperationCategory CATEGORY_EDIT = new OperationCategory(TYPE, "edit");

    public static final OperationCategory CATEGORY_DELETE = new OperationCategory(TYPE, "delete");

    private ArtifactType() {
        super("artifact", "artf", ArtifactKey.class, "tracker");
    }

    public static ArtifactType getType() {
        return TYPE;
    }
}
