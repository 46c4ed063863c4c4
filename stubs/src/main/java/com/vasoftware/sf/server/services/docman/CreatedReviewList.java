/*
 * Stand-in for the core server (not part of this project): a list of rows of the reviews
 * that a user created.
 */
package com.vasoftware.sf.server.services.docman;

import java.util.ArrayList;

public class CreatedReviewList extends ArrayList {
}
