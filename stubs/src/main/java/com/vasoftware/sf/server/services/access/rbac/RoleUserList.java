/*
 * Stand-in for the core server (not part of this project): the users of a role, a list of
 * user rows (the SOAP layer marshals it as a user list).
 */
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.services.user.UserList;

public class RoleUserList extends UserList {
}
