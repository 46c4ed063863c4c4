/*
 * Stand-in for the core server (not part of this project): a list of task group rows.
 */
package com.vasoftware.sf.server.services.taskmgr;

import java.util.ArrayList;

public class TaskGroupList extends ArrayList {
}
