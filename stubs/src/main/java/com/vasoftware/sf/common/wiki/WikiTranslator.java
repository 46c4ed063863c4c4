/*
 * Stand-in for the core server (not part of this project): renders wiki text. The wiki
 * markup is not rebuilt here: the text is given back escaped as HTML.
 */
package com.vasoftware.sf.common.wiki;

public class WikiTranslator {
    private WikiContext mContext;

    public WikiTranslator(WikiContext context) {
        mContext = context;
    }

    public String translate(String wikiText) {
        StringBuffer html = new StringBuffer();
        for (int i = 0; i < wikiText.length(); i++) {
            char c = wikiText.charAt(i);
            switch (c) {
            case '&':
                html.append("&amp;");
                break;
            case '<':
                html.append("&lt;");
                break;
            case '>':
                html.append("&gt;");
                break;
            case '"':
                html.append("&quot;");
                break;
            default:
                html.append(c);
            }
        }
        return html.toString();
    }
}
