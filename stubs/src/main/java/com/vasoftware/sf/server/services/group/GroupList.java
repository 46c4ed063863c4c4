/*
 * Stand-in for the core server (not part of this project): a list of group rows.
 */
package com.vasoftware.sf.server.services.group;

import java.util.ArrayList;

public class GroupList extends ArrayList {
}
