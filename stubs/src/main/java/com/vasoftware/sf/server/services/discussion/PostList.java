/*
 * Stand-in for the core server (not part of this project): a list of post rows.
 */
package com.vasoftware.sf.server.services.discussion;

import java.util.ArrayList;

public class PostList extends ArrayList {
}
