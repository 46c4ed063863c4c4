/*
 * Stand-in for the core server (not part of this project): a list of detailed artifact
 * rows with their flex fields, which may be one page of a longer list.
 */
package com.vasoftware.sf.server.services.tracker;

public class ArtifactDetailArrangedList extends ArtifactDetailList {
    private int mFullListSize;

    /**
     * Returns the size of the whole list that this list is a page of.
     */
    public int getFullListSize() {
        return mFullListSize;
    }

    public void setFullListSize(int fullListSize) {
        mFullListSize = fullListSize;
    }
}
