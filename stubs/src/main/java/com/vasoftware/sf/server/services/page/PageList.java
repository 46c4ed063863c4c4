/*
 * Stand-in for the core server (not part of this project): a list of page rows.
 */
package com.vasoftware.sf.server.services.page;

import java.util.ArrayList;

public class PageList extends ArrayList {
}
