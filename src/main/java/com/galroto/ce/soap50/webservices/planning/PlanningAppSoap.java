/*
 * Exposes planning folders over SOAP: creating, reading, summarising, listing, updating, moving,
 * reordering and deleting them, and listing the artifacts they hold. Every public method runs the
 * same pipeline. It checks and saves the session id before any getSessionKey call, validates
 * arguments, resolves the id to a project and folder path, checks permission on an application
 * folder, calls the planning or tracker service, marshals the result into SOAP types and maps
 * server exceptions to SOAP faults. Wherever a parent id is accepted, a project id stands for that
 * project's planning application folder, so the folder is top level. Writes need ADMIN on the
 * planning application folder, while reads need VIEW on the tracker application folder.
 */
package com.galroto.ce.soap50.webservices.planning;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.fault.InvalidOperationFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.WebService;
import com.galroto.ce.soap50.webservices.tracker.TrackerFilterUtils;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.planning.PlanningFolderDO;
import com.vasoftware.sf.server.services.planning.PlanningFolderList;
import com.vasoftware.sf.server.services.planning.PlanningFolderRow;
import com.vasoftware.sf.server.services.planning.PlanningFolderSummaryList;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailListFilter;
import com.vasoftware.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.PlanningAppFolderType;
import com.vasoftware.sf.server.types.PlanningApplication;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.TrackerAppFolderType;
import com.vasoftware.sf.server.types.TrackerApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Java class to implement the PlanningAppSoap webservice portType
 */
public class PlanningAppSoap extends WebService implements IPlanningAppSoap {
    /**
     * Shared by all methods to log unexpected system, search and runtime exceptions just before
     * they are rethrown or turned into faults.
     */
    private static final Logger smLogger = Logger.getLogger(PlanningAppSoap.class);

    /**
     * Creates a folder under a project or an existing planning folder and returns it marshaled to
     * its SOAP form. The stored name is derived from the title, while the title itself is kept as
     * the display text. A null description is accepted and replaced with an empty string.
     */
    public PlanningFolderSoapDO createPlanningFolder(String sessionId,
                                                     String parentId,
                                                     String title,
                                                     String description,
                                                     Date startDate,
                                                     Date endDate)
            throws
            InvalidSessionFault,
            PermissionDeniedFault,
            SystemFault,
            NoSuchObjectFault,
            ObjectAlreadyExistsFault,
            IllegalArgumentFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            validateString("parentId", parentId);
            validateString("title", title);

            // Normalising here means the service never receives a null description.
            if (description == null) {
                description = "";
            }

            // Creation is an administrative act on the planning application, not on the parent
            // folder.
            Operation operation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;

