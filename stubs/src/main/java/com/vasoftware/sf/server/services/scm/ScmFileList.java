/*
 * Stand-in for the core server (not part of this project): the files of a commit, a list
 * of file rows.
 */
package com.vasoftware.sf.server.services.scm;

import java.util.ArrayList;

public class ScmFileList extends ArrayList {
}
