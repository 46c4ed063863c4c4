/*
 * Stand-in for the core server (not part of this project): a list of forum rows.
 */
package com.vasoftware.sf.server.services.discussion;

import java.util.ArrayList;

public class ForumList extends ArrayList {
}
