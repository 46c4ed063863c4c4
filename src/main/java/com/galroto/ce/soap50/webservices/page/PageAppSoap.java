/*
 * Exposes the page application (pages, page components and page images) as SOAP operations. Every
 * public method first validates the caller's session through checkAndSaveSessionId, and only after
 * that does it use getSessionKey for service calls. Most methods then check an RBAC operation on a
 * folder path before calling the pages service from getPages() or SfMain. Results pass through
 * marshaler singletons that convert service objects to SOAP types and back, and service exceptions
 * are rethrown as matching SOAP faults. HTML component text is kept in a stored file whose GUID
 * sits in the component's first setting, and images are attachments of the project's page
 * application folder.
 */
package com.galroto.ce.soap50.webservices.page;

import com.galroto.ce.soap50.fault.CannotDeleteHomePageFault;
import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidComponentTypeFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.types.NamedValuesMarshaler;
import com.galroto.ce.soap50.types.SoapNamedValues;
import com.galroto.ce.soap50.webservices.WebService;
import com.galroto.ce.soap50.webservices.cemain.Attachment2SoapList;
import com.galroto.ce.soap50.webservices.cemain.Attachment2SoapListMarshaler;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.common.pce.ComponentVisibility;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.attachment.AttachmentList;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.page.CannotDeleteHomePageException;
import com.vasoftware.sf.server.services.page.PageComponentDO;
import com.vasoftware.sf.server.services.page.PageComponentSettingDO;
import com.vasoftware.sf.server.services.page.PageDO;
import com.vasoftware.sf.server.services.page.PageList;
import com.vasoftware.sf.server.services.page.PageRow;
import com.vasoftware.sf.server.types.AttachmentKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.GuidKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NamedValues;
import com.vasoftware.sf.server.types.PageAppFolderType;
import com.vasoftware.sf.server.types.PageApplication;
import com.vasoftware.sf.server.types.PageComponentKey;
import com.vasoftware.sf.server.types.PageComponentType;
import com.vasoftware.sf.server.types.PageKey;
import com.vasoftware.sf.server.types.PageType;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ProjectType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.Iterator;

/**
 * Soap methods for the pages application web service.
 */
public class PageAppSoap extends WebService implements IPageAppSoap {

