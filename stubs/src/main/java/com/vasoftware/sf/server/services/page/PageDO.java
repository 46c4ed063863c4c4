/*
 * Stand-in for the core server (not part of this project): the data of a page, a folder
 * of the project pages application, with its place among the pages beside it.
 */
package com.vasoftware.sf.server.services.page;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.PageType;

public class PageDO extends FolderDO {
    private boolean mVisible;

    private int mDisplayPosition;

    private boolean mHomePage;

    public PageDO() {
        super(PageType.getType());
    }

    public boolean getVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public int getDisplayPosition() {
        return mDisplayPosition;
    }

    public void setDisplayPosition(int displayPosition) {
        mDisplayPosition = displayPosition;
    }

    /**
     * Tells whether this is the project's home page, which is not deleted.
     */
    public boolean getHomePage() {
        return mHomePage;
    }

    public void setHomePage(boolean homePage) {
        mHomePage = homePage;
    }
}
