/*
 * Stand-in for the core server (not part of this project): the flex field columns of
 * detailed artifact rows that filters may name: "multiselect" for the multi-select
 * fields and, for each other kind of flex field, its prefix and a number up to the most
 * fields of that kind that a tracker holds.
 */
package com.vasoftware.sf.server.services.tracker;

public class ArtifactDetailArrangedListFilter extends ArtifactDetailListFilter {
    /** The most flex fields of one kind that a tracker holds. */
    public static final int FLEX_FIELDS_PER_KIND = 20;

    /** The member names of single-select, text, date and user fields start with these. */
    public static final String[] FLEX_PREFIXES = {"fv", "text", "date", "user"};

    public ArtifactDetailArrangedListFilter() {
        addName("multiselect");
        for (int i = 0; i < FLEX_PREFIXES.length; i++) {
            for (int n = 1; n <= FLEX_FIELDS_PER_KIND; n++) {
                addName(FLEX_PREFIXES[i] + n);
            }
        }
    }
}
