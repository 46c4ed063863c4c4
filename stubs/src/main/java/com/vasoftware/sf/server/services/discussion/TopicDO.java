/*
 * Stand-in for the core server (not part of this project): the data of a topic, the
 * folder of a forum that holds the posts of one thread.
 */
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.TopicType;

public class TopicDO extends FolderDO {
    public TopicDO() {
        super(TopicType.getType());
    }
}
