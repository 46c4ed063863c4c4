/*
 * Stand-in for the core server (not part of this project): the data of a document, an
 * item of a documents folder.
 */
package com.vasoftware.sf.server.services.docman;

import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.types.ObjectType;

public class DocumentDO extends ItemDO {
    public DocumentDO(ObjectType type) {
        super(type);
    }
}
