/*
 * Stand-in for the core server (not part of this project): the Categorization API. The
 * categories form one tree, under a root made when the API starts; the parent folder of a
 * category is its parent category. A project is listed in the categories it was added to,
 * and among the uncategorized projects while it is in none. Only a super user creates and
 * moves categories.
 */
package com.vasoftware.sf.server.api.categorization;

import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.configuration.SfConfiguration;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.api.template.Template;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.categorization.CategorizationServiceConstants;
import com.vasoftware.sf.server.services.categorization.CategoryDO;
import com.vasoftware.sf.server.services.categorization.CategoryList;
import com.vasoftware.sf.server.services.categorization.CategoryRow;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.ProjectRow;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.CategoryKey;
import com.vasoftware.sf.server.types.CategoryType;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Categorization {
    /** Set of category ids by project id. */
    private Map mProjectCategories = new HashMap();

    /**
     * Makes the root category, the first category that the store numbers.
     */
    public Categorization() {
        CategoryDO root = new CategoryDO();
        root.setTitle("Root Category");
        try {
            getStore().add(root, null,
                    SfConfiguration.getConfiguration().getProperty("admin.username"));
        }
        catch (ObjectAlreadyExistsException e) {
            throw new IllegalStateException(e);
        }
    }

    private ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    private void checkSuperUser(UserSessionKey sessionKey) throws RBACPermissionDeniedException {
        String username = getStore().getSessionUser(sessionKey);
        try {
            if (getStore().getUser(username).getIsSuperUser()) {
                return;
            }
        }
        catch (InvalidUsernameException e) {
            // no such user has no right
        }
        throw new RBACPermissionDeniedException(username + " may not change categories");
    }

    private CategoryDO getCategory(ObjectKey categoryId) throws NoSuchObjectException {
        return (CategoryDO) getStore().get(categoryId, CategoryDO.class);
    }

    /**
     * Returns the categories right under the parent, or at any depth under it when recursive.
     */
    private List listChildren(ObjectKey parentId, boolean recursive) {
        List result = new ArrayList();
        for (Iterator it = getStore().list(CategoryType.getType(), null, false).iterator(); it.hasNext();) {
            CategoryDO category = (CategoryDO) it.next();
            if (parentId.equals(category.getParentFolderId())) {
                result.add(category);
                if (recursive) {
                    result.addAll(listChildren(category.getId(), true));
                }
            }
        }
        return result;
    }

    private static CategoryList toCategoryList(Collection categories) {
        CategoryList result = new CategoryList();
        for (Iterator it = categories.iterator(); it.hasNext();) {
            result.add(new CategoryRow((CategoryDO) it.next()));
        }
        return result;
    }

    /**
     * Categorization is on where the settings' "categorization.enabled" says true.
     */
    public boolean isCategorizationEnabled(UserSessionKey sessionKey) {
        return "true".equals(SfConfiguration.getConfiguration().getProperty("categorization.enabled"));
    }

    /**
     * Creates a category under the parent. The name is made from the title: it must be a valid
     * name that no sibling's title gives too.
     */
    public CategoryDO createCategory(UserSessionKey sessionKey, CategoryKey parentId, String name,
                                     String title, String description)
        throws RBACPermissionDeniedException, NoSuchObjectException, InvalidNameException,
        ObjectAlreadyExistsException {
        checkSuperUser(sessionKey);
        getCategory(parentId);
        String categoryName = SfNameHandler.convertToValidSfName(title);
        if (categoryName == null) {
            throw new InvalidNameException(title);
        }
        for (Iterator it = listChildren(parentId, false).iterator(); it.hasNext();) {
            if (categoryName.equals(SfNameHandler.convertToValidSfName(((CategoryDO) it.next()).getTitle()))) {
                throw new ObjectAlreadyExistsException(title);
            }
        }
        CategoryDO category = new CategoryDO();
        category.setParentFolderId(parentId);
        category.setTitle(title);
        category.setDescription(description);
        getStore().add(category, null, getStore().getSessionUser(sessionKey));
        return category;
    }

    public CategoryDO getCategoryData(UserSessionKey sessionKey, CategoryKey categoryId)
        throws NoSuchObjectException {
        return getCategory(categoryId);
    }

    /**
     * Stores the title and description of the category; its place in the tree stays.
     */
    public void setCategoryData(UserSessionKey sessionKey, CategoryDO category)
        throws NoSuchObjectException, VersionMismatchException {
        CategoryDO stored = getCategory(category.getId());
        if (stored.getVersion() != category.getVersion()) {
            throw new VersionMismatchException(category.getId().getGuid());
        }
        stored.setTitle(category.getTitle());
        stored.setDescription(category.getDescription());
        getStore().update(stored, getStore().getSessionUser(sessionKey));
    }

    /**
     * Deletes the category with its subcategories; their projects leave them.
     */
    public synchronized void deleteCategory(UserSessionKey sessionKey, CategoryKey categoryId)
        throws NoSuchObjectException {
        CategoryDO category = getCategory(categoryId);
        if (categoryId.equals(CategorizationServiceConstants.ROOT_CATEGORY_ID)) {
            throw new SfSystemException("The root category cannot be deleted");
        }
        List categories = listChildren(categoryId, true);
        categories.add(category);
        for (Iterator it = categories.iterator(); it.hasNext();) {
            ObjectKey id = ((CategoryDO) it.next()).getId();
            getStore().remove(id);
            for (Iterator sets = mProjectCategories.values().iterator(); sets.hasNext();) {
                ((Set) sets.next()).remove(id.getGuid());
            }
        }
    }

    public CategoryList listCategories(UserSessionKey sessionKey) {
        return toCategoryList(getStore().list(CategoryType.getType(), null, false));
    }

    public CategoryList listSubcategories(UserSessionKey sessionKey, CategoryKey categoryId,
                                          boolean recursive)
        throws NoSuchObjectException {
        getCategory(categoryId);
        return toCategoryList(listChildren(categoryId, recursive));
    }

    /**
     * Moves the category with its subcategories under the destination, which may be neither
     * the category nor one under it; an unknown category is a system error.
     */
    public void moveCategory(UserSessionKey sessionKey, CategoryKey categoryId, CategoryKey dstCategoryId)
        throws RBACPermissionDeniedException {
        checkSuperUser(sessionKey);
        try {
            CategoryDO category = getCategory(categoryId);
            for (ObjectKey id = dstCategoryId; id != null; id = getCategory(id).getParentFolderId()) {
                if (id.equals(categoryId)) {
                    throw new SfSystemException("A category cannot move under itself");
                }
            }
            category.setParentFolderId(dstCategoryId);
            getStore().update(category, getStore().getSessionUser(sessionKey));
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    private Set getCategoryIds(ObjectKey projectId) {
        Set categoryIds = (Set) mProjectCategories.get(projectId.getGuid());
        if (categoryIds == null) {
            categoryIds = new LinkedHashSet();
            mProjectCategories.put(projectId.getGuid(), categoryIds);
        }
        return categoryIds;
    }

    public synchronized void addProjectToCategory(UserSessionKey sessionKey, ProjectKey projectId,
                                                  CategoryKey categoryId)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        getStore().get(projectId, ProjectDO.class);
        getCategory(categoryId);
        if (!getCategoryIds(projectId).add(categoryId.getGuid())) {
            throw new ObjectAlreadyExistsException(projectId.getGuid() + " in " + categoryId.getGuid());
        }
    }

    public synchronized void removeProjectFromCategory(UserSessionKey sessionKey, ProjectKey projectId,
                                                       CategoryKey categoryId)
        throws NoSuchObjectException {
        getStore().get(projectId, ProjectDO.class);
        getCategory(categoryId);
        if (!getCategoryIds(projectId).remove(categoryId.getGuid())) {
            throw new NoSuchObjectException(projectId.getGuid() + " in " + categoryId.getGuid());
        }
    }

    public synchronized CategoryList getProjectCategories(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        getStore().get(projectId, ProjectDO.class);
        List categories = new ArrayList();
        for (Iterator it = getCategoryIds(projectId).iterator(); it.hasNext();) {
            categories.add(getCategory(new CategoryKey((String) it.next())));
        }
        return toCategoryList(categories);
    }

    /**
     * Lists the projects (not the templates) that are in one of the categories, or in none
     * where the categories are null.
     */
    private ProjectList listProjects(Set categoryIds) {
        ProjectList result = new ProjectList();
        for (Iterator it = getStore().list(ProjectType.getType(), null, false).iterator(); it.hasNext();) {
            ProjectDO project = (ProjectDO) it.next();
            Set projectCategoryIds = getCategoryIds(project.getId());
            if (!project.getPath().getPathString().startsWith(Template.TEMPLATE_PATH_PREFIX)
                    && (categoryIds == null ? projectCategoryIds.isEmpty()
                            : !Collections.disjoint(projectCategoryIds, categoryIds))) {
                result.add(new ProjectRow(project));
            }
        }
        return result;
    }

    public synchronized ProjectList getCategoryProjects(UserSessionKey sessionKey, CategoryKey categoryId,
                                                        boolean includeSubcategories)
        throws NoSuchObjectException {
        getCategory(categoryId);
        Set categoryIds = new HashSet();
        categoryIds.add(categoryId.getGuid());
        if (includeSubcategories) {
            for (Iterator it = listChildren(categoryId, true).iterator(); it.hasNext();) {
                categoryIds.add(((CategoryDO) it.next()).getId().getGuid());
            }
        }
        return listProjects(categoryIds);
    }

    public synchronized ProjectList getUncategorizedProjects(UserSessionKey sessionKey) {
        return listProjects(null);
    }
}
