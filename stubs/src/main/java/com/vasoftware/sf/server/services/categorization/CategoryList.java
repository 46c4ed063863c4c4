/*
 * Stand-in for the core server (not part of this project): a list of category rows.
 */
package com.vasoftware.sf.server.services.categorization;

import java.util.ArrayList;

public class CategoryList extends ArrayList {
}
