/*
 * Stand-in for the core server (not part of this project): a list of rows of the reviews
 * that a user is asked for.
 */
package com.vasoftware.sf.server.services.docman;

import java.util.ArrayList;

public class OutstandingReviewList extends ArrayList {
}
