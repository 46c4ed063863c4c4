/*
 * Stand-in for the core server (not part of this project): one order of the rows of a
 * data list.
 */
package com.vasoftware.sf.server.services.core;

import java.util.Comparator;

public interface DataListComparator extends Comparator {
}
