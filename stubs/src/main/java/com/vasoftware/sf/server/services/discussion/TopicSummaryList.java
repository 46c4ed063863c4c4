/*
 * Stand-in for the core server (not part of this project): the topics of a forum, one
 * folder row each.
 */
package com.vasoftware.sf.server.services.discussion;

import java.util.ArrayList;

public class TopicSummaryList extends ArrayList {
}
