/*
 * Stand-in for the core server (not part of this project): the members of a group, a list
 * of user rows (the SOAP layer marshals it as a user list).
 */
package com.vasoftware.sf.server.services.group;

import com.vasoftware.sf.server.services.user.UserList;

public class GroupMemberList extends UserList {
}
