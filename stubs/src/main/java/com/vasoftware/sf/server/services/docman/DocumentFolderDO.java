/*
 * Stand-in for the core server (not part of this project): the data of a document folder.
 */
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.DocumentFolderType;

public class DocumentFolderDO extends FolderDO {
    public DocumentFolderDO() {
        super(DocumentFolderType.getType());
    }
}
