/*
 * Stand-in for the core server (not part of this project): a list of transition rows.
 */
package com.vasoftware.sf.server.services.field;

import java.util.ArrayList;

public class TransitionList extends ArrayList {
}
