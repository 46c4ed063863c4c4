/*
 * Stand-in for the core server (not part of this project): a list of planning folder
 * summary rows.
 */
package com.vasoftware.sf.server.services.planning;

import java.util.ArrayList;

public class PlanningFolderSummaryList extends ArrayList {
}
