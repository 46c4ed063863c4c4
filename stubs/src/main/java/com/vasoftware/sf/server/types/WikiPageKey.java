/*
 * Stand-in for the core server (not part of this project): the key of a wiki page.
 */
package com.vasoftware.sf.server.types;

public class WikiPageKey extends ItemKey {
    public WikiPageKey(String guid) {
        super(guid);
    }
}
