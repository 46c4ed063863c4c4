/*
 * Stand-in for the core server (not part of this project): the key of a post.
 */
package com.vasoftware.sf.server.types;

public class PostKey extends ItemKey {
    public PostKey(String guid) {
        super(guid);
    }
}
