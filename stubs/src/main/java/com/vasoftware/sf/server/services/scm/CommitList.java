/*
 * Stand-in for the core server (not part of this project): a list of commit rows.
 */
package com.vasoftware.sf.server.services.scm;

import java.util.ArrayList;

public class CommitList extends ArrayList {
}
