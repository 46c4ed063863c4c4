/*
 * Stand-in for the core server (not part of this project): constants of the categorization
 * service.
 */
package com.vasoftware.sf.server.services.categorization;

import com.vasoftware.sf.server.types.CategoryKey;
import com.vasoftware.sf.server.types.CategoryType;

public class CategorizationServiceConstants {
    /** The root of the category tree: the first category that the store numbers. */
    public static final CategoryKey ROOT_CATEGORY_ID =
            new CategoryKey(CategoryType.getType().getPrefix() + "1001");
}