	/**
	 * Used only to log a warning just before an SfSystemException is rethrown as SystemFault, in
	 * setPageDisplayOrder, movePage, addPageImage and deletePageImage.
	 */
	private static final Logger smLogger = Logger.getLogger(PageAppSoap.class);

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#getPageData(java.lang.String,
	 *      java.lang.String)
	 */
	public PageSoapDO getPageData(String sessionId, String pageId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault {
		// The session must be checked before anything else, because the permission check and the
		// service call below both act for the session it establishes.
		checkAndSaveSessionId(sessionId);
		// The page's own folder path is checked for page VIEW before any data is read, so a caller
		// without access gets PermissionDeniedFault and no page data is loaded.
		checkPermission(getFolderPath(pageId), PageType.CATEGORY_VIEW.VIEW);

		try {
			PageDO pageData = getPages().getPageData(getSessionKey(),
					new PageKey(pageId));
			// The marshaler singleton maps the service PageDO to its SOAP form. The cast assumes
			// that this marshaler produces a PageSoapDO.
			return (PageSoapDO) PageSoapDOMarshaler.getInstance().rmiToSoap(
					pageData);
		} catch (com.vasoftware.sf.common.NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (com.vasoftware.sf.common.SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#getTextComponentContent(java.lang.String,
	 *      java.lang.String)
	 */
	public String getTextComponentContent(String sessionId, String pageCompId)
			throws InvalidSessionFault, NoSuchObjectFault,
			InvalidComponentTypeFault, PermissionDeniedFault, SystemFault {
		// There is no up-front permission check here, because view access depends on whether the
		// component's page is the home page, and that page key is only known after loading the
		// component.
		checkAndSaveSessionId(sessionId);

		try {
			// The component is loaded first, since hasViewPermission needs its folder id, which is
			// cast to a PageKey and treated as the page holding the component.
			PageComponentDO pageCompDO = getPages().getPageComponentData(
					getSessionKey(), new PageComponentKey(pageCompId));

			// Check VIEW permission for user.
			ItemPath itemPath = getItemPath(pageCompId, PageComponentType
					.getType());
			if (!hasViewPermission(getSessionKey(), itemPath.getFolderPath(),
					(PageKey) pageCompDO.getFolderId())) {
				throw new PermissionDeniedFault(
						"User does not have view access to the component");
			}

			// Non-HTML components are rejected inside getHTMLSource, after the view check has
			// passed.
			return getHTMLSource(pageCompDO);
		} catch (com.vasoftware.sf.common.NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (com.vasoftware.sf.common.SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#setTextComponentContent(java.lang.String,
	 *      java.lang.String, java.lang.String)
	 */
	public void setTextComponentContent(String sessionId, String pageCompId,
			String content) throws InvalidSessionFault, NoSuchObjectFault,
			InvalidComponentTypeFault, VersionMismatchFault,
			IllegalArgumentFault, PermissionDeniedFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		// The item path is resolved outside the try block, so the permission check runs before any
		// component data is read.
		ItemPath itemPath = getItemPath(pageCompId, PageComponentType.getType());

		// Permission is checked on the folder of the page holding the component
		checkPermission(itemPath.getFolderPath(), PageType.CATEGORY_EDIT.EDIT_HTML);

		try {
			PageComponentDO pageCompDO = getPages().getPageComponentData(
					getSessionKey(), new PageComponentKey(pageCompId));
			// Only HTML components store their content as a file, so any other type ends the call
			// with InvalidComponentTypeFault before any file is written.
			if (!"html".equals(pageCompDO.getComponentType())) {
				throw new InvalidComponentTypeFault();
			}
			// The new content is written as a fresh stored file, and the GUID returned identifies
			// it.
			GuidKey rawFileKey = storeTextFile(content);

			// Point the html component setting at the newly stored file
			PageComponentSettingDO settingDO = (PageComponentSettingDO) pageCompDO
					.getSettings().get(0);
			// This relies on the first setting of an HTML component holding the stored-file GUID.
			// getHTMLSource reads the same position, so the two methods must agree on it.
			settingDO.setSettingValue(rawFileKey.getGuid());

			// The component is saved with the changed setting. A concurrent edit surfaces as
			// VersionMismatchFault, and a value that is too long surfaces as IllegalArgumentFault.
			getPages().setPageComponentData(getSessionKey(), pageCompDO);

		} catch (com.vasoftware.sf.common.NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (VersionMismatchException e) {
			throw new VersionMismatchFault(e);
		} catch (FieldValueLengthException e) {
			throw new IllegalArgumentFault(e);
		} catch (com.vasoftware.sf.common.SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#getPageList(java.lang.String,
	 *      java.lang.String)
	 */
	public PageSoapList getPageList(String sessionId, String projectId)
			throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
		// This method has no folder-level permission check. Access is enforced row by row in the
		// loop below.
		checkAndSaveSessionId(sessionId);

		try {
			// The key is fetched once and reused for the service call and for every per-row
			// permission check.
			UserSessionKey sessionKey = getSessionKey();
			PageList allPages = getPages().getProjectPages(sessionKey,
					new ProjectKey(projectId));
			// Rows the caller may not view are dropped without raising a fault. For example, if a
			// project has three pages and only one is viewable, a list with one row is returned.
			PageList filteredPages = new PageList();

			for (Iterator it = allPages.iterator(); it.hasNext();) {
				PageRow row = (PageRow) it.next();
				if (hasViewPermission(sessionKey, row.getPath(), row.getId())) {
					filteredPages.add(row);
				}
			}
			return (PageSoapList) PageSoapListMarshaler.getInstance().rmiToSoap(
					filteredPages);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#createPage(java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String,
	 *      boolean)
	 */
	public PageSoapDO createPage(String sessionId, String projectId,
			String parentId, String title, boolean visible)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
		checkAndSaveSessionId(sessionId);

		// Both values are set in the branch below, depending on whether the new page is a child
		// page or a top-level page.
		FolderPath parentFolderPath = null;
		Operation operation = null;

		// Child pages are checked against the parent page, top-level pages
		// against the application folder
		if (!isStrEmpty(parentId)) {
			// For a child page, the CREATE_PAGE operation of the page type is checked on the
			// parent page's folder.
			parentFolderPath = getFolderPath(parentId);
			operation = PageType.CATEGORY_CREATE.CREATE_PAGE;
		} else {
			// For a top-level page, the application folder's own CREATE_PAGE operation is checked
			// on the project's page application folder.
			parentFolderPath = (FolderPath) PageApplication
					.getApplicationFolder(getProjectPath(projectId));
			operation = PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE;
		}

		checkPermission(parentFolderPath, operation);

		try {
			// The parent path is resolved again here. An empty parentId passes null, which creates
			// the page at the top level of the project.
			PageDO pageData = getPages().createPage(
					getSessionKey(),
					new ProjectKey(projectId),
					isStrEmpty(parentId) ? null : getFolderPath(parentId),
					title, visible);
			return (PageSoapDO) PageSoapDOMarshaler.getInstance().rmiToSoap(
					pageData);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#setPageData(java.lang.String,
	 *      com.galroto.ce.soap50.webservices.page.PageSoapDO)
	 */
	public void setPageData(String sessionId, PageSoapDO pageData)
			throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, VersionMismatchFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		// The SOAP object is converted before the permission check. The check then uses the id
		// taken from the SOAP object itself.
		PageDO rmiDO = (PageDO) PageSoapDOMarshaler.getInstance().soapToRmi(
				pageData);

		// Updating page data requires EDIT_PAGE on the folder of the page identified by its id.
		checkPermission(getFolderPath(pageData.getId()), PageType.CATEGORY_EDIT.EDIT_PAGE);
		try {
			// The converted object is written back. A stale copy is reported as
			// VersionMismatchFault.
			getPages().setPageData(getSessionKey(), rmiDO);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (VersionMismatchException e) {
			throw new VersionMismatchFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#getPageComponents(java.lang.String,
	 *      java.lang.String)
	 */
	public PageComponentSoapDO[] getPageComponents(String sessionId,
			String pageId) throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault {
		checkAndSaveSessionId(sessionId);

		try {
			// The same key is used for the view check and for the component lookup.
			PageKey pageKey = new PageKey(pageId);

			// Check for view permission
			if (!hasViewPermission(getSessionKey(), getFolderPath(pageId),
					pageKey)) {
				// A page the caller cannot view yields PermissionDeniedFault here rather than an
				// empty result.
				throw new PermissionDeniedFault("Insufficient previleges.");
			}

			// This overload takes a PageKey and returns all components of the page as an array.
			PageComponentDO[] rmiDO = getPages().getPageComponentData(
					getSessionKey(), pageKey);
			// When the service returns null, null is passed through to the caller instead of an
			// empty array.
			PageComponentSoapDO[] soapDO = null;
			if (rmiDO != null) {
				soapDO = new PageComponentSoapDO[rmiDO.length];
				for (int i = 0; i < rmiDO.length; i++) {
					// Each component is converted separately, and the array keeps the service's
					// order.
					soapDO[i] = (PageComponentSoapDO) PageComponentSoapDOMarshaler
							.getInstance().rmiToSoap(rmiDO[i]);
				}
			}
			return soapDO;
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#deletePage(java.lang.String,
	 *      java.lang.String)
	 */
	public void deletePage(String sessionId, String pageId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, CannotDeleteHomePageFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		// DELETE_PAGE is checked on the page's folder. A home page gets past this check, but the
		// service then refuses it with CannotDeleteHomePageException, which becomes
		// CannotDeleteHomePageFault.
		checkPermission(getFolderPath(pageId), PageType.CATEGORY_DELETE.DELETE_PAGE);

		try {
			getPages().deletePage(getSessionKey(), new PageKey(pageId));
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (CannotDeleteHomePageException e) {
			throw new CannotDeleteHomePageFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#deletePageComponent(java.lang.String,
	 *      java.lang.String)
	 */
	public void deletePageComponent(String sessionId, String pageComponentId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		// The component id is resolved to its item path, whose folder path is that of the page
		// holding the component. Delete permission is checked there.
		ItemPath itemPath = getItemPath(pageComponentId,
				PageComponentType.getType());
		checkPermission(itemPath.getFolderPath(), PageType.CATEGORY_DELETE.DELETE_PAGE_COMPONENT);
		try {
			getPages().deletePageComponent(getSessionKey(),
					new PageComponentKey(pageComponentId));
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#setComponentDisplayOrder(java.lang.String,
	 *      java.lang.String, java.lang.String[])
	 */
	public void setComponentDisplayOrder(String sessionId, String pageId,
			String[] componentIds) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		checkPermission(getFolderPath(pageId), PageType.CATEGORY_EDIT.EDIT_PAGE);
		try {
			// The position of each id in componentIds becomes its display position. For example,
			// ids [c3, c1] give c3 first and c1 second.
			PageComponentDO[] components = new PageComponentDO[componentIds.length];

			// Get page component list in the order specified
			for (int i = 0; i < componentIds.length; i++) {
				// There is one service lookup per id. The first unknown id ends the call with
				// NoSuchObjectFault before any reordering happens.
				components[i] = getPages().getPageComponentData(getSessionKey(),
						new PageComponentKey(componentIds[i]));
			}
			getPages().setComponentDisplayOrder(getSessionKey(),
					new PageKey(pageId), components);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#createComponent(java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String, boolean, int,
	 *      com.galroto.ce.soap50.types.SoapNamedValues, java.lang.String)
	 */
	public PageComponentSoapDO createComponent(String sessionId, String pageId,
			String compName, String componentType, boolean topOfPage,
			int visibility, SoapNamedValues attributes, String content)
			throws InvalidSessionFault, NoSuchObjectFault,
			IllegalArgumentFault, PermissionDeniedFault,
			ObjectAlreadyExistsFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		// Creating any component type requires CREATE_PAGE_COMPONENT on the target page's folder.
		checkPermission(getFolderPath(pageId), PageType.CATEGORY_CREATE.CREATE_PAGE_COMPONENT);

		try {
			PageComponentDO rmiDO;
			// The type string is matched exactly and case-sensitively. Each branch checks only the
			// attributes that its component type needs.
			if ("documents".equals(componentType)) {
				// A documents component needs the documentFolder attribute, so the attributes must
				// be present before they are converted.
				assertAttributesNotEmpty(attributes);
				NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
						.getInstance().soapToRmi(attributes);

				String documentFolder = rmiAttribs.get("documentFolder");
				if (isStrEmpty(documentFolder)) {
					throw new IllegalArgumentFault("documentFolder",
							"Document foldername should be specified.");
				}
				rmiDO = getPages().createDocumentsComponent(getSessionKey(),
						new PageKey(pageId), compName, documentFolder,
						topOfPage,
						ComponentVisibility.getVisibilityFromId(visibility));
			} else if ("graphs".equals(componentType)) {
				// Graph components need no attributes or content. Only the name, position and
				// visibility are passed.
				rmiDO = getPages().createGraphComponent(getSessionKey(),
						new PageKey(pageId), compName, topOfPage,
						ComponentVisibility.getVisibilityFromId(visibility));

			} else if ("html".equals(componentType)) {
				// An HTML component is created with the given content. The other component types
				// ignore the content argument.
				rmiDO = getPages().createHtmlComponent(getSessionKey(),
						new PageKey(pageId), compName, content, topOfPage,
						ComponentVisibility.getVisibilityFromId(visibility));

			} else if ("news".equals(componentType)) {
				// News components, like graph components, take no attributes.
				rmiDO = getPages().createNewsComponent(getSessionKey(),
						new PageKey(pageId), compName, topOfPage,
						ComponentVisibility.getVisibilityFromId(visibility));

			} else if ("tracker".equals(componentType)) {
				// A tracker component needs both trackerSearchesIds and trackerSearchesCount.
				assertAttributesNotEmpty(attributes);
				NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
						.getInstance().soapToRmi(attributes);
				String trackerSearchesIds = rmiAttribs
						.get("trackerSearchesIds");
				String count = rmiAttribs.get("trackerSearchesCount");

				if (isStrEmpty(trackerSearchesIds)) {
					throw new IllegalArgumentFault("trackerSearchesIds",
							"Tracker search IDs should be specified.");
				}
				if (isStrEmpty(count)) {
					throw new IllegalArgumentFault("trackerSearchesCount",
							"Number of tracker searches to display should be specified.");
				}
				// The id list is split on commas, so "a,b,c" becomes three ids. The count is
				// passed on as the original string.
				rmiDO = getPages().createTrackerComponent(getSessionKey(),
						new PageKey(pageId), compName,
						trackerSearchesIds.split(","), count, topOfPage,
						ComponentVisibility.getVisibilityFromId(visibility));
			} else if ("wiki".equals(componentType)) {
				// A wiki component needs the wikiTopic attribute.
				assertAttributesNotEmpty(attributes);
				NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
						.getInstance().soapToRmi(attributes);
				String wikiTopic = rmiAttribs.get("wikiTopic");
				if (isStrEmpty(wikiTopic)) {
					throw new IllegalArgumentFault("wikiTopic",
							"Wiki topic should be specified.");
				}
				rmiDO = getPages().createWikiComponent(getSessionKey(),
						new PageKey(pageId), compName, wikiTopic, topOfPage,
						ComponentVisibility.getVisibilityFromId(visibility));
			} else {
				// The reported argument name includes the rejected value. For example, type "foo"
				// is reported as "componentType, foo".
				throw new IllegalArgumentFault("componentType, "
						+ componentType,
						"Specified component type is not supported");
			}

			// Every supported branch assigns rmiDO before reaching this conversion.
			return (PageComponentSoapDO) PageComponentSoapDOMarshaler
					.getInstance().rmiToSoap(rmiDO);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (ObjectAlreadyExistsException e) {
			throw new ObjectAlreadyExistsFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#setPageComponentData(java.lang.String,
	 *      com.galroto.ce.soap50.webservices.page.PageComponentSoapDO)
	 */
	public void setPageComponentData(String sessionId,
			PageComponentSoapDO pageComponent) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
			IllegalArgumentFault, SystemFault {
		checkAndSaveSessionId(sessionId);

		// Permission is checked on the folder of the page currently holding
		// the component as well as on the folder of the page it is set to
		ItemPath itemPath = getItemPath(pageComponent.getId(),
				PageComponentType.getType());
		// When the component stays on the same page, both checks test the same folder.
		checkPermission(itemPath.getFolderPath(),
				PageType.CATEGORY_EDIT.EDIT_PAGE);
		checkPermission(getFolderPath(pageComponent.getFolderId()),
				PageType.CATEGORY_EDIT.EDIT_PAGE);
		try {
			PageComponentDO rmiDO = (PageComponentDO) PageComponentSoapDOMarshaler
					.getInstance().soapToRmi(pageComponent);
			// The converted component replaces the stored one. Version and field-length problems
			// map to VersionMismatchFault and IllegalArgumentFault.
			getPages().setPageComponentData(getSessionKey(), rmiDO);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (VersionMismatchException e) {
			throw new VersionMismatchFault(e);
		} catch (FieldValueLengthException e) {
			throw new IllegalArgumentFault(e);
		} catch (SfSystemException e) {
			throw new SystemFault(e);
		}
	}

	/**
	 * Validates the attributes used by the documents, tracker and wiki branches of
	 * createComponent. It rejects a null object or null name or value arrays. Zero-length arrays
	 * are not rejected here.
	 */
	private void assertAttributesNotEmpty(SoapNamedValues attributes)
			throws IllegalArgumentFault {
		if (attributes == null) {
			throw new IllegalArgumentFault("attributes",
					"Attributes cannot be null.");
		}
		if (attributes.getNames() == null || attributes.getValues() == null) {
			throw new IllegalArgumentFault("attributes",
					"Attributes cannot be empty.");
		}
	}

	/*
	 * Utility functions (Non-interface methods)
	 */
	private String getHTMLSource(PageComponentDO htmlPageCompDO)
			throws InvalidComponentTypeFault, InvalidSessionFault, SystemFault {
		// This repeats the type check for its one caller, getTextComponentContent, so non-HTML
		// components never reach the setting lookup below.
		if (!"html".equals(htmlPageCompDO.getComponentType())) {
			throw new InvalidComponentTypeFault();
		}

		// Get the raw file key from the settings
		PageComponentSettingDO settingDO = (PageComponentSettingDO) htmlPageCompDO
				.getSettings().get(0);
		// The first setting's value is read as a stored-file GUID, and that file's text is
		// returned as the component's HTML.
		String source = getStoredFileText(new GuidKey(settingDO
				.getSettingValue()));
		return source;
	}

	/**
	 * Decides view access in one of two ways. The project's home page uses project-level VIEW on
	 * the project path, while any other page uses page VIEW on its own folder path. The project
	 * path is always derived from the given folder path.
	 */
	private boolean hasViewPermission(UserSessionKey sessionKey,
			FolderPath folderPath, PageKey pageKey)
			throws InvalidSessionFault, NoSuchObjectException {
		SfMain sfMain = getSfMain();
		ProjectPath projectPath = getProjectPath(folderPath);
		boolean hasViewPermission;
		// The home page is checked against project-level VIEW, so any project viewer can see it
		// even without page-level rights.
		if (getPages().isHomePage(getSessionKey(), pageKey)) {
			hasViewPermission = sfMain.hasPermission(sessionKey, projectPath,
					ProjectType.CATEGORY_VIEW.VIEW, projectPath);
		} else {
			hasViewPermission = sfMain.hasPermission(sessionKey, projectPath,
					PageType.CATEGORY_VIEW.VIEW, (FolderPath) folderPath);
		}

		return hasViewPermission;
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#setPageDisplayOrder(java.lang.String,java.lang.String,
	 *      java.lang.String[])
	 */
	public boolean setPageDisplayOrder(String sessionId, String folderId,
			String[] childrenPageIds) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault {
		checkAndSaveSessionId(sessionId);

		// using project id in place of page folder id
		checkPermission(PageApplication.getApplicationFolder(getProjectPath(folderId)),
							PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE);

		// The ids are wrapped as page keys in the given order, and this order becomes the new
		// sibling order.
		PageKey[] pages = new PageKey[childrenPageIds.length];
		for (int i = 0; i < childrenPageIds.length; i++) {
			pages[i] = new PageKey(childrenPageIds[i]);
		}
		try {
			// The application folder is resolved again and turned into a folder key, because the
			// service takes a folder key instead of a path.
			FolderPath parentFolderPath = 
				PageApplication.getApplicationFolder(getProjectPath(folderId));
			FolderKey folderKey = getSfMain().getFolderKey(getSessionKey(),
					parentFolderPath);
			// The service's boolean result is returned unchanged.
			return getPages().setPageDisplayOrder(getSessionKey(), folderKey,
					pages);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e) {
			smLogger.warn("Exception in PageAppSoap::setPageDisplayOrder() "
					+ e.getMessage(), e);
			throw new SystemFault(e);
		}
	}

	
	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#movePage(java.lang.String,
	 *      java.lang.String, java.lang.String)
	 */
	public void movePage(String sessionId, String pageFolderPath,
			String destPath) throws InvalidSessionFault,
			PermissionDeniedFault, NoSuchObjectFault, SystemFault {
		checkAndSaveSessionId(sessionId);
		try {
			// Both arguments are resolved as folder paths. Permission is enforced by the pages
			// service, and its RBACPermissionDeniedException is rethrown as PermissionDeniedFault.
			getPages().movePage(getSessionKey(), getFolderPath(pageFolderPath),
					getFolderPath(destPath));
		} catch (RBACPermissionDeniedException e) {
			throw new PermissionDeniedFault(e);
		} catch (SfSystemException e) {
			smLogger.warn("Exception in PageAppSoap::movePage"
					+ e.getMessage(), e);
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#addPageImage(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public String addPageImage(String sessionId, String projectId,
			String fileId, String filename, String mimetype) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault {
		try {
			// The session check sits inside the try block here. It still runs before any service
			// call.
			checkAndSaveSessionId(sessionId);
			PageList pageList = getPages().getTopLevelProjectPages(
					getSessionKey(), new ProjectKey(projectId));
			// Edit-HTML rights on any single top-level page are enough. For example, with pages A,
			// B and C where only B grants it, the loop stops at B. A project with no top-level
			// pages always yields PermissionDeniedFault.
			boolean hasPermission = false;
			for (Iterator page = pageList.iterator(); page.hasNext();) {
				PageRow pageRow = (PageRow) page.next();
				hasPermission = hasPermission(pageRow.getId(), PageType.CATEGORY_EDIT.EDIT_HTML,
						getProjectPath(projectId));
				if (hasPermission) {
					break;
				}
			}
			if (!hasPermission) {
				throw new PermissionDeniedFault(
						"User does not have edit-html permission to any of the project pages.");
			}
			// The given file id is stored, and the new GUID becomes the raw file of the image.
			GuidKey imageFileKey = storeFile(fileId);
			StoredFileDO imageFile = new StoredFileDO();
			imageFile.setRawFileId(imageFileKey);
			imageFile.setFileName(filename);
			imageFile.setMimeType(mimetype);
			// The size is read from the stored file rather than supplied by the caller.
			imageFile.setFileSize(getStoredFileSize(imageFileKey));
			AttachmentDO imageAttachment = getPages().addImage(getSessionKey(), new ProjectKey(projectId),
					imageFile);
			// The attachment GUID is returned, which is the id that getPageImageUrl and
			// deletePageImage take.
			return imageAttachment.getId().getGuid();
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e){
			smLogger.warn("Exception in PageAppSoap::addPageImage"
					+ e.getMessage(), e);
			throw new SystemFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#listPageImages(java.lang.String, java.lang.String)
	 */
	public Attachment2SoapList listPageImages(String sessionId,
			String projectId) throws InvalidSessionFault, PermissionDeniedFault,
			SystemFault, NoSuchObjectFault {
		checkAndSaveSessionId(sessionId);
		
		//using project id in place of folder id
		checkPermission(PageApplication.getApplicationFolder(getProjectPath(projectId)),
							PageAppFolderType.CATEGORY_VIEW.VIEW);
		AttachmentList imageList;
		try {
			imageList = getPages().listImages(getSessionKey(),
					new ProjectKey(projectId));
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
		// The attachment list is converted to its SOAP list form.
		return (Attachment2SoapList) Attachment2SoapListMarshaler
				.getInstance().rmiToSoap(imageList);
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#getPageImageUrl(java.lang.String, java.lang.String, java.lang.String)
	 */
	public String getPageImageUrl(String sessionId, String projectId,
			String attachmentId) throws InvalidSessionFault,
			PermissionDeniedFault, SystemFault, NoSuchObjectFault {
		checkAndSaveSessionId(sessionId);

		FolderPath pageAppFolderPath = PageApplication.getApplicationFolder(getProjectPath(projectId));
		// The permission check and the attachment lookup both use the same application folder
		// path.
		checkPermission(pageAppFolderPath, PageAppFolderType.CATEGORY_VIEW.VIEW);
		try {
			// The attachment is fetched only to obtain its file name for the URL.
			AttachmentDO imageData = getSfMain().getAttachmentData(getSessionKey(), pageAppFolderPath,
					new AttachmentKey(attachmentId));
			// The URL is relative and built from the project path string and the file name. For
			// example, project path string P and file logo.png give
			// /sf/page/do/viewImage/P/page/logo.png.
			return "/sf/page/do/viewImage/" + pageAppFolderPath.getProjectPathString() + "/page/"
					+ imageData.getFileName();
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * @see com.galroto.ce.soap50.webservices.page.IPageAppSoap#deletePageImage(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void deletePageImage(String sessionId, String projectId,
			String attachmentId) throws InvalidSessionFault,
			NoSuchObjectFault, PermissionDeniedFault, SystemFault {
		try {
			checkAndSaveSessionId(sessionId);

			FolderPath pageAppFolderPath = PageApplication.getApplicationFolder(getProjectPath(projectId));
			// Deleting an image requires the application folder's CREATE_PAGE operation, the same
			// one required for adding top-level pages and reordering them.
			checkPermission(pageAppFolderPath, PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE);
			
			// The attachment is looked up within the page application folder first, and the
			// deletion then uses the id from the data that was fetched.
			AttachmentDO imageData = getSfMain().getAttachmentData(getSessionKey(), pageAppFolderPath,
					new AttachmentKey(attachmentId));
			getSfMain().deleteAttachment(getSessionKey(), imageData.getId());
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (SfSystemException e){
			smLogger.warn("Exception in PageAppSoap::deletePageImage"
					+ e.getMessage(), e);
			throw new SystemFault(e);
		}
	}

}
