/*
 * Stand-in for the core server (not part of this project): a list of role rows.
 */
package com.vasoftware.sf.server.services.access.rbac;

import java.util.ArrayList;

public class RoleList extends ArrayList {
}
