/*
 * Stand-in for the core server (not part of this project): checks the links of a wiki
 * page for the user of a session. The plain rendering of WikiTranslator makes no links,
 * so nothing asks it.
 */
package com.vasoftware.sf.common.wiki;

import com.vasoftware.sf.server.services.wiki.WikiPageDO;
import com.vasoftware.sf.server.types.UserSessionKey;

public class SfLinkVerifier {
    private UserSessionKey mSessionKey;

    private WikiPageDO mWikiPage;

    public SfLinkVerifier(UserSessionKey sessionKey, WikiPageDO wikiPage) {
        mSessionKey = sessionKey;
        mWikiPage = wikiPage;
    }
}
