/*
 * Stand-in for the core server (not part of this project): a list of release file rows.
 */
package com.vasoftware.sf.server.services.frs;

import java.util.ArrayList;

public class FrsFileList extends ArrayList {
}
