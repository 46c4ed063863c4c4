/*
 * Stand-in for the core server (not part of this project): a list of wiki page rows.
 */
package com.vasoftware.sf.server.services.wiki;

import java.util.ArrayList;

public class WikiPageList extends ArrayList {
}
