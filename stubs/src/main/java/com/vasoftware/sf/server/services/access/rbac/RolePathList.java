/*
 * Stand-in for the core server (not part of this project): the paths of a role in one
 * repository, each path with the access the role has there, in the order they were put.
 */
package com.vasoftware.sf.server.services.access.rbac;

import com.vasoftware.sf.server.types.NamedValues;

public class RolePathList extends NamedValues {
}
