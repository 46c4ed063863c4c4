/*
 * Stand-in for the core server (not part of this project): a list of comment rows.
 */
package com.vasoftware.sf.server.services.comment;

import java.util.ArrayList;

public class CommentList extends ArrayList {
}
