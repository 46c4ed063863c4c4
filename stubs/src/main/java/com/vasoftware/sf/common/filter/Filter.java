/*
 * Stand-in for the core server (not part of this project): a condition that a list
 * method applies to the rows it returns. Each kind of filter extends this class and
 * gives back its field name, operator and value, or the filters it combines.
 */
package com.vasoftware.sf.common.filter;

import java.io.Serializable;

public abstract class Filter implements Serializable {
}
