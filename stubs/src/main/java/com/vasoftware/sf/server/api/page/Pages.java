/*
 * Stand-in for the core server (not part of this project): the project pages API, over the
 * in-memory store. A project's pages live in its pages application folder, which is made
 * with the project's home page the first time the project's pages are used; pages hold
 * child pages and page components, each kept in its place among those beside it. A text
 * (html) component keeps its content in file storage, under the key of its first setting.
 * Images are stored files attached to the application folder.
 */
package com.vasoftware.sf.server.api.page;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filestorage.ClientSideFileStorageFactory;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.common.pce.ComponentVisibility;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.attachment.AttachmentRow;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.page.CannotDeleteHomePageException;
import com.vasoftware.sf.server.services.page.PageComponentDO;
import com.vasoftware.sf.server.services.page.PageComponentSettingDO;
import com.vasoftware.sf.server.services.page.PageDO;
import com.vasoftware.sf.server.services.page.PageList;
import com.vasoftware.sf.server.services.page.PageRow;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.AttachmentType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.PageAppFolderType;
import com.vasoftware.sf.server.types.PageApplication;
import com.vasoftware.sf.server.types.PageComponentKey;
import com.vasoftware.sf.server.types.PageComponentType;
import com.vasoftware.sf.server.types.PageKey;
import com.vasoftware.sf.server.types.PageType;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps a project's pages and page components in the shared ObjectStore, under the project's pages
 * application folder, which getApplicationFolder makes together with the home page the first time
 * it is asked for. Pages and components carry a display position: lists are sorted by it, new
 * items go after the last one (a top-of-page component before the first), and reordering renumbers
 * the named items from 0, then the rest. A move rewrites the path of the page and of each object
 * below it by swapping the path prefix. Text component content sits in file storage with its key
 * kept as a setting, and images are attachments of the application folder.
 */
public class Pages {
    /** The name of the home page in the application folder. */
    private static final String HOME_PAGE_NAME = "home";

    /** The setting of a text component that holds the key of its stored content. */
    private static final String RAW_FILE_ID = "rawFileId";

    private ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    private String getUsername(UserSessionKey sessionKey) {
        return getStore().getSessionUser(sessionKey);
    }

