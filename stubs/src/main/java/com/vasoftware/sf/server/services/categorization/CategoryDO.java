/*
 * Stand-in for the core server (not part of this project): the data of a category, a folder
 * of no project whose parent folder is its parent category.
 */
package com.vasoftware.sf.server.services.categorization;

import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.types.CategoryType;

public class CategoryDO extends FolderDO {
    public CategoryDO() {
        super(CategoryType.getType());
    }
}
