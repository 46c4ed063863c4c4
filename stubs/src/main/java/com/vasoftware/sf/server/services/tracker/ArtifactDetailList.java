/*
 * Stand-in for the core server (not part of this project): a list of detailed artifact rows.
 */
package com.vasoftware.sf.server.services.tracker;

import java.util.ArrayList;

public class ArtifactDetailList extends ArrayList {
}
