/*
 * Stand-in for the core server (not part of this project): the key of a category.
 */
package com.vasoftware.sf.server.types;

public class CategoryKey extends FolderKey {
    public CategoryKey(String guid) {
        super(guid);
    }
}
