/*
 * Stand-in for the core server (not part of this project): the data of a news post.
 */
package com.vasoftware.sf.server.services.news;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.NewsPostType;

public class NewsPostDO extends ItemDO {
    private String mBody;

    public NewsPostDO() {
        super(NewsPostType.getType());
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }
}
