/*
 * Exposes category-tree and project-categorization operations to SOAP clients: each method
 * validates the session, applies a permission gate where needed, wraps string IDs in key objects,
 * calls the categorization service and marshals the result into SOAP types. Every public method
 * calls checkAndSaveSessionId first, before getSessionKey, isSuperUser or any permission check.
 * Service exceptions are translated into the matching SOAP faults, with SfSystemException becoming
 * SystemFault. Creating, editing, deleting and moving categories is refused outright to
 * non-super-users, while adding or removing a project also admits callers who pass a project-level
 * admin check.
 */
package com.galroto.ce.soap50.webservices.categorization;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.webservices.WebService;
import com.galroto.ce.soap50.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap50.webservices.cemain.ProjectSoapListMarshaler;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.categorization.CategorizationServiceConstants;
import com.vasoftware.sf.server.services.categorization.CategoryDO;
import com.vasoftware.sf.server.services.categorization.CategoryList;
import com.vasoftware.sf.server.services.core.ProjectList;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.types.CategoryKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;

/**
 * Implementation of the WSDL interface. This layer is a thin-wrapper.
 * It only performs type conversions and Exception mapping.
 */
public class CategorizationAppSoap extends WebService implements
        ICategorizationAppSoap {

    /**
     * Reports whether categorization is switched on, with no permission check beyond a valid
     * session; the only service exception translated here is SfSystemException, which becomes
     * SystemFault.
     */
    public boolean isCategorizationEnabled(String sessionId) throws InvalidSessionFault,
            SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Perform the services
            return getCategorization().isCategorizationEnabled(getSessionKey());

        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Creates a child under the category named by parentId and returns it in SOAP form; the third
     * argument to the service call is passed as null.
     */
    public CategorySoapDO createCategory(String sessionId, String parentId,
            String title, String description) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            ObjectAlreadyExistsFault {
        try {
            checkAndSaveSessionId(sessionId);

            // The super-user gate runs before any key is built or the service is called, so a
            // non-super-user gets this fault without touching the service; a denial raised by the
            // service itself still surfaces as PermissionDeniedFault through the
            // RBACPermissionDeniedException catch below.
            if (!isSuperUser()) {
                throw new PermissionDeniedFault("Only Super-users can create new categories.");
            }

            // Perform the operation(s)
            CategoryKey parentKey = new CategoryKey(parentId);

            CategoryDO rmiDO = getCategorization().createCategory(getSessionKey(),
                    parentKey, null, title, description);

            // The cast relies on the category marshaler returning a CategorySoapDO for a
            // CategoryDO input.
            return (CategorySoapDO) CategorySoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
        } catch (ObjectAlreadyExistsException e) {
            // A title clash reported by the service reaches the client as ObjectAlreadyExistsFault
            // rather than a generic SystemFault.
            throw new ObjectAlreadyExistsFault(e);
        } catch (InvalidNameException e) {
            // InvalidNameException is reported to SOAP clients as a SystemFault.
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            // Raised when parentId does not name an existing category, for example a mistyped ID.
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Fetches one category by ID; any caller with a valid session may read it, since no super-user
     * or permission check is made.
     */
    public CategorySoapDO getCategoryData(String sessionId, String categoryId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Perform the operation(s)
            CategoryKey categoryKey = new CategoryKey(categoryId);

            CategoryDO rmiDO = getCategorization().getCategoryData(getSessionKey(),
                    categoryKey);

            return (CategorySoapDO) CategorySoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns the root category of the category tree.
     *
     * @return the root category
     */
    public CategorySoapDO getRootCategoryData(String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        // Same path as getCategoryData, except the key comes from
        // CategorizationServiceConstants.ROOT_CATEGORY_ID, so the client needs no ID to reach the
        // top of the tree.
        try {
            checkAndSaveSessionId(sessionId);

            // Perform the operation(s)
            CategoryDO rmiDO = getCategorization().getCategoryData(getSessionKey(),
                    CategorizationServiceConstants.ROOT_CATEGORY_ID);

            return (CategorySoapDO) CategorySoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Writes back a whole category as supplied by the client; only super-users may do so, and a
     * stale copy is rejected by the service with VersionMismatchException, returned as
     * VersionMismatchFault.
     */
    public void setCategoryData(String sessionId, CategorySoapDO categoryData)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault, IllegalArgumentFault, VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);

            if (!isSuperUser()) {
                throw new PermissionDeniedFault("Only Super-users can edit categories.");
            }

            // The SOAP object is converted only after the super-user gate passes, so a rejected
            // caller's payload is never unmarshaled.
            CategoryDO rmiDO = (CategoryDO) CategorySoapDOMarshaler.getInstance()
                        .soapToRmi(categoryData);
            // Perform the operation(s)
            getCategorization().setCategoryData(getSessionKey(), rmiDO);
        } catch (VersionMismatchException e) {
            // Lets a client that edited an outdated copy tell the conflict apart from other
            // failures and re-read the category before retrying.
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes the category named by categoryId, for super-users only; an unknown ID is returned as
     * NoSuchObjectFault.
     */
    public void deleteCategory(String sessionId, String categoryId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            if (! isSuperUser()) {
                throw new PermissionDeniedFault("Only Super-users can delete categories.");
            }

            // Perform the operation
            CategoryKey categoryKey = new CategoryKey(categoryId);
            getCategorization().deleteCategory(getSessionKey(), categoryKey);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists every category in one call and marshals the whole CategoryList into a
     * CategorySoapList.
     */
    public CategorySoapList getAllCategories(String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            
            // Perform the operation(s)
            CategoryList categoryList = getCategorization().listCategories(
                    getSessionKey());

            return (CategorySoapList) CategorySoapListMarshaler.getInstance()
                    .rmiToSoap(categoryList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * The recursive flag is passed unchanged to listSubcategories, which decides how much of the
     * subtree to include.
     */
    public CategorySoapList getSubcategories(String sessionId, String categoryId,
            boolean recursive) throws InvalidSessionFault, NoSuchObjectFault,
            SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Perform the operation(s)
            CategoryKey categoryKey = new CategoryKey(categoryId);

            CategoryList categoryList = getCategorization().listSubcategories(
                    getSessionKey(), categoryKey, recursive);

            return (CategorySoapList) CategorySoapListMarshaler.getInstance()
                    .rmiToSoap(categoryList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Moves a category under a new parent, for super-users only; both IDs are wrapped as
     * CategoryKey and the service is left to validate the move.
     */
    public void moveCategory(String sessionId, String categoryId, String dstCategoryId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            if (!isSuperUser()) {
                throw new PermissionDeniedFault("Only Super-users can move categories.");
            }

            CategoryKey categoryKey = new CategoryKey(categoryId);
            CategoryKey dstCategoryKey = new CategoryKey(dstCategoryId);

            getCategorization().moveCategory(getSessionKey(), categoryKey,
                    dstCategoryKey);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            // A refusal by the service is mapped to the same fault type as the super-user gate, so
            // clients see one kind of denial either way.
            throw new PermissionDeniedFault(e);
        }
    }

    public void addProjectToCategory(String sessionId, String projectId,
            String categoryId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Super-users skip the project path lookup entirely; anyone else must pass
            // checkPermission on the project's path with CATEGORY_ADMIN.ADMIN before the service
            // is reached.
            if (!isSuperUser()) {
              // Only allow super-user or local project admins to perform operation
              ProjectPath projectPath = getProjectPath(projectId);
              checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
            }
            // Keys are built only after the permission step, so a denied caller never reaches the
            // service.
            CategoryKey categoryKey = new CategoryKey(categoryId);
            ProjectKey projectKey = new ProjectKey(projectId);

            // Attaching a project that is already in the category surfaces as
            // ObjectAlreadyExistsFault from the catch below.
            getCategorization().addProjectToCategory(getSessionKey(), projectKey,
                    categoryKey);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * Mirrors addProjectToCategory, with the same super-user or project-admin gate, but detaches
     * the project from the category instead.
     */
    public void removeProjectFromCategory(String sessionId, String projectId,
            String categoryId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            if (!isSuperUser()) {
              // Only allow super-user or local project admins to perform operation
              ProjectPath projectPath = getProjectPath(projectId);
              // The same CATEGORY_ADMIN.ADMIN check as in addProjectToCategory, so the rights
              // needed to add and to remove a project stay the same.
              checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
            }
            CategoryKey categoryKey = new CategoryKey(categoryId);
            ProjectKey projectKey = new ProjectKey(projectId);

            getCategorization().removeProjectFromCategory(getSessionKey(),
                    projectKey, categoryKey);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns the categories a project belongs to; unlike the methods above, there is no
     * super-user bypass, so every caller, super-users included, goes through the
     * CATEGORY_VIEW.VIEW check on the project's path.
     */
    public CategorySoapList getProjectCategories(String sessionId,
            String projectId) throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // We check for permissions by getting the project's path and checking for
            // VIEW privileges on the path
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);

            // Perform the operation(s)
            ProjectKey projectKey = new ProjectKey(projectId);

            // The project ID is used twice: once to look up its path for the permission check and
            // once as the ProjectKey given to the service.
            CategoryList categoryList = getCategorization().getProjectCategories(
                    getSessionKey(), projectKey);

            return (CategorySoapList) CategorySoapListMarshaler.getInstance()
                    .rmiToSoap(categoryList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists the projects in a category; includeSubcategories is forwarded unchanged to the
     * service, and the result is marshaled with the project list marshaler from the cemain package
     * rather than a category marshaler.
     */
    public ProjectSoapList getCategoryProjects(String sessionId, String categoryId,
            boolean includeSubcategories) throws InvalidSessionFault,
            NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Perform the operation(s)
            CategoryKey categoryKey = new CategoryKey(categoryId);

            ProjectList projectList = getCategorization().getCategoryProjects(
                    getSessionKey(), categoryKey, includeSubcategories);

            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
                    .rmiToSoap(projectList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists projects assigned to no category, open to any caller with a valid session, and returns
     * them through the same project list marshaler as getCategoryProjects.
     */
    public ProjectSoapList getUncategorizedProjects(String sessionId)
            throws InvalidSessionFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Perform the operation(s)
            ProjectList projectList = getCategorization().getUncategorizedProjects(
                    getSessionKey());

            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
                    .rmiToSoap(projectList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }
}
