/*
 * Stand-in for the core server (not part of this project): the data of a post, an item
 * of a topic; a reply names the post it answers.
 */
package com.vasoftware.sf.server.services.discussion;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.PostKey;
import com.vasoftware.sf.server.types.PostType;

public class PostDO extends ItemDO {
    private String mContent;

    private String mStatus;

    private PostKey mReplyToId;

    public PostDO() {
        super(PostType.getType());
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public PostKey getReplyToId() {
        return mReplyToId;
    }

    public void setReplyToId(PostKey replyToId) {
        mReplyToId = replyToId;
    }
}
