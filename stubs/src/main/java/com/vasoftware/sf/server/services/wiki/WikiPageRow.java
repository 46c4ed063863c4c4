/*
 * Stand-in for the core server (not part of this project): one wiki page in a wiki page
 * list.
 */
package com.vasoftware.sf.server.services.wiki;

import com.vasoftware.sf.server.types.WikiPageKey;

import java.io.Serializable;
import java.util.Date;

public class WikiPageRow implements Serializable {
    private WikiPageDO mWikiPage;

    public WikiPageRow(WikiPageDO wikiPage) {
        mWikiPage = wikiPage;
    }

    public WikiPageKey getId() {
        return (WikiPageKey) mWikiPage.getId();
    }

    public String getTitle() {
        return mWikiPage.getTitle();
    }

    public int getVersionNumber() {
        return mWikiPage.getWikiPageVersion();
    }

    public Date getDateVersionCreated() {
        return mWikiPage.getDateVersionCreated();
    }

    public String getVersionCreatedBy() {
        return mWikiPage.getVersionCreatedBy();
    }
}
