/*
 * Stand-in for the core server (not part of this project): a list of project member rows.
 */
package com.vasoftware.sf.server.services.core;

import java.util.ArrayList;

public class ProjectMemberList extends ArrayList {
}
