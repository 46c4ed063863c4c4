/*
 * Stand-in for the core server (not part of this project): a filter that an artifact
 * passes when one of its multi-select field values is a field value of the given ids.
 */
package com.vasoftware.sf.common.filter;

public class ArtifactMultiselectFilter extends Filter {
    private String[] mFieldValueIds;

    private ArtifactMultiselectFilter(String[] fieldValueIds) {
        mFieldValueIds = fieldValueIds;
    }

    public static ArtifactMultiselectFilter newInFilter(MultiselectFilterable filterable,
                                                        String[] fieldValueIds) {
        return new ArtifactMultiselectFilter(fieldValueIds);
    }

    public String[] getFieldValueIds() {
        return mFieldValueIds;
    }
}