    /**
     * Returns the pages application folder of the project, made with the home page when the
     * project has none yet.
     */
    private synchronized FolderDO getApplicationFolder(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        ProjectDO project = (ProjectDO) getStore().get(projectId, ProjectDO.class);
        FolderPath appPath = PageApplication.getApplicationFolder(project.getPath());
        try {
            return (FolderDO) getStore().get(getStore().getKey(appPath), FolderDO.class);
        }
        catch (NoSuchObjectException e) {
            // the project's pages are used for the first time
        }
        try {
            FolderDO appFolder = new FolderDO(PageAppFolderType.getType());
            appFolder.setPath(appPath);
            appFolder.setProjectId(projectId);
            appFolder.setTitle(PageApplication.APPLICATION_FOLDER_NAME);
            getStore().add(appFolder, appPath, getUsername(sessionKey));
            PageDO home = new PageDO();
            home.setPath(new FolderPath(appPath, HOME_PAGE_NAME));
            home.setParentFolderId((FolderKey) appFolder.getId());
            home.setProjectId(projectId);
            home.setTitle("Project Home");
            home.setVisible(true);
            home.setHomePage(true);
            getStore().add(home, home.getPath(), getUsername(sessionKey));
            return appFolder;
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    private PageDO getPage(FolderKey pageId) throws NoSuchObjectException {
        return (PageDO) getStore().get(pageId, PageDO.class);
    }

    /**
     * Returns the objects of the type directly in the folder, in their display order.
     */
    private List listInOrder(ObjectType type, Path folderPath) {
        List objects = getStore().list(type, folderPath, false);
        Collections.sort(objects, new Comparator() {
            public int compare(Object first, Object second) {
                return getDisplayPosition(first) - getDisplayPosition(second);
            }
        });
        return objects;
    }

    private static int getDisplayPosition(Object object) {
        return object instanceof PageDO ? ((PageDO) object).getDisplayPosition()
                : ((PageComponentDO) object).getDisplayPosition();
    }

    /**
     * Returns the position after the last of the objects of the type in the folder.
     */
    private int nextPosition(ObjectType type, Path folderPath) {
        List objects = listInOrder(type, folderPath);
        return objects.isEmpty() ? 0 : getDisplayPosition(objects.get(objects.size() - 1)) + 1;
    }

    /**
     * Gives the objects their positions in the order given, followed by the others of the
     * folder in their order.
     */
    private void setDisplayOrder(UserSessionKey sessionKey, List ordered, List all)
        throws NoSuchObjectException {
        List order = new ArrayList(ordered);
        for (Iterator it = all.iterator(); it.hasNext();) {
            ObjectDO object = (ObjectDO) it.next();
            if (!contains(ordered, object)) {
                order.add(object);
            }
        }
        for (int i = 0; i < order.size(); i++) {
            ObjectDO object = (ObjectDO) order.get(i);
            if (object instanceof PageDO) {
                ((PageDO) object).setDisplayPosition(i);
            }
            else {
                ((PageComponentDO) object).setDisplayPosition(i);
            }
            getStore().update(object, getUsername(sessionKey));
        }
    }

    private static boolean contains(List objects, ObjectDO object) {
        for (Iterator it = objects.iterator(); it.hasNext();) {
            if (((ObjectDO) it.next()).getId().equals(object.getId())) {
                return true;
            }
        }
        return false;
    }

    /* Pages */

    /**
     * Creates a page under the parent page, or at the top when the parent is null, named
     * after its title and placed after the pages beside it.
     */
    public PageDO createPage(UserSessionKey sessionKey, ProjectKey projectId, FolderPath parentPath,
                             String title, boolean visible)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        FolderDO parent = getApplicationFolder(sessionKey, projectId);
        if (parentPath != null) {
            parent = getPage((FolderKey) getStore().getKey(parentPath));
            if (!projectId.equals(parent.getProjectId())) {
                throw new NoSuchObjectException(parentPath.getPathString());
            }
        }
        String name = SfNameHandler.convertToValidSfName(title);
        PageDO page = new PageDO();
        page.setPath(new FolderPath(parent.getPath(), name == null ? "page" : name));
        page.setParentFolderId((FolderKey) parent.getId());
        page.setProjectId(projectId);
        page.setTitle(title);
        page.setVisible(visible);
        page.setDisplayPosition(nextPosition(PageType.getType(), parent.getPath()));
        getStore().add(page, page.getPath(), getUsername(sessionKey));
        return page;
    }

    public PageDO getPageData(UserSessionKey sessionKey, PageKey pageId) throws NoSuchObjectException {
        return getPage(pageId);
    }

    /**
     * Stores the title, description and visibility of the page.
     */
    public void setPageData(UserSessionKey sessionKey, PageDO page)
        throws NoSuchObjectException, VersionMismatchException {
        PageDO stored = getPage((FolderKey) page.getId());
        if (stored.getVersion() != page.getVersion()) {
            throw new VersionMismatchException(page.getId().getGuid());
        }
        stored.setTitle(page.getTitle());
        stored.setDescription(page.getDescription());
        stored.setVisible(page.getVisible());
        getStore().update(stored, getUsername(sessionKey));
    }

    public boolean isHomePage(UserSessionKey sessionKey, PageKey pageId) throws NoSuchObjectException {
        return getPage(pageId).getHomePage();
    }

    private void addPages(PageList pages, Path folderPath, boolean deep) {
        for (Iterator it = listInOrder(PageType.getType(), folderPath).iterator(); it.hasNext();) {
            PageDO page = (PageDO) it.next();
            pages.add(new PageRow(page));
            if (deep) {
                addPages(pages, page.getPath(), true);
            }
        }
    }

    /**
     * Lists the project's pages, each followed by its child pages, in their display order.
     */
    public PageList getProjectPages(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        PageList pages = new PageList();
        addPages(pages, getApplicationFolder(sessionKey, projectId).getPath(), true);
        return pages;
    }

    public PageList getTopLevelProjectPages(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        PageList pages = new PageList();
        addPages(pages, getApplicationFolder(sessionKey, projectId).getPath(), false);
        return pages;
    }

    /**
     * Deletes the page with its child pages and their components; the home page stays.
     */
    public void deletePage(UserSessionKey sessionKey, PageKey pageId)
        throws NoSuchObjectException, CannotDeleteHomePageException {
        PageDO page = getPage(pageId);
        if (page.getHomePage()) {
            throw new CannotDeleteHomePageException(pageId.getGuid());
        }
        for (Iterator it = getStore().list(null, page.getPath(), true).iterator(); it.hasNext();) {
            getStore().remove(((ObjectDO) it.next()).getId());
        }
        getStore().remove(pageId);
    }

    /**
     * Puts the pages of the folder in the order given, the pages not named after them.
     */
    public boolean setPageDisplayOrder(UserSessionKey sessionKey, FolderKey folderId, PageKey[] pageIds)
        throws NoSuchObjectException {
        Path folderPath = getStore().getPath(folderId);
        List ordered = new ArrayList();
        for (int i = 0; i < pageIds.length; i++) {
            PageDO page = getPage(pageIds[i]);
            if (!folderId.equals(page.getParentFolderId())) {
                throw new NoSuchObjectException(pageIds[i].getGuid());
            }
            ordered.add(page);
        }
        setDisplayOrder(sessionKey, ordered, listInOrder(PageType.getType(), folderPath));
        return true;
    }

    /**
     * Moves the page, with what it holds, under the target page or into the application
     * folder, after the pages there.
     */
    public synchronized void movePage(UserSessionKey sessionKey, FolderPath pagePath, FolderPath targetPath)
        throws RBACPermissionDeniedException {
        String username = getUsername(sessionKey);
        try {
            if (username == null || !getStore().mayAct(username, pagePath.getProjectPath())
                    || !getStore().mayAct(username, targetPath.getProjectPath())) {
                throw new RBACPermissionDeniedException(username + " may not move " + pagePath);
            }
        }
        catch (InvalidUsernameException e) {
            throw new RBACPermissionDeniedException(e);
        }
        try {
            PageDO page = getPage((FolderKey) getStore().getKey(pagePath));
            FolderDO target = (FolderDO) getStore().get(getStore().getKey(targetPath), FolderDO.class);
            if (!(target instanceof PageDO || target.getType().equals(PageAppFolderType.getType()))
                    || !page.getProjectId().equals(target.getProjectId())) {
                throw new SfSystemException(targetPath + " holds no pages of " + page.getProjectId());
            }
            String oldPrefix = pagePath.getPathString();
            if (targetPath.getPathString().equals(oldPrefix)
                    || targetPath.getPathString().startsWith(oldPrefix + Path.SEPARATOR)) {
                throw new SfSystemException("A page does not move under itself: " + pagePath);
            }
            FolderPath newPath = new FolderPath(targetPath, pagePath.getFolderName());
            List contents = getStore().list(null, pagePath, true);
            page.setDisplayPosition(nextPosition(PageType.getType(), targetPath));
            getStore().move(page.getId(), newPath);
            page.setPath(newPath);
            page.setParentFolderId((FolderKey) target.getId());
            getStore().update(page, username);
            for (Iterator it = contents.iterator(); it.hasNext();) {
                ObjectDO object = (ObjectDO) it.next();
                String rest = getStore().getPath(object.getId()).getPathString().substring(oldPrefix.length());
                String path = newPath.getPathString() + rest;
                if (object instanceof PageDO) {
                    ((PageDO) object).setPath(FolderPath.createFolderPathFromString(path));
                    getStore().move(object.getId(), ((PageDO) object).getPath());
                }
                else {
                    ((PageComponentDO) object).setPath(ItemPath.createItemPathFromString(path));
                    getStore().move(object.getId(), ((PageComponentDO) object).getPath());
                }
                getStore().update(object, username);
            }
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    /* Components */

    private PageComponentSettingDO setting(String key, String value) {
        PageComponentSettingDO setting = new PageComponentSettingDO();
        setting.setSettingKey(key);
        setting.setSettingValue(value);
        return setting;
    }

    /**
     * Stores a component on the page, named after its title, first or last on the page.
     */
    private PageComponentDO addComponent(UserSessionKey sessionKey, PageKey pageId, String title,
                                         String componentType, boolean topOfPage,
                                         ComponentVisibility visibility, List settings)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        PageDO page = getPage(pageId);
        String name = SfNameHandler.convertToValidSfName(title);
        PageComponentDO component = new PageComponentDO();
        component.setPath(new ItemPath(page.getPath(), name == null ? "component" : name));
        component.setFolderId(pageId);
        component.setProjectId(page.getProjectId());
        component.setTitle(title);
        component.setComponentType(componentType);
        component.setVisibility(visibility.getId());
        component.setSettings(settings);
        List components = listInOrder(PageComponentType.getType(), page.getPath());
        if (topOfPage && !components.isEmpty()) {
            component.setDisplayPosition(getDisplayPosition(components.get(0)) - 1);
        }
        else {
            component.setDisplayPosition(nextPosition(PageComponentType.getType(), page.getPath()));
        }
        getStore().add(component, component.getPath(), getUsername(sessionKey));
        return component;
    }

    public PageComponentDO createDocumentsComponent(UserSessionKey sessionKey, PageKey pageId, String title,
                                                    String documentFolder, boolean topOfPage,
                                                    ComponentVisibility visibility)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        List settings = new ArrayList();
        settings.add(setting("documentFolder", documentFolder));
        return addComponent(sessionKey, pageId, title, "documents", topOfPage, visibility, settings);
    }

    public PageComponentDO createGraphComponent(UserSessionKey sessionKey, PageKey pageId, String title,
                                                boolean topOfPage, ComponentVisibility visibility)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        return addComponent(sessionKey, pageId, title, "graphs", topOfPage, visibility, new ArrayList());
    }

