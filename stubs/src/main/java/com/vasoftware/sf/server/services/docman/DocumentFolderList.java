/*
 * Stand-in for the core server (not part of this project): a list of document folder
 * rows.
 */
package com.vasoftware.sf.server.services.docman;

import java.util.ArrayList;

public class DocumentFolderList extends ArrayList {
}
