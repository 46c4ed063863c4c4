/*
 * Stand-in for the core server (not part of this project): the key of a page, a folder
 * of the project pages application.
 */
package com.vasoftware.sf.server.types;

public class PageKey extends FolderKey {
    public PageKey(String guid) {
        super(guid);
    }
}
