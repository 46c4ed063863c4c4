/*
 * Stand-in for the core server (not part of this project): the key of a page component,
 * an item of a page.
 */
package com.vasoftware.sf.server.types;

public class PageComponentKey extends ItemKey {
    public PageComponentKey(String guid) {
        super(guid);
    }
}
