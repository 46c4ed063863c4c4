/*
 * Stand-in for the core server (not part of this project): groups given a role, a list of
 * role group rows (the SOAP layer marshals it as a group list or as group-role pairs).
 */
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.services.group.GroupList;

public class RoleGroupList extends GroupList {
}
