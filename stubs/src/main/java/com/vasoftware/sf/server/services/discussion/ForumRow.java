/*
 * Stand-in for the core server (not part of this project): one forum in a forum list.
 */
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.server.services.core.FolderRow;

public class ForumRow extends FolderRow {
    public ForumRow(ForumDO forum) {
        super(forum);
    }
}
