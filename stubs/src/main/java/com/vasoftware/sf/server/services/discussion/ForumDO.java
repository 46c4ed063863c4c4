/*
 * Stand-in for the core server (not part of this project): the data of a forum, with
 * the settings of its mailing list.
 */
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.ForumType;

public class ForumDO extends FolderDO {
    private String mListName;

    private boolean mListEnabled;

    private String mPrefix;

    private String mFooter;

    public ForumDO() {
        super(ForumType.getType());
    }

    public String getListName() {
        return mListName;
    }

    public void setListName(String listName) {
        mListName = listName;
    }

    public boolean getListEnabled() {
        return mListEnabled;
    }

    public void setListEnabled(boolean listEnabled) {
        mListEnabled = listEnabled;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        mPrefix = prefix;
    }

    public String getFooter() {
        return mFooter;
    }

    public void setFooter(String footer) {
        mFooter = footer;
    }
}
