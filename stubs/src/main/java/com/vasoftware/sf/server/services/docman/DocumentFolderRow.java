/*
 * Stand-in for the core server (not part of this project): one document folder in a
 * document folder list.
 */
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.FolderRow;

public class DocumentFolderRow extends FolderRow {
    public DocumentFolderRow(DocumentFolderDO folder) {
        super(folder);
    }
}
