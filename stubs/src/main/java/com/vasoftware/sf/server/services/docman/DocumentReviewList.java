/*
 * Stand-in for the core server (not part of this project): a list of review rows of a
 * document.
 */
package com.vasoftware.sf.server.services.docman;

import java.util.ArrayList;

public class DocumentReviewList extends ArrayList {
}
