/*
 * Stand-in for the core server (not part of this project): the PlanningApp API, over the
 * in-memory store. Planning folders are folders in the planning application folder of a
 * project and in each other, ordered among their siblings; artifacts are placed in them
 * by the planning folder id that the artifact holds. Its rules: a planning folder moves
 * only within its project and not into itself or a folder below it, and a folder is not
 * deleted while an artifact is placed in it or in a folder below it. Where a method may
 * refuse a right, a super user may act anywhere and a member in the project.
 */
package com.vasoftware.sf.server.api.planning;

import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.planning.PlanningFolderDO;
import com.vasoftware.sf.server.services.planning.PlanningFolderList;
import com.vasoftware.sf.server.services.planning.PlanningFolderRow;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryList;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryRow;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.PlanningAppFolderType;
import com.vasoftware.sf.server.types.PlanningApplication;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.PlanningFolderType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PlanningApp {
    private ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    private String getUsername(UserSessionKey sessionKey) {
        String username = getStore().getSessionUser(sessionKey);
        return username == null ? "nobody" : username;
    }

    private void checkRight(UserSessionKey sessionKey, ProjectPath projectPath)
        throws RBACPermissionDeniedException {
        getStore().checkRight(sessionKey, projectPath);
    }

    /**
     * Returns the planning folder at the path.
     * 
     * @throws SfSystemException
     *             where no planning folder is stored there
     */
    private PlanningFolderDO getFolder(FolderPath planningFolderPath) {
        try {
            return (PlanningFolderDO) getStore().get(getStore().getKey(planningFolderPath), PlanningFolderDO.class);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Tells whether the path holds the planning application folder of a project or a
     * planning folder.
     */
    private boolean isPlanningFolder(FolderPath folderPath) {
        try {
            ObjectDO folder = getStore().get(getStore().getKey(folderPath).getGuid());
            return folder instanceof PlanningFolderDO || PlanningAppFolderType.getType().equals(folder.getType());
        }
        catch (NoSuchObjectException e) {
            return false;
        }
    }

    /**
     * Returns the planning folders directly in the folder, in their display order.
     */
    private List listFolders(FolderPath parentPath) {
        List folders = getStore().list(PlanningFolderType.getType(), parentPath, false);
        Collections.sort(folders, new Comparator() {
            public int compare(Object folder1, Object folder2) {
                return ((PlanningFolderDO) folder1).getDisplayOrder() - ((PlanningFolderDO) folder2).getDisplayOrder();
            }
        });
        return folders;
    }

    /**
     * Adds the rows of the folders in the folder to the list, each followed by those below
     * it when recursive.
     */
    private void addRows(PlanningFolderList list, FolderPath parentPath, boolean recursive) {
        for (Iterator it = listFolders(parentPath).iterator(); it.hasNext();) {
            PlanningFolderDO folder = (PlanningFolderDO) it.next();
            list.add(new PlanningFolderRow(folder));
            if (recursive) {
                addRows(list, folder.getPath(), true);
            }
        }
    }

    /**
     * Returns the display order that follows those of the planning folders in the
     * folder.
     */
    private int nextDisplayOrder(FolderPath parentPath) {
        int next = 0;
        for (Iterator it = listFolders(parentPath).iterator(); it.hasNext();) {
            next = Math.max(next, ((PlanningFolderDO) it.next()).getDisplayOrder() + 1);
        }
        return next;
    }

    /**
     * Creates a planning folder of the name, last in the order of the parent (the planning
     * application folder, made with the first folder, or a planning folder).
     * 
     * @throws SfSystemException
     *             where the parent is no planning folder
     */
    public PlanningFolderDO createPlanningFolder(UserSessionKey sessionKey, FolderPath parentPath, String name,
                                                 String title, String description, Date startDate, Date endDate)
        throws ObjectAlreadyExistsException, InvalidNameException {
        if (name == null || !name.equals(SfNameHandler.convertToValidSfName(name))) {
            throw new InvalidNameException(name);
        }
        String username = getUsername(sessionKey);
        PlanningFolderDO folder = new PlanningFolderDO();
        try {
            folder.setProjectId((ProjectKey) getStore().getKey(parentPath.getProjectPath()));
            if (isPlanningFolder(parentPath)) {
                folder.setParentFolderId((FolderKey) getStore().getKey(parentPath));
            }
            else if (parentPath.equals(PlanningApplication.getApplicationFolder(parentPath.getProjectPath()))) {
                FolderDO appFolder = new FolderDO(PlanningAppFolderType.getType());
                appFolder.setPath(parentPath);
                appFolder.setProjectId(folder.getProjectId());
                appFolder.setTitle("Planning");
                folder.setParentFolderId((FolderKey) getStore().add(appFolder, parentPath, username));
            }
            else {
                throw new NoSuchObjectException(parentPath + " is no planning folder");
            }
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        folder.setPath(new FolderPath(parentPath, name));
        folder.setTitle(title);
        folder.setDescription(description);
        folder.setStartDate(startDate);
        folder.setEndDate(endDate);
        folder.setDisplayOrder(nextDisplayOrder(parentPath));
        getStore().add(folder, folder.getPath(), username);
        return folder;
    }

    public PlanningFolderDO getPlanningFolderData(UserSessionKey sessionKey, FolderPath planningFolderPath) {
        return getFolder(planningFolderPath);
    }

    /**
     * Stores the title, description and dates of the folder, where the data has the stored
     * version.
     */
    public void setPlanningFolderData(UserSessionKey sessionKey, PlanningFolderDO planningFolderData)
        throws VersionMismatchException, NoSuchObjectException {
        PlanningFolderDO folder =
                (PlanningFolderDO) getStore().get(planningFolderData.getId(), PlanningFolderDO.class);
        if (planningFolderData.getVersion() != folder.getVersion()) {
            throw new VersionMismatchException(folder.getId() + " is at version " + folder.getVersion());
        }
        folder.setTitle(planningFolderData.getTitle());
        folder.setDescription(planningFolderData.getDescription());
        folder.setStartDate(planningFolderData.getStartDate());
        folder.setEndDate(planningFolderData.getEndDate());
        getStore().update(folder, getUsername(sessionKey));
    }

    /**
     * Lists the planning folders in the folder in their display order, each followed by the
     * folders below it when recursive. It takes no filter: any filter given is refused.
     */
    public PlanningFolderList getPlanningFolderList(UserSessionKey sessionKey, FolderPath parentPath, Filter filter,
                                                    boolean recursive)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        checkRight(sessionKey, parentPath.getProjectPath());
        if (filter != null) {
            throw new SearchQuerySyntaxException("Planning folders take no filter: " + filter);
        }
        PlanningFolderList result = new PlanningFolderList();
        addRows(result, parentPath, recursive);
        return result;
    }

    /**
     * Returns the artifacts placed directly in the planning folder.
     */
    private List listArtifacts(PlanningFolderKey planningFolderId) {
        List result = new ArrayList();
        for (Iterator it = getStore().list(ArtifactType.getType(), null, false).iterator(); it.hasNext();) {
            ArtifactDO artifact = (ArtifactDO) it.next();
            if (planningFolderId.equals(artifact.getPlanningFolderId())) {
                result.add(artifact);
            }
        }
        return result;
    }

    /**
     * Returns a list of one row: the summary of the artifacts placed in the folder.
     */
    public PlanningFolderSummaryList listPlanningFolderSummary(UserSessionKey sessionKey,
                                                               PlanningFolderKey planningFolderId)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        PlanningFolderDO folder = (PlanningFolderDO) getStore().get(planningFolderId, PlanningFolderDO.class);
        checkRight(sessionKey, folder.getPath().getProjectPath());
        PlanningFolderSummaryList result = new PlanningFolderSummaryList();
        result.add(new PlanningFolderSummaryRow(folder, listArtifacts(planningFolderId)));
        return result;
    }

    /**
     * Moves the folder, with the folders below it, under the same name into the planning
     * application folder or a planning folder of its project, last in the order there.
     * 
     * @throws SfSystemException
     *             where the target holds a folder of that name
     */
    public void movePlanningFolder(UserSessionKey sessionKey, FolderPath planningFolderPath, FolderPath targetPath)
        throws RBACPermissionDeniedException, PlanningFolderRuleViolationException {
        checkRight(sessionKey, planningFolderPath.getProjectPath());
        PlanningFolderDO folder = getFolder(planningFolderPath);
        String fromString = planningFolderPath.getPathString();
        if (!targetPath.getProjectPath().equals(planningFolderPath.getProjectPath()) || !isPlanningFolder(targetPath)) {
            throw new PlanningFolderRuleViolationException(targetPath + " is no planning folder of "
                    + planningFolderPath.getProjectPath());
        }
        if ((targetPath.getPathString() + Path.SEPARATOR).startsWith(fromString + Path.SEPARATOR)) {
            throw new PlanningFolderRuleViolationException(fromString + " cannot move into itself");
        }
        try {
            List contents = getStore().list(null, planningFolderPath, true);
            FolderPath newPath = new FolderPath(targetPath, planningFolderPath.getFolderName());
            folder.setDisplayOrder(nextDisplayOrder(targetPath));
            getStore().move(folder.getId(), newPath);
            folder.setPath(newPath);
            folder.setParentFolderId((FolderKey) getStore().getKey(targetPath));
            getStore().update(folder, getUsername(sessionKey));
            for (Iterator it = contents.iterator(); it.hasNext();) {
                FolderDO below = (FolderDO) it.next();
                below.setPath(FolderPath.createFolderPathFromString(newPath.getPathString()
                        + getStore().getPath(below.getId()).getPathString().substring(fromString.length())));
                getStore().move(below.getId(), below.getPath());
                getStore().update(below, getUsername(sessionKey));
            }
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Orders the planning folders of the folder as the keys are, followed by the folders
     * not named.
     * 
     * @throws SfSystemException
     *             where a key names no planning folder of the folder
     */
    public void setPlanningFolderDisplayOrder(UserSessionKey sessionKey, FolderPath parentPath,
                                              PlanningFolderKey[] planningFolderKeys) {
        List folders = listFolders(parentPath);
        List ids = new ArrayList();
        for (Iterator it = folders.iterator(); it.hasNext();) {
            ids.add(((PlanningFolderDO) it.next()).getId());
        }
        for (int i = 0; i < planningFolderKeys.length; i++) {
            if (!ids.contains(planningFolderKeys[i])) {
                throw new SfSystemException(new NoSuchObjectException(planningFolderKeys[i].getGuid()));
            }
        }
        List keys = Arrays.asList(planningFolderKeys);
        int next = planningFolderKeys.length;
        try {
            for (Iterator it = folders.iterator(); it.hasNext();) {
                PlanningFolderDO folder = (PlanningFolderDO) it.next();
                int index = keys.indexOf(folder.getId());
                folder.setDisplayOrder(index >= 0 ? index : next++);
                getStore().update(folder, getUsername(sessionKey));
            }
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Deletes the folder with the folders below it, where no artifact is placed in any of
     * them.
     */
    public void deletePlanningFolder(UserSessionKey sessionKey, FolderPath planningFolderPath)
        throws RBACPermissionDeniedException, NoSuchObjectException, VersionMismatchException,
        PlanningFolderRuleViolationException {
        checkRight(sessionKey, planningFolderPath.getProjectPath());
        PlanningFolderDO folder =
                (PlanningFolderDO) getStore().get(getStore().getKey(planningFolderPath), PlanningFolderDO.class);
        List folders = getStore().list(null, planningFolderPath, true);
        folders.add(folder);
        for (Iterator it = folders.iterator(); it.hasNext();) {
            ObjectDO planned = (ObjectDO) it.next();
            if (!listArtifacts((PlanningFolderKey) planned.getId()).isEmpty()) {
                throw new PlanningFolderRuleViolationException("Artifacts are placed in " + planned.getId());
            }
        }
        for (Iterator it = folders.iterator(); it.hasNext();) {
            getStore().remove(((ObjectDO) it.next()).getId());
        }
    }
}
