/*
 * Stand-in for the core server (not part of this project): the key of an item (an object that lives in a folder).
 */
package com.vasoftware.sf.server.types;

public class ItemKey extends ObjectKey {
    public ItemKey(String guid) {
        super(guid);
    }
}
