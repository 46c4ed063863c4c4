/*
 * Stand-in for the core server (not part of this project): one category in a category list.
 */
package com.vasoftware.sf.server.services.categorization;

import com.vasoftware.sf.server.services.core.FolderRow;

public class CategoryRow extends FolderRow {
    public CategoryRow(CategoryDO category) {
        super(category);
    }
}
