/*
 * Stand-in for the core server (not part of this project): one page in a page list.
 */
package com.vasoftware.sf.server.services.page;

import com.vasoftware.sf.server.services.core.FolderRow;
import com.vasoftware.sf.server.types.PageKey;

public class PageRow extends FolderRow {
    private PageDO mPage;

    public PageRow(PageDO page) {
        super(page);
        mPage = page;
    }

    public PageKey getId() {
        return (PageKey) super.getId();
    }

    public boolean getVisible() {
        return mPage.getVisible();
    }

    public int getDisplayPosition() {
        return mPage.getDisplayPosition();
    }
}