    /**
     * Stores the content in file storage and the component with the key of that file.
     */
    public PageComponentDO createHtmlComponent(UserSessionKey sessionKey, PageKey pageId, String title,
                                               String content, boolean topOfPage,
                                               ComponentVisibility visibility)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        getPage(pageId);
        List settings = new ArrayList();
        try {
            settings.add(setting(RAW_FILE_ID, ClientSideFileStorageFactory.getFileStorage(sessionKey)
                    .storeTextFile(content == null ? "" : content).getGuid()));
        }
        catch (IOException e) {
            throw new SfSystemException(e);
        }
        return addComponent(sessionKey, pageId, title, "html", topOfPage, visibility, settings);
    }

    public PageComponentDO createNewsComponent(UserSessionKey sessionKey, PageKey pageId, String title,
                                               boolean topOfPage, ComponentVisibility visibility)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        return addComponent(sessionKey, pageId, title, "news", topOfPage, visibility, new ArrayList());
    }

    public PageComponentDO createTrackerComponent(UserSessionKey sessionKey, PageKey pageId, String title,
                                                  String[] trackerSearchIds, String count,
                                                  boolean topOfPage, ComponentVisibility visibility)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < trackerSearchIds.length; i++) {
            ids.append(i == 0 ? "" : ",").append(trackerSearchIds[i]);
        }
        List settings = new ArrayList();
        settings.add(setting("trackerSearchesIds", ids.toString()));
        settings.add(setting("trackerSearchesCount", count));
        return addComponent(sessionKey, pageId, title, "tracker", topOfPage, visibility, settings);
    }

    public PageComponentDO createWikiComponent(UserSessionKey sessionKey, PageKey pageId, String title,
                                               String wikiTopic, boolean topOfPage,
                                               ComponentVisibility visibility)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        List settings = new ArrayList();
        settings.add(setting("wikiTopic", wikiTopic));
        return addComponent(sessionKey, pageId, title, "wiki", topOfPage, visibility, settings);
    }

    public PageComponentDO getPageComponentData(UserSessionKey sessionKey, PageComponentKey componentId)
        throws NoSuchObjectException {
        return (PageComponentDO) getStore().get(componentId, PageComponentDO.class);
    }

    /**
     * Returns the components of the page in their display order.
     */
    public PageComponentDO[] getPageComponentData(UserSessionKey sessionKey, PageKey pageId)
        throws NoSuchObjectException {
        List components = listInOrder(PageComponentType.getType(), getPage(pageId).getPath());
        return (PageComponentDO[]) components.toArray(new PageComponentDO[components.size()]);
    }

    /**
     * Stores the title, visibility and settings of the component, and moves it to the end
     * of the page that it names when that is another page.
     */
    public void setPageComponentData(UserSessionKey sessionKey, PageComponentDO component)
        throws NoSuchObjectException, VersionMismatchException, FieldValueLengthException {
        PageComponentDO stored = (PageComponentDO) getStore().get(component.getId(), PageComponentDO.class);
        if (stored.getVersion() != component.getVersion()) {
            throw new VersionMismatchException(component.getId().getGuid());
        }
        if (component.getFolderId() != null && !component.getFolderId().equals(stored.getFolderId())) {
            PageDO page = getPage(component.getFolderId());
            ItemPath path = new ItemPath(page.getPath(), stored.getPath().getItemName());
            try {
                getStore().move(stored.getId(), path);
            }
            catch (ObjectAlreadyExistsException e) {
                throw new SfSystemException(e);
            }
            stored.setDisplayPosition(nextPosition(PageComponentType.getType(), page.getPath()));
            stored.setPath(path);
            stored.setFolderId((FolderKey) page.getId());
            stored.setProjectId(page.getProjectId());
        }
        stored.setTitle(component.getTitle());
        stored.setVisibility(component.getVisibility());
        stored.setSettings(component.getSettings());
        getStore().update(stored, getUsername(sessionKey));
    }

    /**
     * Puts the components of the page in the order given, the components not named after
     * them.
     */
    public void setComponentDisplayOrder(UserSessionKey sessionKey, PageKey pageId,
                                         PageComponentDO[] components)
        throws NoSuchObjectException {
        PageDO page = getPage(pageId);
        List ordered = new ArrayList();
        for (int i = 0; i < components.length; i++) {
            if (!pageId.equals(components[i].getFolderId())) {
                throw new NoSuchObjectException(components[i].getId().getGuid());
            }
            ordered.add(components[i]);
        }
        setDisplayOrder(sessionKey, ordered, listInOrder(PageComponentType.getType(), page.getPath()));
    }

    public void deletePageComponent(UserSessionKey sessionKey, PageComponentKey componentId)
        throws NoSuchObjectException {
        getPageComponentData(sessionKey, componentId);
        getStore().remove(componentId);
    }

    /* Images */

    /**
     * Attaches the stored file to the project's pages application folder.
     */
    public AttachmentDO addImage(UserSessionKey sessionKey, ProjectKey projectId, StoredFileDO image)
        throws NoSuchObjectException {
        AttachmentDO attachment = new AttachmentDO();
        attachment.setObjectId(getApplicationFolder(sessionKey, projectId).getId());
        attachment.setRawFileId(image.getRawFileId());
        attachment.setFileName(image.getFileName());
        attachment.setMimeType(image.getMimeType());
        try {
            getStore().add(attachment, null, getUsername(sessionKey));
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
        return attachment;
    }

    public AttachmentList listImages(UserSessionKey sessionKey, ProjectKey projectId)
        throws NoSuchObjectException {
        FolderDO appFolder = getApplicationFolder(sessionKey, projectId);
        AttachmentList images = new AttachmentList();
        for (Iterator it = getStore().list(AttachmentType.getType(), null, false).iterator(); it.hasNext();) {
            AttachmentDO attachment = (AttachmentDO) it.next();
            if (appFolder.getId().equals(attachment.getObjectId())) {
                images.add(new AttachmentRow(attachment));
            }
        }
        return images;
    }
}