            ProjectPath projectPath;
            FolderPath parentFolder;
            // A project id makes the new folder top level, so its parent is the project's planning
            // application folder. For a folder id, the project is taken from that folder's path
            // instead.
            if (isProjectId(parentId)) {
                    projectPath = getProjectPath(parentId);
                    parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            } else {
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }
            // Permission is always checked on the project's application folder, whichever parent
            // was chosen, so rights on an individual parent folder play no part.
            FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);

            checkPermission(appFolderPath, operation);

            // create
            PlanningFolderDO rmiDO;
            try
            {
                // The title is converted into a valid internal name. An InvalidNameException from
                // the service is wrapped as SfSystemException and so reaches the client as a
                // SystemFault.
                String name = SfNameHandler.convertToValidSfName(title);
                rmiDO = getPlanning().createPlanningFolder(getSessionKey(),
                    parentFolder,
                    name,
                    title,
                    description,
                    startDate,
                    endDate);
            }
            catch (ObjectAlreadyExistsException e)
            {
                // A sibling with the same name already existing is reported to the client as
                // ObjectAlreadyExistsFault.
                throw new ObjectAlreadyExistsFault(e);
            }
            catch (InvalidNameException e)
            {
                // will never happen
                throw new SfSystemException(e);
            }
            // The marshaler returns a general type, so the cast relies on it producing a
            // PlanningFolderSoapDO for a PlanningFolderDO.
            return (PlanningFolderSoapDO)PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
        }
        catch (SfSystemException systemException)
        {
            // Unlike most methods below, this one wraps the system exception without logging it
            // first.
            throw new SystemFault(systemException);
        }
    }

    /**
     * Reads one folder's data. Access is governed by VIEW on the tracker application of the
     * folder's project, not by a planning permission.
     */
    public PlanningFolderSoapDO getPlanningFolderData(String sessionId,
                                                      String planningFolderId)
        throws InvalidSessionFault,
        NoSuchObjectFault,
        PermissionDeniedFault,
        SystemFault,
        IllegalArgumentFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            validateString("planningFolderId", planningFolderId);
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            // The tracker application folder is used deliberately here, so read rights come from
            // the tracker side of the project.
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);

            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            // return the planning folder data
            PlanningFolderDO rmiDO = getPlanning().getPlanningFolderData(
                getSessionKey(),
                planningFolderPath);
            return (PlanningFolderSoapDO)PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
        }
        catch (SfSystemException systemException)
        {
            throw new SystemFault(systemException);
        }
    }

    /**
     * Builds one folder's summary by combining two service results: the summary statistics looked
     * up by folder key, and the folder's own data looked up by path.
     */
    public PlanningFolderSummarySoapDO getPlanningFolderSummary(String sessionId,
                                                                String planningFolderId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault, IllegalArgumentFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            validateString("planningFolderId", planningFolderId);
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);

            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            // return the planning folder summary
            PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(
                getSessionKey(),
                new PlanningFolderKey(planningFolderId));
            // The folder's details are fetched separately because the summary marshaler needs both
            // the statistics and the folder data to build one SOAP object.
            PlanningFolderDO planningFolderDO = getPlanning().getPlanningFolderData(getSessionKey(),
                                                                                    planningFolderPath);
            return (PlanningFolderSummarySoapDO)PlanningFolderSummarySoapDOMarshaler.getInstance().rmiToSoap(
                summaryList,
                planningFolderDO);
        }
        catch (RBACPermissionDeniedException e)
        {
                // Permission and missing-object exceptions are mapped to their own faults before
                // the general SfSystemException handler is reached.
                throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException systemException)
        {
            smLogger.error("Unexpected System Exception", systemException);
            throw new SystemFault(systemException);
        }
    }

    /**
     * Returns a summary row for each planning folder under a project or folder. With recursive
     * set, this covers every descendant rather than only the direct children. The listing is
     * fetched with a null filter, and then a separate summary is requested for each row.
     */
    public PlanningFolderSummarySoapList getPlanningFolderSummaryList(String sessionId,
                                                                      String parentId,
                                                                      boolean recursive)
        throws InvalidSessionFault,
        NoSuchObjectFault,
        PermissionDeniedFault,
        SystemFault,
        IllegalArgumentFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            validateString("parentId", parentId);

            ProjectPath projectPath;
            FolderPath parentFolder;

            /* Check whether parentId is projectId or planningFolderId */
            if (isProjectId(parentId)) {

                /* If parentId is projectId, get the project path of the project by the id */
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            } else {

                /* Otherwise, get the folder path of the planning folder by the id */
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }

            // As with the other read methods, VIEW on the tracker application folder decides
            // access, even when the parent is a planning folder.
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);

            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            // return the planning folder summary list
            PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(getSessionKey(),
                                                                                        parentFolder,
                                                                                        null,
                                                                                        recursive);

            // The result wrapper is filled only after every row has been marshaled, so a failure
            // on any single row fails the whole call.
            PlanningFolderSummarySoapList statistics = new PlanningFolderSummarySoapList();
            List soapRows = new ArrayList();

            // This makes one summary call per folder, so N folders cost N+1 service calls in
            // total. For example, 10 folders need 1 list call plus 10 summary calls.
            for (Iterator it = planningFolderList.iterator(); it.hasNext(); )
            {
                PlanningFolderRow rmiRow = (PlanningFolderRow)it.next();
                PlanningFolderSummaryList summaryList = getPlanning().listPlanningFolderSummary(getSessionKey(),
                        (PlanningFolderKey)rmiRow.getId());
                soapRows.add(PlanningFolderSummarySoapRowMarshaler.getInstance().rmiToSoap(summaryList, rmiRow));
            }
            // An empty folder list yields a zero-length array rather than null. The typed seed
            // array makes toArray return PlanningFolderSummarySoapRow[].
            statistics.setDataRows((PlanningFolderSummarySoapRow[])soapRows.toArray(new PlanningFolderSummarySoapRow[] {}));

            return statistics;
        }
        catch (RBACPermissionDeniedException e)
        {
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException systemException)
        {
            smLogger.error("Unexpected System Exception", systemException);
            throw new SystemFault(systemException);
        }
        catch (SearchQuerySyntaxException systemException)
        {
            // Search syntax errors can only come from the listing, which uses a null filter, so
            // they are reported as system faults rather than client errors.
            smLogger.error("Unexpected  SearchQuerySyntaxException", systemException);
            throw new SystemFault(systemException);
        }
        catch (RuntimeException e)
        {
            // Runtime exceptions are logged here but propagate unchanged, not wrapped as SOAP
            // faults.
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (NoSuchObjectException e) {
            // A missing parent project or folder surfaces as NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * For details refer
     * {@link IPlanningAppSoap#setPlanningFolderData}
     *
     * @param sessionId
     * @param planningFolderData
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws VersionMismatchFault
     */
    public void setPlanningFolderData(String sessionId,
                                      PlanningFolderSoapDO planningFolderData)
        throws InvalidSessionFault,
        NoSuchObjectFault,
        PermissionDeniedFault,
        SystemFault,
        IllegalArgumentFault,
        VersionMismatchFault
    {
        // The session is checked before the null test, so an invalid session is reported ahead of
        // a missing argument.
        try
        {
            checkAndSaveSessionId(sessionId);

            if (planningFolderData == null)
            {
                throw new IllegalArgumentFault("planningFolderData");
            }
            // The SOAP object is converted before the folder path is resolved. The id read from
            // the SOAP object then decides both the path and the project whose ADMIN right is
            // required.
            PlanningFolderDO pfDO =
                    (PlanningFolderDO) PlanningFolderSoapDOMarshaler.getInstance().soapToRmi(planningFolderData);

            Operation operation = PlanningAppFolderType.CATEGORY_ADMIN.ADMIN;
            FolderPath pfPath = getFolderPath(planningFolderData.getId());
            // Permission is checked against the project of the planning folder the submitted id
            // names.
            checkPermission(PlanningApplication.getApplicationFolder(pfPath.getProjectPath()), operation);

            // The converted object is handed to the service as a whole. A stale version there
            // comes back as VersionMismatchException.
            getPlanning().setPlanningFolderData(getSessionKey(), pfDO);
        }
        catch (VersionMismatchException vme)
        {
            // VersionMismatchException becomes VersionMismatchFault, so the client can tell a
            // concurrent change apart from other failures.
            throw new VersionMismatchFault(vme);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException systemException)
        {
            throw new SystemFault(systemException);
        }
    }

    /**
     * For details refer
     * {@link IPlanningAppSoap#getPlanningFolderList}
     *
     * @param sessionId
     * @param parentId
     * @param recursive
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public PlanningFolderSoapList getPlanningFolderList( String sessionId,
                                                         String parentId,
                                                         boolean recursive)
    throws InvalidSessionFault,
           NoSuchObjectFault,
           PermissionDeniedFault,
           SystemFault,
           IllegalArgumentFault
    {

        // Lists the folders under a project or planning folder, either direct children or, with
        // recursive set, all descendants. The same null-filter listing is used as in
        // getPlanningFolderSummaryList, but each row is marshaled directly without a summary
        // lookup.
        try
        {
            checkAndSaveSessionId(sessionId);
            validateString("parentId", parentId);

            ProjectPath projectPath;
            FolderPath parentFolder;

            /* Check whether parentId is projectId or planningFolderId */
            if (isProjectId(parentId)) {

                /* If parentId is projectId, get the project path of the project by the id */
                projectPath = getProjectPath(parentId);
                parentFolder = PlanningApplication.getApplicationFolder(projectPath);
            } else {

                /* Otherwise, get the folder path of the planning folder by the id */
                parentFolder = getFolderPath(parentId);
                projectPath = parentFolder.getProjectPath();
            }

            /* Check for the user permission */
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            PlanningFolderList planningFolderList = getPlanning().getPlanningFolderList(getSessionKey(),
                                                                                        parentFolder,
                                                                                        null,
                                                                                        recursive);

            // The whole list goes through the list marshaler in one step, unlike the per-row
            // marshaling used for summaries.
            return (PlanningFolderSoapList)PlanningFolderSoapListMarshaler.getInstance().rmiToSoap(planningFolderList);
        }
        catch (RBACPermissionDeniedException prde) {
            throw new PermissionDeniedFault(prde);
        }
        catch (SfSystemException systemException)
        {
            smLogger.error("Unexpected System Exception", systemException);
            throw new SystemFault(systemException);
        }
        catch (SearchQuerySyntaxException systemException)
        {
            smLogger.error("Unexpected  SearchQuerySyntaxException", systemException);
            throw new SystemFault(systemException);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            // The runtime exception is rethrown as is after logging, so the caller sees the
            // original exception type.
            throw e;
        }
    }

    /**
     * For details refer
     * {@link IPlanningAppSoap#getArtifactListInPlanningFolder}
     *
     * @param sessionId
     * @param parentId
     * @param filters
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     * @throws InvalidFilterFault
     * @throws IllegalArgumentFault
     */
    public ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder( String sessionId,
                                                              String parentId,
                                                              SoapFilter[] filters,
                                                              boolean recursive)
    throws InvalidSessionFault,
           NoSuchObjectFault,
           PermissionDeniedFault,
           SystemFault,
           InvalidFilterFault,
           IllegalArgumentFault
    {

        // Lists detailed artifacts under a project or planning folder. It combines the caller's
        // SOAP filters with a restriction on planning folder id, and queries the tracker service
        // in the project's scope. The argument is validated under the label "planningFolderId",
        // even though it may also be a project id.
        try {
            checkAndSaveSessionId(sessionId);
            validateString("planningFolderId", parentId);

            // These values are filled by one of the two branches below. folderData stays null on
            // the project branch and is only read on the folder branch.
            ProjectPath projectPath = null;
            ProjectKey projectKey = null;
            FolderDO folderData = null;
            boolean isProject = false;

            /* Check whether parentId is projectId or planningFolderId */
            if (isProjectId(parentId)) {
                // this is a project Id
                isProject = true;

                /* If parentId is projectId, get the project path of the project by the id */
                projectPath = getProjectPath(parentId);
                // For a project id, the project key is built straight from the id.
                projectKey = new ProjectKey(parentId);

            } else {
                // this is a folderId
                isProject = false;

                /* Otherwise, get the folder path of the planning folder by the id */
                projectPath = getFolderPath(parentId).getProjectPath();

                // For a folder, the folder data is fetched through the SfMain client stub. That
                // record supplies both the project key for the artifact query and the folder path
                // used by the recursive filter.
                SfMain sfMain = (SfMain)
                    ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
                folderData = sfMain.getFolderData(getSessionKey(), new PlanningFolderKey(parentId));
                projectKey = folderData.getProjectId();
            }

            // Read access to artifacts is checked as VIEW on the tracker application folder of the
            // resolved project.
            FolderPath appFolderPath = TrackerApplication.getApplicationFolder(projectPath);
            checkPermission(appFolderPath, TrackerAppFolderType.CATEGORY_VIEW.VIEW);

            // All added filters are joined with AND, so an artifact must pass every caller filter
            // and also the planning folder restriction.
            FilterAndCombiner combinedFilter = new FilterAndCombiner();
            // Caller filters are converted by the tracker's filter marshaling. Filter errors from
            // that step are left to propagate as declared by the method.
            combinedFilter.add(TrackerFilterUtils.marshalFilters(filters));
            if(isProject) {
                // if this is a project
                combinedFilter.add(StringFilter.newEqualsFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, ""));
            } else {
                // This is a folder
                if (recursive) {
                    // In recursive mode, artifacts in the folder itself and in every descendant
                    // folder match. See getPlanningFolderRecusiveFilter for how the id list is
                    // built.
                    combinedFilter.add(getPlanningFolderRecusiveFilter(parentId, folderData.getPath()));
                } else {
                    // In non-recursive mode, only artifacts whose planning folder id equals this
                    // folder's id match. Artifacts in subfolders are excluded.
                    combinedFilter.add(StringFilter.newEqualsFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, parentId));
                }
            }

            // The column selection is passed to the tracker service as null.
            Collection selectedColumnsCollection = null;

            // The query runs in the project found above, with the combined filter. This holds in
            // both the project and the folder case.
            ArtifactDetailList artifacts = getTracker().listArtifactsDetailed(getSessionKey(),
                                                                              projectKey,
                                                                              combinedFilter,
                                                                              false,
                                                                              selectedColumnsCollection);
            // The marshaler instance is obtained for the current session key, unlike the other
            // marshalers in this class.
            return  (ArtifactsInPlanningFolderSoapList)ArtifactsInPlanningFolderSoapListMarshaler.getInstance(getSessionKey()).rmiToSoap(artifacts);
        }
        catch (SfSystemException systemException)
        {
            smLogger.error("Unexpected System Exception", systemException);
            throw new SystemFault(systemException);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (SearchQuerySyntaxException e) {
            // Search syntax errors here may come from caller-supplied filters, yet they are still
            // reported as SystemFault.
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            // Permission denial from the permission check or the service is mapped to
            // PermissionDeniedFault.
            throw new PermissionDeniedFault(e);
        }
    }

   /**
    * Builds an IN filter on planning folder id that covers the given folder and all its
    * descendants. The descendants come from a recursive folder listing under the folder's path.
    * The array is sized to the row count plus one, with the extra slot for the folder itself. For
    * example, 3 descendants give an array of 4, holding the three child ids followed by
    * planningFolderId. This sizing relies on the iterator yielding exactly getRowCount() rows.
    */
   private Filter getPlanningFolderRecusiveFilter(String planningFolderId, FolderPath planningFolderPath)
           throws InvalidSessionFault, SearchQuerySyntaxException, RBACPermissionDeniedException {
       PlanningFolderList childPlanningFoldersList = getPlanning().getPlanningFolderList(getSessionKey(),
                                                                                         planningFolderPath,
                                                                                         null,
                                                                                         true);

       int idsIndex = 0;
       String [] ids = new String[childPlanningFoldersList.getRowCount() + 1];

       for (Iterator it = childPlanningFoldersList.iterator(); it.hasNext(); )
       {
           // Each row id is turned into its GUID string, the same form as the parent id the caller
           // passed in.
           ids[idsIndex++] = ((PlanningFolderRow)it.next()).getId().getGuid();
       }

       /* Add the planning folder id also to the filter */
       ids[idsIndex++] = planningFolderId;
       return StringFilter.newInFilter(ArtifactDetailListFilter.PLANNING_FOLDER_ID, ids);
    }

    /**
     * For details refer
     * {@link IPlanningAppSoap#movePlanningFolder}
     *
     * @param sessionId
     * @param planningFolderId
     * @param destParentId
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws PlanningFolderRuleViolationFault
     */
    public PlanningFolderSoapDO movePlanningFolder( String sessionId,
                                                    String planningFolderId,
                                                    String destParentId)
    throws InvalidSessionFault,
           PermissionDeniedFault,
           NoSuchObjectFault,
           SystemFault,
           IllegalArgumentFault,
           PlanningFolderRuleViolationFault
    {
        // Moves a folder under another folder or to the top level of a project, then returns the
        // folder as read back from its new location. ADMIN is checked only on the planning
        // application of the folder's current project.
        try
        {
            checkAndSaveSessionId(sessionId);
            validateString("planningFolderId", planningFolderId);
            validateString("destParentId",  destParentId);

            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);
            // The check happens before the destination id is resolved, so a permission failure is
            // reported even when the destination does not exist.
            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);

            FolderPath destPlanningFolderPath;
            if (isProjectId(destParentId)) {
                // A project id as destination means the folder becomes top level, which is the
                // destination project's planning application folder.
                destPlanningFolderPath = PlanningApplication.getApplicationFolder(getProjectPath(destParentId));
            } else {
                destPlanningFolderPath = getFolderPath(destParentId);
            }

            // After the move, the folder is re-read at a path built from the destination plus its
            // original folder name. This relies on the move keeping that name unchanged.
            getPlanning().movePlanningFolder(getSessionKey(),
                                             planningFolderPath,
                                             destPlanningFolderPath);

            // return the moved planning folder data
            PlanningFolderDO newDO =
                getPlanning().getPlanningFolderData(getSessionKey(),
                new FolderPath(destPlanningFolderPath, planningFolderPath.getFolderName()));

            return (PlanningFolderSoapDO)PlanningFolderSoapDOMarshaler.getInstance().rmiToSoap(newDO);
        }
        catch (SfSystemException systemException)
        {
            smLogger.error("Unexpected System Exception", systemException);
            throw new SystemFault(systemException);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
        catch (RBACPermissionDeniedException ex)
        {
                throw new PermissionDeniedFault(ex);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            // Moves the planning service rejects under its folder rules are reported as
            // PlanningFolderRuleViolationFault.
            throw new PlanningFolderRuleViolationFault(e);
        }


    }

    /**
     * Sets the display order of the folders under one parent. The order given is the order of the
     * id array, and the parent may be a project id, meaning top level. A null array is rejected
     * with IllegalArgumentFault, while an empty array is passed through to the service as is.
     */
    public void reorderPlanningFolders(String sessionId,
                            String parentId,
                            String[] planningFolderIds)
        throws InvalidSessionFault,
        NoSuchObjectFault,
        PermissionDeniedFault,
        SystemFault,
        IllegalArgumentFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            validateString("parentId", parentId);
            if (planningFolderIds == null)
            {
                throw new IllegalArgumentFault("planningFolderIds");
            }

            FolderPath parentFolderPath;
            FolderPath appFolderPath;
            // If parentId is a project, retrieve project path, else retrieve planning folder path
            if (isProjectId(parentId))
            {
                ProjectPath projectPath = getProjectPath(parentId);
                parentFolderPath = PlanningApplication.getApplicationFolder(projectPath);
                // For a project, the parent folder and the permission folder are the same planning
                // application folder.
                appFolderPath = parentFolderPath;
            }
            else
            {
                parentFolderPath = getFolderPath(parentId);
                appFolderPath = PlanningApplication.getApplicationFolder(parentFolderPath.getProjectPath());
            }

            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);

            // Keys are built one per id, in the same order as the ids. No check is made here for
            // duplicates, or for whether each id is a child of the parent; that is left to the
            // service.
            PlanningFolderKey[] planningFolderKeys = new PlanningFolderKey[planningFolderIds.length];
            for (int i = 0; i < planningFolderIds.length; i++) {
                String planningFolderId = planningFolderIds[i];
                planningFolderKeys[i] = new PlanningFolderKey(planningFolderId);
            }

            // Reordering is applied in a single service call covering the whole array.
            getPlanning().setPlanningFolderDisplayOrder(
                getSessionKey(),
                parentFolderPath,
                planningFolderKeys);
        }
        catch (SfSystemException systemException)
        {
            smLogger.error("Unexpected System Exception", systemException);
            throw new SystemFault(systemException);
        }
        catch (RuntimeException e)
        {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Deletes one planning folder by id. ADMIN on its project's planning application folder is
     * required. Service exceptions for permission, missing folder, version mismatch and folder
     * rule violations are each mapped to their own SOAP fault.
     */
    public void deletePlanningFolder(String sessionId,
                                     String planningFolderId)
            throws
            InvalidSessionFault,
            PermissionDeniedFault,
            NoSuchObjectFault,
            SystemFault,
            IllegalArgumentFault,
            InvalidOperationFault,
            VersionMismatchFault,
            PlanningFolderRuleViolationFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);
            validateString("planningFolderId", planningFolderId);
            FolderPath planningFolderPath = getFolderPath(planningFolderId);
            ProjectPath projectPath = planningFolderPath.getProjectPath();
            FolderPath appFolderPath = PlanningApplication.getApplicationFolder(projectPath);

            // The permission check and path resolution both happen before the delete, so an
            // unknown id never reaches the delete call.
            checkPermission(appFolderPath, PlanningAppFolderType.CATEGORY_ADMIN.ADMIN);

            // delete the planning folder
            getPlanning().deletePlanningFolder(getSessionKey(), planningFolderPath);
        }
        catch (SfSystemException systemException)
        {
            smLogger.error("Unexpected System Exception", systemException);
            throw new SystemFault(systemException);
        }
        catch (RBACPermissionDeniedException e)
        {
                throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e)
        {
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException vme)
        {
            throw new VersionMismatchFault(vme);
        }
        catch (PlanningFolderRuleViolationException e)
        {
            throw new PlanningFolderRuleViolationFault(e);
        }
    }
}
