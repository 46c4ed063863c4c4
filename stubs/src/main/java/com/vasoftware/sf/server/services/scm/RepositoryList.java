/*
 * Stand-in for the core server (not part of this project): a list of repository rows.
 */
package com.vasoftware.sf.server.services.scm;

import java.util.ArrayList;

public class RepositoryList extends ArrayList {
}
