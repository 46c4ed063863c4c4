/*
 * Stand-in for the core server (not part of this project): a list of news post rows.
 */
package com.vasoftware.sf.server.services.news;

import java.util.ArrayList;

public class NewsPostList extends ArrayList {
}
