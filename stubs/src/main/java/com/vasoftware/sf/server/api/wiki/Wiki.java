/*
 * Stand-in for the core server (not part of this project): the wiki API, over the
 * in-memory store. A page is stored by its name in the project's wiki folder; its text is
 * a stored file, and each change of the text makes a new version of the page.
 */
package com.vasoftware.sf.server.api.wiki;

import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.services.wiki.WikiPageDO;
import com.vasoftware.sf.server.services.wiki.WikiPageList;
import com.vasoftware.sf.server.services.wiki.WikiPageRow;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.WikiApplication;
import com.vasoftware.sf.server.types.WikiPageKey;
import com.vasoftware.sf.server.types.WikiPageType;

import java.util.Date;
import java.util.Iterator;

public class Wiki {
    private static ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    /**
     * Creates version 1 of the page of the name in the project's wiki; the title is what
     * lists show. A page has no description.
     */
    public WikiPageDO createWikiPage(UserSessionKey sessionKey, ProjectKey projectId, String name,
                                     String title, String versionComment, GuidKey fileKey,
                                     long fileSize, String description)
        throws NoSuchObjectException, ObjectAlreadyExistsException {
        ProjectPath projectPath = (ProjectPath) getStore().getPath(projectId);
        String username = getStore().getSessionUser(sessionKey);
        WikiPageDO page = new WikiPageDO();
        page.setPath(new ItemPath(WikiApplication.getApplicationFolder(projectPath), name));
        page.setProjectId(projectId);
        page.setTitle(title);
        page.setFileKey(fileKey);
        page.setFileSize(fileSize);
        page.setVersionComment(versionComment);
        page.setWikiPageVersion(1);
        page.setVersionCreatedBy(username);
        page.setDateVersionCreated(new Date());
        getStore().add(page, page.getPath(), username);
        return page;
    }

    public WikiPageDO getWikiPageData(UserSessionKey sessionKey, WikiPageKey wikiPageId)
        throws NoSuchObjectException {
        return (WikiPageDO) getStore().get(wikiPageId, WikiPageDO.class);
    }

    /**
     * Makes the page's new text and version comment its next version. The page keeps its
     * name, title and project. The comment is not kept apart from the version comment.
     */
    public void setWikiPageData(UserSessionKey sessionKey, WikiPageDO wikiPage, String comment)
        throws NoSuchObjectException, VersionMismatchException, InvalidUsernameException,
        FieldValueLengthException {
        WikiPageDO stored = getWikiPageData(sessionKey, (WikiPageKey) wikiPage.getId());
        if (stored.getVersion() != wikiPage.getVersion()) {
            throw new VersionMismatchException(stored.getId().getGuid());
        }
        String username = getStore().getSessionUser(sessionKey);
        stored.setFileKey(wikiPage.getFileKey());
        stored.setFileSize(wikiPage.getFileSize());
        stored.setVersionComment(wikiPage.getVersionComment());
        stored.setWikiPageVersion(stored.getWikiPageVersion() + 1);
        stored.setVersionCreatedBy(username);
        stored.setDateVersionCreated(new Date());
        getStore().update(stored, username);
    }

    public void deleteWikiPage(UserSessionKey sessionKey, WikiPageKey wikiPageId) {
        getStore().remove(wikiPageId);
    }

    /**
     * Lists the pages of the project's wiki to a member of the project or a super user.
     * Each page is stored in its latest version alone, and a deleted page is gone.
     */
    public WikiPageList listWikiPages(UserSessionKey sessionKey, ProjectPath projectPath,
                                      String query, boolean onlyMostRecent,
                                      boolean excludeDeleted)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        getStore().checkRight(sessionKey, projectPath);
        WikiPageList result = new WikiPageList();
        for (Iterator it = getStore().list(WikiPageType.getType(),
                WikiApplication.getApplicationFolder(projectPath), false).iterator(); it.hasNext();) {
            result.add(new WikiPageRow((WikiPageDO) it.next()));
        }
        return result;
    }

    /**
     * Attaches the stored file to the page.
     */
    public void addAttachment(UserSessionKey sessionKey, WikiPageKey wikiPageId,
                              StoredFileDO file)
        throws NoSuchObjectException {
        getWikiPageData(sessionKey, wikiPageId);
        AttachmentDO attachment = new AttachmentDO();
        attachment.setObjectId(wikiPageId);
        attachment.setRawFileId(file.getRawFileId());
        attachment.setFileName(file.getFileName());
        attachment.setMimeType(file.getMimeType());
        try {
            getStore().add(attachment, null, getStore().getSessionUser(sessionKey));
        }
        catch (ObjectAlreadyExistsException e) {
            throw new IllegalStateException(e);
        }
    }
}
