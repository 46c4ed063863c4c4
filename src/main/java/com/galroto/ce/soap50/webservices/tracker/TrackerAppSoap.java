/*
 * Exposes tracker operations as SOAP methods. Most public methods follow the same sequence: check
 * the session id, resolve string ids into paths and keys, check a permission, call the tracker,
 * SfMain, Rbac or search service, convert the result with a marshaler, and turn service exceptions
 * into SOAP fault types. Many methods come in pairs: a plain version and a "2" version share the
 * logic but use different marshalers, and a few fault mappings differ between them. The
 * detail-list methods share state across calls through the cache service, in the
 * "SoapOrderedQueryCache" region keyed by session id and tracker id, so later paged calls can
 * reuse one query. The constants at the end hold workflow field names, and several methods use
 * them to translate between the hours names and the effort names.
 */
package com.galroto.ce.soap50.webservices.tracker;

import com.galroto.ce.soap50.fault.DependencyViolationFault;
import com.galroto.ce.soap50.fault.FaultSummary;
import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.fault.InvalidOperationFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.PlanningFolderRuleViolationFault;
import com.galroto.ce.soap50.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.fault.WorkflowViolationFault;
import com.galroto.ce.soap50.types.FieldValueMapMarshaler;
import com.galroto.ce.soap50.types.SoapFieldValues;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.types.SoapSortKey;
import com.galroto.ce.soap50.webservices.WebService;
import com.galroto.ce.soap50.webservices.cemain.TrackerField2SoapDO;
import com.galroto.ce.soap50.webservices.cemain.TrackerFieldSoapDO;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.logger.Logger;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.api.rbac.Rbac;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.ServiceUtil;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.access.rbac.RoleList;
import com.vasoftware.sf.server.services.access.rbac.RoleRow;
import com.vasoftware.sf.server.services.cache.CacheService;
import com.vasoftware.sf.server.services.configuration.ConfigurationDO;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.field.DisabledAndRequiredException;
import com.vasoftware.sf.server.services.field.FieldDO;
import com.vasoftware.sf.server.services.field.FieldDisplayType;
import com.vasoftware.sf.server.services.field.FieldException;
import com.vasoftware.sf.server.services.field.FieldValueAlreadyExistsException;
import com.vasoftware.sf.server.services.field.FieldValueDO;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.field.FieldValueRequiredException;
import com.vasoftware.sf.server.services.field.InvalidDefaultFieldValueException;
import com.vasoftware.sf.server.services.field.InvalidFieldUserFilterException;
import com.vasoftware.sf.server.services.field.InvalidFieldValueException;
import com.vasoftware.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.vasoftware.sf.server.services.field.TransitionConstants;
import com.vasoftware.sf.server.services.field.TransitionList;
import com.vasoftware.sf.server.services.field.TransitionRow;
import com.vasoftware.sf.server.services.field.TransitionViolationException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.group.GroupList;
import com.vasoftware.sf.server.services.group.GroupRow;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactFieldRequiredException;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.CannotDeleteFieldException;
import com.vasoftware.sf.server.services.tracker.CannotDisableFieldException;
import com.vasoftware.sf.server.services.tracker.DependencyViolationException;
import com.vasoftware.sf.server.services.tracker.FieldValueInUseException;
import com.vasoftware.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.vasoftware.sf.server.services.tracker.PlanningToolFieldMissingException;
import com.vasoftware.sf.server.services.tracker.TrackerDO;
import com.vasoftware.sf.server.services.tracker.TrackerList;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FieldType;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FolderType;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.NamedValue;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.RoleKey;
import com.vasoftware.sf.server.types.TrackerAppFolderType;
import com.vasoftware.sf.server.types.TrackerApplication;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.TrackerType;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * TrackerApp SOAP API web service
 */
public class TrackerAppSoap extends WebService implements ITrackerAppSoap {

    /**
     * Logger for the list and artifact-fetch methods. They log unexpected system and runtime
     * exceptions here before wrapping or rethrowing them.
     */
    private static final Logger smLogger = Logger.getLogger(TrackerAppSoap.class);

    /**
     * Returns all tracker folders directly under a specific project.
     *
     * @param projectId ID of user project
     * @return Array of trackers.
     * @throws NoSuchObjectFault            Object does not exist in the system
     * @throws InvalidSessionFault          Session ID identified no longer valid
     * @throws com.galroto.ce.soap50.fault.PermissionDeniedFault
     *                                      User lacks sufficient permissions for the request
     * @throws SystemFault                  System malfunction
     * @see TrackerSoapList
     */
    public TrackerSoapList getTrackerList(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // The whole body sits in one try block. RBAC denials, system exceptions and missing-object
        // exceptions from the service become the declared faults. Runtime exceptions are logged
        // and then rethrown as they are, not wrapped.
        try {
            // The session check runs first. Every later getSessionKey() call in the method depends
            // on it having run.
            checkAndSaveSessionId(sessionId);
            ProjectKey projectKey = new ProjectKey(projectId);
            // There is no explicit checkPermission call here. Access control for listing is left
            // to the tracker service, and the catch clauses below turn its RBAC denial into a
            // PermissionDeniedFault.
            TrackerList trackerList = getTracker().listTrackers(getSessionKey(), projectKey);
            // The same TrackerList type also feeds the Tracker2 marshaler in getTracker2List. The
            // two methods differ only in the SOAP shape they return.
            return (TrackerSoapList)TrackerSoapListMarshaler.getInstance().rmiToSoap(trackerList);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            // System exceptions are logged with their stack trace before wrapping.
            // NoSuchObjectException below is converted without logging.
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Returns all tracker folders directly under a specific project.
     *
     * @param projectId ID of user project
     * @return Array of trackers.
     * @throws NoSuchObjectFault            Object does not exist in the system
     * @throws InvalidSessionFault          Session ID identified no longer valid
     * @throws com.galroto.ce.soap50.fault.PermissionDeniedFault
     *                                      User lacks sufficient permissions for the request
     * @throws SystemFault                  System malfunction
     * @see Tracker2SoapList
     */
    public Tracker2SoapList getTracker2List(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectKey projectKey = new ProjectKey(projectId);
            TrackerList trackerList = getTracker().listTrackers(getSessionKey(), projectKey);
            // Identical to getTrackerList except for the marshaler, which produces
            // Tracker2SoapList rows.
            return (Tracker2SoapList)Tracker2SoapListMarshaler.getInstance().rmiToSoap(trackerList);
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Returns tracker folder data given a tracker ID.
     *
     * @param trackerId Tracker ID
     * @return Tracker data
     * @throws InvalidSessionFault Session ID identified no longer valid
     * @throws NoSuchObjectFault   Object does not exist in the system
     * @throws SystemFault         System malfunction
     */
    public TrackerSoapDO getTrackerData(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);

            // The id is resolved twice: once into a folder path for the permission check, and
            // below into a TrackerKey for the data fetch.
            FolderPath trackerPath = getFolderPath(trackerId);
            // View permission is checked before any tracker data is read. If the check throws, the
            // service call below never runs.
            checkPermission(trackerPath, TrackerType.CATEGORY_VIEW.VIEW);

            TrackerKey trackerKey = new TrackerKey(trackerId);
            TrackerDO rmiDO = getTracker().getTrackerData(getSessionKey(), trackerKey);
            return (TrackerSoapDO)(TrackerSoapDOMarshaler.getInstance().rmiToSoap(rmiDO));
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns tracker folder data given a tracker ID.
     *
     * @param trackerId Tracker ID
     * @return Tracker data
     * @throws InvalidSessionFault Session ID identified no longer valid
     * @throws NoSuchObjectFault   Object does not exist in the system
     * @throws SystemFault         System malfunction
     */
    public Tracker2SoapDO getTracker2Data(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);

            FolderPath trackerPath = getFolderPath(trackerId);
            checkPermission(trackerPath, TrackerType.CATEGORY_VIEW.VIEW);

            TrackerKey trackerKey = new TrackerKey(trackerId);
            TrackerDO rmiDO = getTracker().getTrackerData(getSessionKey(), trackerKey);
            // Same steps as getTrackerData; only the output marshaler differs.
            return (Tracker2SoapDO)(Tracker2SoapDOMarshaler.getInstance().rmiToSoap(rmiDO));
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Updates tracker data.
     *
     * @param trackerData Tracker data
     * @throws VersionMismatchFault Dirty write
     * @throws NoSuchObjectFault    Object does not exist in the system
     * @throws InvalidSessionFault  Session ID identified no longer valid
     * @throws IllegalArgumentFault An argument is not valid
     * @throws SystemFault          System malfunction
     * @see VersionMismatchFault
     */
    public void setTrackerData(String sessionId, TrackerSoapDO trackerData)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault,
            IllegalArgumentFault, VersionMismatchFault {

        try {

            checkAndSaveSessionId(sessionId);

            // The SOAP object is converted to a TrackerDO before the permission check. The id used
            // for the check is read from the SOAP object, not from the converted one.
            TrackerDO trkDO =
                    (TrackerDO)TrackerSoapDOMarshaler.getInstance().soapToRmi(trackerData);

            // This passes TrackerType as a second argument, while the read methods resolve the
            // path from the id alone.
            FolderPath trackerPath = getFolderPath(trackerData.getId(), TrackerType.getType());
            // Updating a tracker requires the edit operation on the tracker's own folder path.
            checkPermission(trackerPath, TrackerType.CATEGORY_EDIT.EDIT);

            // The converted DO carries the client's data. A VersionMismatchException from the
            // service becomes a VersionMismatchFault below.
            getTracker().setTrackerData(getSessionKey(), trkDO);

        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            // An invalid username becomes an IllegalArgumentFault that names only "Username". The
            // exception's own message is not passed on.
            throw new IllegalArgumentFault("Username");
        } catch (PlanningToolFieldMissingException e) {
            // A missing planning-tool field is reported with a fixed message instead of the
            // exception text.
            throw new IllegalArgumentFault("PlanningToolField", " Field can't be null if planning tool is enabled");
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Updates tracker data.
     *
     * @param trackerData Tracker data
     * @throws VersionMismatchFault Dirty write
     * @throws NoSuchObjectFault    Object does not exist in the system
     * @throws InvalidSessionFault  Session ID identified no longer valid
     * @throws IllegalArgumentFault An argument is not valid
     * @throws SystemFault          System malfunction
     * @see VersionMismatchFault
     */
    public void setTracker2Data(String sessionId, Tracker2SoapDO trackerData)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault,
            IllegalArgumentFault, VersionMismatchFault {

        try {

            checkAndSaveSessionId(sessionId);

            // Same flow as setTrackerData, but it reads a Tracker2SoapDO through the Tracker2
            // marshaler.
            TrackerDO trkDO = (TrackerDO)Tracker2SoapDOMarshaler.getInstance().soapToRmi(trackerData);

            FolderPath trackerPath = getFolderPath(trackerData.getId(), TrackerType.getType());
            checkPermission(trackerPath, TrackerType.CATEGORY_EDIT.EDIT);

            getTracker().setTrackerData(getSessionKey(), trkDO);

        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidUsernameException e) {
            // Maps the exception the same way as setTrackerData, so both versions report identical
            // faults for identical failures.
            throw new IllegalArgumentFault("Username");
        } catch (PlanningToolFieldMissingException e) {
            throw new IllegalArgumentFault("PlanningToolField", " Field can't be null if planning tool is enabled");
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Creates tracker data.
     *
     * @param projectId          Project ID
     * @param trackerName        Tracker name
     * @param trackerTitle       Tracker title
     * @param trackerDescription Tracker description
     * @return Tracker data
     * @throws InvalidSessionFault       Session ID identified no longer valid
     * @throws ObjectAlreadyExistsFault  An object with this name already exists
     * @throws PermissionDeniedFault     User lacks sufficient permissions for request
     * @throws NoSuchObjectFault         Object does not exist in the system
     * @throws SystemFault               System malfunction
     */
    public TrackerSoapDO createTracker(String sessionId, String projectId, String trackerName,
                                       String trackerTitle, String trackerDescription)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                   NoSuchObjectFault, ObjectAlreadyExistsFault {

        try {

            checkAndSaveSessionId(sessionId);

            // The project path locates the project's tracker application folder. The create
            // permission is checked on that folder, not on the project itself.
            ProjectPath projectPath = getProjectPath(projectId);
            Operation createOperation = TrackerAppFolderType.CATEGORY_CREATE.CREATE_TRACKER;
            // CREATE_TRACKER must be granted on the application folder before the folder is
            // created.
            checkPermission(TrackerApplication.getApplicationFolder(projectPath), createOperation);

            TrackerDO rmiDO;

            // This inner try converts only creation-specific exceptions. Anything that becomes
            // SfSystemException then reaches the outer catch and leaves as SystemFault.
            try {

                ProjectKey projectKey = new ProjectKey(projectId);
                // The last argument is null, so no icon is given. createTracker2 passes its icon
                // parameter in the same position.
                rmiDO = getTracker().createTrackerFolder(getSessionKey(), projectKey,
                                                trackerName, trackerTitle, trackerDescription, null);
            } catch (ObjectAlreadyExistsException e) {
                throw new ObjectAlreadyExistsFault(e);
            } catch (InvalidNameException e) {
                // An invalid name is wrapped into SfSystemException. The outer catch therefore
                // reports it as SystemFault, not as an argument fault.
                throw new SfSystemException(e);
            } catch (NoSuchObjectException e) {
                throw new NoSuchObjectFault(e);
            }
            // The new tracker's data comes back in the v1 SOAP shape. createTracker2 returns the
            // Tracker2 shape.
            return (TrackerSoapDO)TrackerSoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Creates tracker data.
     *
     * @param projectId          Project ID
     * @param trackerName        Tracker name
     * @param trackerTitle       Tracker title
     * @param trackerDescription Tracker description
     * @param icon               Tracker icon
     * @return Tracker data
     * @throws InvalidSessionFault       Session ID identified no longer valid
     * @throws ObjectAlreadyExistsFault  An object with this name already exists
     * @throws PermissionDeniedFault     User lacks sufficient permissions for request
     * @throws NoSuchObjectFault         Object does not exist in the system
     * @throws SystemFault               System malfunction
     */
    public Tracker2SoapDO createTracker2(String sessionId, String projectId, String trackerName,
                                       String trackerTitle, String trackerDescription, String icon)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                   NoSuchObjectFault, ObjectAlreadyExistsFault {

        try {

            checkAndSaveSessionId(sessionId);

            ProjectPath projectPath = getProjectPath(projectId);
            Operation createOperation = TrackerAppFolderType.CATEGORY_CREATE.CREATE_TRACKER;
            checkPermission(TrackerApplication.getApplicationFolder(projectPath), createOperation);

            TrackerDO rmiDO;

            try {

                ProjectKey projectKey = new ProjectKey(projectId);
                // The icon string is passed through unchanged, so a null icon here behaves like
                // createTracker.
                rmiDO = getTracker().createTrackerFolder(getSessionKey(), projectKey,
                                                trackerName, trackerTitle, trackerDescription, icon);
            } catch (ObjectAlreadyExistsException e) {
                throw new ObjectAlreadyExistsFault(e);
            } catch (InvalidNameException e) {
                throw new SfSystemException(e);
            } catch (NoSuchObjectException e) {
                throw new NoSuchObjectFault(e);
            }
            // Converted with the Tracker2 marshaler so the icon-capable shape reaches the client.
            return (Tracker2SoapDO)Tracker2SoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Set the field.
     *
     * @param objectId  Id of object that is the parent folder of field
     * @param fieldData Data for field
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void setField(String sessionId, String objectId, TrackerFieldSoapDO fieldData)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
                   VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault, DependencyViolationFault {

        try {
            checkAndSaveSessionId(sessionId);

            // Path and key both come from objectId. The path is used for the permission check and
            // the ownership test below; the key is used for the service lookups.
            FolderPath folderPath = getFolderPath(objectId);
            FolderKey folderKey = getFolderKey(objectId);
            // The folder's data is fetched only to get its type. The "admin.admin" operation is
            // then looked up by name in that type, so this works for whatever folder type objectId
            // names.
            FolderDO folderData = getSfMain().getFolderData(getSessionKey(), folderKey);
            Operation operation = folderData.getType().findOperationByName("admin.admin");
            // Administration permission on the folder is required before any field is read or
            // changed.
            checkPermission(folderPath, operation);

            //The following is done for backwards compatibility
            if (WORKFLOW_FIELD_NAME_ACTUAL_HOURS.equals(fieldData.getName())) {
                // Incoming deprecated names are rewritten before the lookup. For example, a field
                // named "actualHours" is looked up and saved as "actualEffort", and
                // "estimatedHours" becomes "estimatedEffort". getFields does the reverse on
                // output.
                fieldData.setName(WORKFLOW_FIELD_NAME_ACTUAL_EFFORT);
            }
            else if (WORKFLOW_FIELD_NAME_ESTIMATED_HOURS.equals(fieldData.getName())) {
                fieldData.setName(WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT);
            }

            // The field is found by name within the folder's context. The returned field can
            // belong to another folder path, which the next test rejects.
            FieldDO field = getSfMain().getFieldData(getSessionKey(), folderKey, fieldData.getName());

            // The path strings must match exactly. A field whose folder path differs from the
            // objectId's path is refused as an IllegalArgumentFault instead of being changed.
            if (!field.getFolderPath().getPathString().equals(folderPath.getPathString())) {
                throw new IllegalArgumentFault("Specified field does not belong to objectId " + objectId);
            }

            // The server-side field id overwrites any id the client supplied. The update is
            // therefore always aimed at the field that was found by name.
            fieldData.setId(field.getId().getGuid());
            // The marshaler needs context the SOAP object lacks: the folder path, the folder id
            // and the field's memberName. This map carries them into soapToRmi.
            Map additionalInfo = new HashMap();
            additionalInfo.put("folderPath", folderPath);
            additionalInfo.put("folderId", objectId);
            additionalInfo.put("memberName", field.getMemberName());

            // The marshaler is obtained for the current session key, so it is fetched after the
            // session check.
            TrackerFieldSoapDOMarshaler marshaler =
                    (TrackerFieldSoapDOMarshaler)TrackerFieldSoapDOMarshaler.getInstance(getSessionKey());

            FieldDO rmiDO = (FieldDO)marshaler.soapToRmi(fieldData, additionalInfo);
            // The converted FieldDO is saved in one call. All field-level validation failures come
            // back as the exceptions mapped below.
            getTracker().setFieldData(getSessionKey(), rmiDO);
        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (FieldException e) {
            // Value problems (illegal, duplicate, missing, invalid, bad default, too long,
            // disabled yet required) become IllegalArgumentFault, each with its own FaultSummary
            // code. Disabling a reserved or in-use field becomes InvalidOperationFault instead.
            throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, e);
        } catch (FieldValueAlreadyExistsException e) {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        } catch (ObjectAlreadyExistsException e) {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);
        } catch (FieldValueRequiredException e) {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        } catch (InvalidDefaultFieldValueException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        } catch (DisabledAndRequiredException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        } catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        } catch (CannotDisableFieldException e) {
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, e);
        } catch (FieldValueInUseException e) {
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, e);
        } catch (InvalidFieldUserFilterException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT, e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (DependencyViolationException e) {
            throw new DependencyViolationFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Set the field.
     *
     * @param objectId  Id of object that is the parent folder of field
     * @param fieldData Data for field
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void setField2(String sessionId, String objectId, TrackerField2SoapDO fieldData)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
                   VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault, DependencyViolationFault {

        try {
            checkAndSaveSessionId(sessionId);

            FolderPath folderPath = getFolderPath(objectId);
            FolderKey folderKey = getFolderKey(objectId);
            FolderDO folderData = getSfMain().getFolderData(getSessionKey(), folderKey);
            Operation operation = folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation);

            // Unlike setField, the name is not rewritten. A client sending "actualHours" here has
            // it looked up literally.
            FieldDO field = getSfMain().getFieldData(getSessionKey(), folderKey, fieldData.getName());

            if (!field.getFolderPath().getPathString().equals(folderPath.getPathString())) {
                throw new IllegalArgumentFault("Specified field does not belong to objectId " + objectId);
            }

            // As in setField, the server's id replaces the client's, so only the field found by
            // name and owned by this folder is updated.
            fieldData.setId(field.getId().getGuid());
            Map additionalInfo = new HashMap();
            additionalInfo.put("folderPath", folderPath);
            additionalInfo.put("folderId", objectId);
            additionalInfo.put("memberName", field.getMemberName());

            TrackerField2SoapDOMarshaler marshaler =
                    (TrackerField2SoapDOMarshaler)TrackerField2SoapDOMarshaler.getInstance(getSessionKey());

            // Uses the TrackerField2 marshaler with the same context map as setField.
            FieldDO rmiDO = (FieldDO)marshaler.soapToRmi(fieldData, additionalInfo);
            getTracker().setFieldData(getSessionKey(), rmiDO);
        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (FieldException e) {
            throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, e);
        } catch (FieldValueAlreadyExistsException e) {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        } catch (ObjectAlreadyExistsException e) {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);
        } catch (FieldValueRequiredException e) {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        } catch (InvalidDefaultFieldValueException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        } catch (DisabledAndRequiredException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        } catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        } catch (CannotDisableFieldException e) {
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, e);
        } catch (FieldValueInUseException e) {
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, e);
        } catch (InvalidFieldUserFilterException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT, e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (DependencyViolationException e) {
            throw new DependencyViolationFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Adds a text user defined field (flexfield) to the specified tracker.
     *
     * @param trackerId         Tracker ID
     * @param fieldName         Name of field
     * @param displayColumns    Width of display "text" box for the field
     * @param displayLines      Height of display "box" for the field
     * @param isRequired        Whether or not the field is required
     * @param isDisabled        Whether or not the field is disabled
     * @param isHiddenOnCreate  Whether or not the field is only available after initial artifact creation
     * @param defaultValue      Default value for field
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void addTextField(String sessionId, String trackerId, String fieldName, int displayColumns,
                             int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String defaultValue)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
                   VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault {

        // The single default is wrapped in a one-element array. A null defaultValue becomes an
        // array holding null, not an empty array. No choice list is passed for a text field.
        addField(sessionId, trackerId, fieldName, FieldDisplayType.TEXT, displayColumns,
                 displayLines, isRequired, isDisabled, isHiddenOnCreate, null, new String[]{defaultValue});
    }

    /**
     * Adds a single select user defined field (flexfield) to the specified tracker.
     *
     * @param trackerId         Tracker ID
     * @param fieldName         Name of field
     * @param isRequired        Whether or not the field is required
     * @param isDisabled        Whether or not the field is disabled
     * @param isHiddenOnCreate  Whether or not the field is only available after initial artifact creation
     * @param fieldValues       Array of field values
     * @param defaultValue      Default value for field
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void addSingleSelectField(String sessionId, String trackerId, String fieldName,
                                     boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
                                     String defaultValue)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
                   VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault {

        // -1 is passed for both display dimensions. The dropdown gets the choice list and one
        // default wrapped in an array, as addTextField does.
        addField(sessionId, trackerId, fieldName, FieldDisplayType.DROPDOWN, -1,
                 -1, isRequired, isDisabled, isHiddenOnCreate, fieldValues, new String[]{defaultValue});
    }

    /**
     * Adds a multiselect user defined field (flexfield) to the specified tracker.
     *
     * @param trackerId         Tracker ID
     * @param fieldName         Name of field
     * @param displayLines      Height of display "box" for the field
     * @param isRequired        Whether or not the field is required
     * @param isDisabled        Whether or not the field is disabled
     * @param isHiddenOnCreate  Whether or not the field is only available after initial artifact creation
     * @param fieldValues       Array of field values
     * @param defaultValues     Array of default value for field
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws SystemFault
     * @throws PermissionDeniedFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     */
    public void addMultiSelectField(String sessionId, String trackerId, String fieldName, int displayLines,
                                    boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
                                    String[] defaultValues)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault,
                   IllegalArgumentFault, InvalidOperationFault, SystemFault {

        // Only the display lines are given; columns is -1. Multiple defaults pass through as the
        // caller's array.
        addField(sessionId, trackerId, fieldName, FieldDisplayType.MULTISELECT, -1,
                 displayLines, isRequired, isDisabled, isHiddenOnCreate, fieldValues, defaultValues);

    }
    
    /**
     * Adds a select user user defined field (flexfield) to the specified tracker.
     *
     * @param trackerId         Tracker ID
     * @param fieldName         Name of field
     * @param displayLines      Height of display "box" for the field
     * @param isRequired        Whether or not the field is required
     * @param isDisabled        Whether or not the field is disabled
     * @param isHiddenOnCreate  Whether or not the field is only available after initial artifact creation
     * @param defaultValues     Array of default value for field
     * @param userFilter        Name of Filter
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws SystemFault
     * @throws PermissionDeniedFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     */
    public void addUserSelectField(String sessionId, String trackerId, String fieldName, int displayLines,
                                    boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
                                    String[] defaultValues, String userFilter)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault,
                   IllegalArgumentFault, InvalidOperationFault, SystemFault {

        // The session check sits outside any try block here. Each checked call that follows has
        // its own try instead of the single outer block addField uses.
        checkAndSaveSessionId(sessionId);

        FolderPath folderPath = getFolderPath(trackerId);
        FolderKey folderKey = getFolderKey(trackerId);
        // Initialized to null so the variable is definitely assigned after the try; a missing
        // folder leaves through the catch as NoSuchObjectFault.
        FolderDO folderData = null;
        try {
            folderData = getSfMain().getFolderData(getSessionKey(), folderKey);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        // Administration permission is required, resolved by operation name on the folder's type
        // as in setField.
        Operation operation = folderData.getType().findOperationByName("admin.admin");
        checkPermission(folderPath, operation);
        
        //Convert the userMappingValue in the format that userField accepts
		UserKey userKeys[] = TrackerSoapUtil.convUsernameToUserId(getSessionKey(), defaultValues);

        try {
            // The folder key is cast to TrackerKey, so this path expects trackerId to name a
            // tracker. The user filter name is passed as given.
            getTracker().addUserField(getSessionKey(), (TrackerKey)folderKey,
                               fieldName, displayLines,
                               isRequired, isDisabled, isHiddenOnCreate, userKeys, userFilter);
       } catch (FieldValueAlreadyExistsException e) {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        } catch (FieldValueRequiredException e) {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        } catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        } catch (InvalidDefaultFieldValueException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        } catch (DisabledAndRequiredException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        } catch (NoMoreFlexFieldsAvailableException e) {
            // Reaching the flexfield limit, and a duplicate field name, are both reported as
            // InvalidOperationFault, not as argument faults.
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        } catch (ObjectAlreadyExistsException e) {
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (InvalidFieldUserFilterException e) {
            // A bad user filter gets its own FaultSummary code here. setField reports its
            // user-filter failure with INVALID_FIELD_USER_CONTEXT.
            throw new IllegalArgumentFault(FaultSummary.INVALID_OPTION_INVALID_USER_FILTER_VALUE, e);
        }
    }
    
    /**
     * Adds a date user defined field (flexfield) to the specified tracker.
     *
     * @param trackerId         Tracker ID
     * @param fieldName         Name of field
     * @param isRequired        Whether or not the field is required
     * @param isDisabled        Whether or not the field is disabled
     * @param isHiddenOnCreate  Whether or not the field is only available after initial artifact creation
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws VersionMismatchFault
     * @throws IllegalArgumentFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void addDateField(String sessionId, String trackerId, String fieldName,
                                  boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault,
                   IllegalArgumentFault, InvalidOperationFault, SystemFault {

        // As in addUserSelectField, the session check and folder lookup run before the try that
        // covers the add call.
        checkAndSaveSessionId(sessionId);

        FolderPath folderPath = getFolderPath(trackerId);
        FolderKey folderKey = getFolderKey(trackerId);
        FolderDO folderData = null;
        try {
            folderData = getSfMain().getFolderData(getSessionKey(), folderKey);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        Operation operation = folderData.getType().findOperationByName("admin.admin");
        // The same "admin.admin" operation from the folder type gates date fields.
        checkPermission(folderPath, operation);

        try {
            // A date field takes no display size, choice list or default; only the name and the
            // three flags are sent.
            getTracker().addDateField(getSessionKey(), (TrackerKey)folderKey,
                               fieldName, isRequired, isDisabled, isHiddenOnCreate);
       } catch (FieldValueAlreadyExistsException e) {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        } catch (FieldValueRequiredException e) {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        } catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        } catch (InvalidDefaultFieldValueException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        } catch (DisabledAndRequiredException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        } catch (NoMoreFlexFieldsAvailableException e) {
            // The exception mapping matches addUserSelectField, except there is no user-filter
            // case.
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        } catch (ObjectAlreadyExistsException e) {
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Shared by the text, single-select and multiselect adders. It checks the session, checks
     * admin permission on the folder, then adds the field, turning field exceptions into faults.
     * Callers pick the display type and pass -1 for dimensions that do not apply.
     */
    private void addField(String sessionId, String objectId,
                          String fieldName, FieldDisplayType fieldType, int displayColumns,
                          int displayRows, boolean isRequired, boolean isDisabled,
                          boolean isHiddenOnCreate, String[] fieldValues, String[] defaultFieldValues)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault,
                   IllegalArgumentFault, InvalidOperationFault, SystemFault {

        try {

            // The session check runs inside the try, unlike in the user-select and date adders.
            checkAndSaveSessionId(sessionId);

            FolderPath folderPath = getFolderPath(objectId);
            FolderKey folderKey = getFolderKey(objectId);
            FolderDO folderData = getSfMain().getFolderData(getSessionKey(), folderKey);

            // The operation is found by name on the folder's type, so permission is checked
            // against whatever admin operation that type defines.
            Operation operation = folderData.getType().findOperationByName("admin.admin");

            checkPermission(folderPath, operation);
            
            // The folder key is cast to TrackerKey, so callers must pass a tracker id. The choice
            // list and defaults go to the service as given, including nulls.
            getTracker().addField(getSessionKey(), (TrackerKey)folderKey, fieldName,
                                  fieldType, displayColumns, displayRows,
                                  isRequired, isDisabled, isHiddenOnCreate, fieldValues, defaultFieldValues);

        } catch (FieldValueAlreadyExistsException e) {
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        } catch (FieldValueRequiredException e) {
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        } catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        } catch (InvalidDefaultFieldValueException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        } catch (DisabledAndRequiredException e) {
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        } catch (NoMoreFlexFieldsAvailableException e) {
            throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        } catch (ObjectAlreadyExistsException e) {
            throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (CannotDisableFieldException e) {
            // A field that cannot be disabled is reported as SystemFault here, while setField
            // reports the same exception as InvalidOperationFault.
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes field (flexfield) identified by field ID.
     *
     * @param objectId Object ID
     * @param fieldId  Field ID to delete
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws InvalidOperationFault
     * @throws SystemFault
     */
    public void deleteField(String sessionId, String objectId, String fieldId)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, InvalidOperationFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);

            FolderPath folderPath = getFolderPath(objectId);
            FolderKey folderKey = getFolderKey(objectId);
            // The folder type is read only to resolve "admin.admin" for the permission check on
            // objectId.
            FolderDO folderData = getSfMain().getFolderData(getSessionKey(), folderKey);
            Operation operation = folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation);

            // A null id, or one without the field type's prefix, is rejected as NoSuchObjectFault
            // before any key is built or any service call made.
            if (fieldId == null || !fieldId.startsWith(FieldType.getType().getPrefix())) {
                throw new NoSuchObjectFault("invalid field Id");
            }

            // objectId serves only the permission check. The field to delete is identified by
            // fieldKey alone.
            FieldKey fieldKey = new FieldKey(fieldId);
            getTracker().deleteField(getSessionKey(), fieldKey);

        } catch (CannotDeleteFieldException e) {
            // The service's refusal to delete a field is reported as InvalidOperationFault,
            // carrying the original exception.
            throw new InvalidOperationFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns tracker field (flexfield) array.
     *
     * @param trackerId Tracker ID
     * @return Array of tracker fields.
     * @throws InvalidSessionFault  Session ID identified no longer valid
     * @throws NoSuchObjectFault    Object does not exist in the system
     * @throws PermissionDeniedFault
     * @throws SystemFault          System malfunction
     */
    public TrackerFieldSoapDO[] getFields(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {

            checkAndSaveSessionId(sessionId);

            FolderPath folderPath = getFolderPath(trackerId);
            FolderKey folderKey = getFolderKey(trackerId);
            FolderDO folderData = getSfMain().getFolderData(getSessionKey(), folderKey);
            // Reading fields needs only the folder type's "view.view" operation, not admin.
            Operation operation = folderData.getType().findOperationByName("view.view");
            checkPermission(folderPath, operation);

            // Returns every field of the folder. The loop below decides which ones the v1 API
            // exposes.
            FieldDO fieldDO[] = getSfMain().getAllFields(getSessionKey(), folderKey);

            ArrayList soapFields = new ArrayList();

            // A null array from the service yields null, not an empty array. The list allocated
            // above is then unused.
            if (fieldDO == null) {
                return null;
            }

            for (int i = 0; i < fieldDO.length; i++) {
                FieldDO fieldData = fieldDO[i];
                // Folder-display fields are skipped entirely in the v1 output.
                if (FieldDisplayType.FOLDER.equals(fieldData.getFieldDisplayType())) {
                    continue;
                } else if (WORKFLOW_FIELD_NAME_REMAINING_EFFORT.equals(fieldData.getName()) ||
                        "autosumming".equals(fieldData.getName())) {
                    // remainingEffort and the "autosumming" field are also hidden from the v1
                    // output, which predates them.
                    continue;
                }

                //the following is done for backwards compatibility
                if (WORKFLOW_FIELD_NAME_ACTUAL_EFFORT.equals(fieldData.getName())) {
                    // Current effort names are turned back into the deprecated hour names for v1
                    // clients. For example "actualEffort" is shown as "actualHours". This mirrors
                    // the rename setField applies on input. The rename changes the FieldDO object
                    // returned by the service.
                    fieldData.setName(WORKFLOW_FIELD_NAME_ACTUAL_HOURS);
                }
                if (WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT.equals(fieldData.getName())) {
                    fieldData.setName(WORKFLOW_FIELD_NAME_ESTIMATED_HOURS);
                }

                // The marshaler is fetched for the session key on every iteration. Each kept field
                // is converted on its own.
                soapFields.add(TrackerFieldSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(fieldData));
            }

            // The zero-length array only fixes the runtime type; toArray allocates one of the
            // right size.
            return (TrackerFieldSoapDO[])soapFields.toArray(new TrackerFieldSoapDO[0]);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns tracker field (flexfield) array.
     *
     * @param trackerId Tracker ID
     * @return Array of tracker fields.
     * @throws InvalidSessionFault  Session ID identified no longer valid
     * @throws NoSuchObjectFault    Object does not exist in the system
     * @throws PermissionDeniedFault
     * @throws SystemFault          System malfunction
     */
    public TrackerField2SoapDO[] getFields2(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);

            FolderPath folderPath = getFolderPath(trackerId);
            FolderKey folderKey = getFolderKey(trackerId);
            FolderDO folderData = getSfMain().getFolderData(getSessionKey(), folderKey);
            Operation operation = folderData.getType().findOperationByName("view.view");
            checkPermission(folderPath, operation);

            FieldDO fieldDO[] = getSfMain().getAllFields(getSessionKey(), folderKey);

            ArrayList soapFields = new ArrayList();

            // As in getFields, a null array from the service yields null rather than an empty
            // array.
            if (fieldDO == null) {
                return null;
            }

            // Unlike getFields, nothing is skipped or renamed. Folder-display fields, remaining
            // effort and autosumming all appear with their current names.
            for (int i = 0; i < fieldDO.length; i++) {
                FieldDO fieldData = fieldDO[i];
                soapFields.add(TrackerField2SoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(fieldData));
            }

            return (TrackerField2SoapDO[])soapFields.toArray(new TrackerField2SoapDO[0]);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns list of artifacts.
     *
     * @param containerId Project ID, tracker ID, or empty for all projects.
     * @param filters     Filters for artifact selection
     * @return Artifact list.
     * @throws InvalidSessionFault  Session ID identified no longer valid
     * @throws NoSuchObjectFault    If containerId value does not match a project or tracker
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault          System malfunction
     */
    public Artifact2SoapList getArtifactList2(String sessionId, String containerId, SoapFilter filters[])
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   InvalidFilterFault, SystemFault {

        try {

            checkAndSaveSessionId(sessionId);

            // Filters are converted before any service call, so a filter that cannot be converted
            // fails before the configuration or list calls run.
            Filter sfFilters = TrackerFilterUtils.marshalFilters(filters);

            // The artifact list limit comes from the system configuration on every call. It caps
            // each list query and drives the truncation warning.
            ConfigurationDO config = getSfMain().getConfiguration(getSessionKey());

            int artifactListLimit = config.getArtifactListLimit();

            ArtifactList artifactList;

            // The container id selects one of three scopes. An empty id searches the root projects
            // branch with the boolean flag true. A project id searches that project with the flag
            // false. Any other id is treated as a tracker id.
            if (isStrEmpty(containerId)) {

                // The root projects branch path is resolved to a key, so the empty-container case
                // queries beneath it.
                ProjectKey projectKey = getSfMain().getProjectKey(getSessionKey(), ProjectPath.PROJECTS_BRANCH);

                artifactList =
                        getTracker().listArtifacts(getSessionKey(), projectKey, sfFilters, true, artifactListLimit);
            } else if (isProjectId(containerId)) {
                ProjectKey projectKey = new ProjectKey(containerId);

                artifactList =
                        getTracker().listArtifacts(getSessionKey(), projectKey, sfFilters, false, artifactListLimit);
            } else {

                // Anything neither empty nor recognized by isProjectId is used as a tracker key.
                // The tracker overload takes no boolean flag.
                TrackerKey trackerKey = new TrackerKey(containerId);

                artifactList =
                        getTracker().listArtifacts(getSessionKey(), trackerKey, sfFilters, artifactListLimit);
            }
            // A result exactly at the cap cannot show whether rows were dropped, so a warning is
            // logged. For example, with a limit of 5000 a result of 5000 rows logs it and 4999
            // rows does not.
            if (artifactList.size() == artifactListLimit) smLogger.warn("The returned number of rows exactly matched sf.artifactListLimit (" + artifactListLimit + ") rows of artifacts - the result may have been truncated.");
            return (Artifact2SoapList)Artifact2SoapListMarshaler.getInstance().rmiToSoap(artifactList);

        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
             // A query-syntax error here becomes SystemFault, not the SearchQuerySyntaxFault that
             // findArtifacts uses.
             throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Returns detailed artifact data across trackers.
     * The container may be a project, a tracker, or empty for all projects.
     *
     * @param containerId Project ID, tracker ID, or empty for all projects.
     * @param filters     Filters for artifact selection
     * @param selectedColumns Columns that should be selected
     * @return an ArtifactDetail2SoapList object that represents the artifacts.
     * @throws InvalidSessionFault  Session ID identified no longer valid
     * @throws NoSuchObjectFault    Object does not exist in the system
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault          System malfunction
     */
    public ArtifactDetail2SoapList getCrossTrackerArtifactList(String sessionId, String containerId,
                                                               SoapFilter filters[], String[] selectedColumns)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   InvalidFilterFault, SystemFault {

        try {

            checkAndSaveSessionId(sessionId);

            Filter sfFilters = TrackerFilterUtils.marshalFilters(filters);

			ConfigurationDO config = getSfMain().getConfiguration(getSessionKey());
			int artifactListLimit = config.getArtifactListLimit();
			// A null selection stays null and goes to the service as null. Otherwise Arrays.asList
			// wraps the array in a fixed-size list view.
			Collection selectedColumnsCollection = null;
			if (selectedColumns != null)
				selectedColumnsCollection = Arrays.asList(selectedColumns);
			ArtifactDetailList artifactList;
			// Same three-way scope choice as getArtifactList2: empty, project id, or tracker id.
			if (isStrEmpty(containerId)) {
				ProjectKey projectKey = getSfMain().getProjectKey(
                        getSessionKey(),
						ProjectPath.PROJECTS_BRANCH);
				// Detailed listing adds the column selection and a trailing true flag to the scope
				// flag and limit.
				artifactList = getTracker().listArtifactsDetailed(
						getSessionKey(), projectKey, sfFilters, true,
						selectedColumnsCollection, artifactListLimit, true);
			} else if (isProjectId(containerId)) {
				ProjectKey projectKey = new ProjectKey(containerId);
				artifactList = getTracker().listArtifactsDetailed(
						getSessionKey(), projectKey, sfFilters, false,
						selectedColumnsCollection, artifactListLimit, true);
			} else {
				TrackerKey trackerKey = new TrackerKey(containerId);
				// The tracker variant of the detailed list also takes no scope flag.
				artifactList = getTracker().listArtifactsDetailed(
						getSessionKey(), trackerKey, sfFilters,
						selectedColumnsCollection, artifactListLimit, true);
			}

			// Same cap check as getArtifactList2. Equality with the limit only warns; nothing is
			// re-queried.
			if (artifactList.size() == artifactListLimit)
				smLogger
						.warn("The returned number of rows exactly matched sf.artifactListLimit ("
								+ artifactListLimit
								+ ") rows of artifacts - the result may have been truncated.");

			// The marshaler is obtained per session key, and the full unpaged list is converted.
			return (ArtifactDetail2SoapList) ArtifactDetail2SoapListMarshaler
					.getInstance(getSessionKey()).rmiToSoap(artifactList);

		} catch (RBACPermissionDeniedException e) {
			throw new PermissionDeniedFault(e);
		} catch (SearchQuerySyntaxException e) {
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			throw new NoSuchObjectFault(e);
		} catch (RuntimeException e) {
			smLogger.error("Unexpected Runtime Exception", e);
			throw e;
		}
	}

    /**
     * Returns list of artifacts.
     *
     * @param containerId Project ID, tracker ID, or empty for all projects.
     * @param filters     Filters for artifact selection
     * @return Artifact list.
     * @throws InvalidSessionFault  Session ID identified no longer valid
     * @throws NoSuchObjectFault    If containerId value does not match a project or tracker
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault          System malfunction
     */
    public ArtifactSoapList getArtifactList(String sessionId, String containerId,
                                            SoapFilter filters[])
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   InvalidFilterFault, SystemFault {

        try {

            checkAndSaveSessionId(sessionId);

            Filter sfFilters = TrackerFilterUtils.marshalFilters(filters);

            ConfigurationDO config = getSfMain().getConfiguration(getSessionKey());

            int artifactListLimit = config.getArtifactListLimit();

            ArtifactList artifactList;

            if (isStrEmpty(containerId)) {

                ProjectKey projectKey = getSfMain().getProjectKey(getSessionKey(), ProjectPath.PROJECTS_BRANCH);

                artifactList =
                        getTracker().listArtifacts(getSessionKey(), projectKey, sfFilters, true, artifactListLimit);
            } else if (isProjectId(containerId)) {
                ProjectKey projectKey = new ProjectKey(containerId);

                artifactList =
                        getTracker().listArtifacts(getSessionKey(), projectKey, sfFilters, false, artifactListLimit);
            } else {

                TrackerKey trackerKey = new TrackerKey(containerId);

                artifactList =
                        getTracker().listArtifacts(getSessionKey(), trackerKey, sfFilters, artifactListLimit);
            }
            if (artifactList.size() == artifactListLimit) smLogger.warn("The returned number of rows exactly matched sf.artifactListLimit (" + artifactListLimit + ") rows of artifacts - the result may have been truncated.");
            // The same listing as getArtifactList2, converted to the v1 artifact list shape.
            return (ArtifactSoapList)ArtifactSoapListMarshaler.getInstance().rmiToSoap(artifactList);

        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
             throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Returns a page of detailed artifact data for a tracker.
     *
     * @param trackerId      Tracker ID
     * @param selectedColumns Collection of columns that should be selected.
     * @param filters        Filters for artifact selection
     * @return ArtifactDetailList.
     * @throws InvalidSessionFault  Session ID identified no longer valid
     * @throws NoSuchObjectFault    If trackerId value does not match a tracker
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault          System malfunction
     */
    public ArtifactDetail2SoapList getArtifactDetailList2(String sessionId, String trackerId,
                                                          String[] selectedColumns,
                                                          SoapFilter filters[], SoapSortKey[] sortKeys,
                                                          int startIndex, int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);

            // The column array is copied into a new ArrayList. A null array stays null, which
            // later means no column restriction for validation and caching.
            Collection selectedColumnsCollection = null;
            if (selectedColumns != null) {
                selectedColumnsCollection = new ArrayList();
                for (int i = 0; i < selectedColumns.length; i++) {
                    selectedColumnsCollection.add(selectedColumns[i]);
                }
            }

            // Sort keys are validated before any query, so ordering by an unselected column fails
            // without touching the cache or the service.
            validateSelectedColumns(selectedColumnsCollection, sortKeys);

            // Gets the full result set, either reused from the session's cache entry or freshly
            // queried, depending on the flags and on whether the filters and columns match.
            SortableArtifactDetailArrangedList sorteableArtifactDetailArrangedList =
                    getArtifactDetailsQueryResults(selectedColumnsCollection, sortKeys, maxRows, exceptionIfExpiredCache,
                                                   forceNewQuery, trackerId, sessionId, filters);

            // Sorting happens here by the requested keys, on the cached or fresh full list, so
            // each page call can request its own order.
            ArtifactDetailArrangedList fullArtifactDetailArrangedList =
                    sorteableArtifactDetailArrangedList.getArtifactDetailArrangedList(sortKeys);

            // Only the requested window is handed to the marshaler, with the full size recorded on
            // it.
            ArtifactDetailArrangedList artifactDetailArrangedListPart =
                    getArtifactDetailArrangedList(startIndex, maxRows, fullArtifactDetailArrangedList);

            ArtifactDetail2SoapList artifactDetailSoapList =
                    (ArtifactDetail2SoapList)ArtifactDetail2SoapListMarshaler
                            .getInstance(getSessionKey()).rmiToSoap(artifactDetailArrangedListPart);
            return artifactDetailSoapList;
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
             throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns a page of detailed artifact data for a tracker.
     *
     * @param trackerId      Tracker ID
     * @param selectedColumns Collection of columns that should be selected.
     * @param filters        Filters for artifact selection
     * @return ArtifactDetailList.
     * @throws InvalidSessionFault  Session ID identified no longer valid
     * @throws NoSuchObjectFault    If trackerId value does not match a tracker
     * @throws PermissionDeniedFault
     * @throws InvalidFilterFault
     * @throws SystemFault          System malfunction
     */
    public ArtifactDetailSoapList getArtifactDetailList(String sessionId, String trackerId,
                                                        String[] selectedColumns,
                                                        SoapFilter filters[], SoapSortKey[] sortKeys,
                                                        int startIndex, int maxRows, boolean exceptionIfExpiredCache, boolean forceNewQuery)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {

        try {
            checkAndSaveSessionId(sessionId);

            // The same array-to-list copy as getArtifactDetailList2. Both versions share the
            // validation, caching and paging helpers below.
            Collection selectedColumnsCollection = null;
            if (selectedColumns != null) {
                selectedColumnsCollection = new ArrayList();
                for (int i = 0; i < selectedColumns.length; i++) {
                    selectedColumnsCollection.add(selectedColumns[i]);
                }
            }

            // Checks the sort keys against the selection before any cached or fresh data is used.
            validateSelectedColumns(selectedColumnsCollection, sortKeys);

            SortableArtifactDetailArrangedList sorteableArtifactDetailArrangedList =
                    getArtifactDetailsQueryResults(selectedColumnsCollection, sortKeys, maxRows, exceptionIfExpiredCache,
                                                   forceNewQuery, trackerId, sessionId, filters);

            ArtifactDetailArrangedList fullArtifactDetailArrangedList =
                    sorteableArtifactDetailArrangedList.getArtifactDetailArrangedList(sortKeys);

            // Paging works as in the v2 version; only the marshaler that follows differs.
            ArtifactDetailArrangedList artifactDetailArrangedListPart =
                    getArtifactDetailArrangedList(startIndex, maxRows, fullArtifactDetailArrangedList);

            ArtifactDetailSoapList artifactDetailSoapList =
                    (ArtifactDetailSoapList)ArtifactDetailSoapListMarshaler
                            .getInstance(getSessionKey()).rmiToSoap(artifactDetailArrangedListPart);
            return artifactDetailSoapList;
        } catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
             throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Rejects sorting on columns that were not selected. If either argument is null the check is
     * skipped. An empty sortKeys array always passes. For example, selected {"title","status"}
     * with a sort key "priority" throws a SystemFault naming priority.
     */
    private void validateSelectedColumns(Collection selectedColumns, SoapSortKey[] sortKeys)
            throws SystemFault {
        if ((sortKeys == null) || (selectedColumns == null))
            return;
        String sortKeyName = null;
        for (int i = 0; i < sortKeys.length; i++) {
            sortKeyName = sortKeys[i].getName();
            // The test is an exact, case-sensitive contains on the collection, so sort key names
            // must match selected column names as written.
            if (!selectedColumns.contains(sortKeyName)) {
                throw new SystemFault(" Can't order by a non selectable column. Add '" +
                                       sortKeyName + "' to selectedColumns");
            }
        }
    }

    /**
     * Returns the full detail results for one tracker, cached per session. It converts the filters
     * using the tracker's field definitions, optionally reuses the cached entry when its filters
     * and columns match exactly, and otherwise runs a new query. The new result is stored unless
     * maxRows is -1.
     */
    private SortableArtifactDetailArrangedList getArtifactDetailsQueryResults(Collection selectedColumns,
                                                                              SoapSortKey[] orderBySortKeys,
                                                                              int maxRows,
                                                                              boolean exceptionIfExpiredCache,
                                                                              boolean forceNewQuery,
                                                                              String trackerId,
                                                                              String sessionId,
                                                                              SoapFilter[] filters)
            throws SystemFault, RBACPermissionDeniedException, SearchQuerySyntaxException,
                   NoSuchObjectException, InvalidSessionFault, InvalidFilterFault {

        SortableArtifactDetailArrangedList sorteableArtifactDetailArrangedList = null;
        // The cache service is shared across requests. Entries live in the "SoapOrderedQueryCache"
        // region.
        CacheService cacheService = ServiceUtil.getCacheService();
        TrackerKey trackerKey = new TrackerKey(trackerId);

        // All of the tracker's fields are loaded so the filter conversion below can resolve
        // filters against field definitions.
        FieldDO[] fieldDO = getSfMain().getAllFields(getSessionKey(), trackerKey);

        // Filters are converted before the cache lookup, so a filter that fails to convert fails
        // even when a cached result exists.
        Filter sfFilters = TrackerFilterUtils.marshalFilters(filters, fieldDO);

        // forceNewQuery skips only the cache read. The fresh result is still stored below unless
        // maxRows is -1.
        if (!forceNewQuery)  {
            // The key joins the session id and tracker id with a colon, for example "s1:t9". Each
            // session keeps at most one entry per tracker, and a new query for that tracker
            // replaces it.
            sorteableArtifactDetailArrangedList =
                    (SortableArtifactDetailArrangedList)cacheService.getCachedObject(
                    "SoapOrderedQueryCache", sessionId + ":" + trackerId);
            // A cached entry built with different filters or columns counts as a miss, so a
            // changed query is never answered from stale results.
            if (sorteableArtifactDetailArrangedList != null) {
                // if the query cache does not has the same filters and selectedColumns then is like if it does not have the query results
                if (!sorteableArtifactDetailArrangedList.hasExactTheseFiltersAndSelectedColumns(filters, selectedColumns))
                    sorteableArtifactDetailArrangedList = null;
            }
        }

        if (sorteableArtifactDetailArrangedList == null) {
            // When the caller requires cached data and no usable entry exists, this throws instead
            // of querying. With forceNewQuery also true, it always throws.
            if (exceptionIfExpiredCache)
                throw new SystemFault("The query results does not exist in the system cache.");
            // The service returns the arranged detail list for the tracker using the converted
            // filters and the selected columns.
            ArtifactDetailArrangedList auxiArtifactDetailArrangedList = getTracker().listArtifactsDetailedArranged(getSessionKey(),
                                                                        trackerKey, sfFilters, selectedColumns);
            // The wrapper keeps the sort keys, raw SOAP filters and columns next to the results,
            // so later calls can test for an exact match and re-sort.
            sorteableArtifactDetailArrangedList =
                    new SortableArtifactDetailArrangedList(orderBySortKeys, filters, selectedColumns, auxiArtifactDetailArrangedList);
            // maxRows of -1 requests all results, which are not cached
            if (maxRows != -1) {
                // Stores the entry under the same key used for lookup, replacing any earlier entry
                // for this session and tracker.
                cacheService.putCachedObject("SoapOrderedQueryCache", sessionId + ":" + trackerId,
                                             sorteableArtifactDetailArrangedList);
            }
        }
        return sorteableArtifactDetailArrangedList;
    }

    /**
     * Cuts one page out of the full list. maxRows of -1 returns the list itself. Otherwise it
     * copies indices from startIndex up to startIndex + maxRows, clipped to the list size. For
     * example, size 25, start 20 and maxRows 10 yields items 20 to 24. A start past the end yields
     * an empty page.
     */
    private ArtifactDetailArrangedList getArtifactDetailArrangedList(int startIndex, int maxRows,
                                                                     ArtifactDetailArrangedList artifactDetailArrangedList) {
        ArtifactDetailArrangedList pagedArtifactDetailArrangedList = null;
        if (maxRows == -1) {
            // With -1 no copy is made, so the full-size value set below is written onto the
            // original list object.
            pagedArtifactDetailArrangedList = artifactDetailArrangedList;
        }
        else {
            pagedArtifactDetailArrangedList = new ArtifactDetailArrangedList();
            for (int i = startIndex; ((i < (startIndex + maxRows)) && (i < artifactDetailArrangedList.size())); i++) {
                pagedArtifactDetailArrangedList.add(artifactDetailArrangedList.get(i));
            }
        }
        // The unpaged size is recorded on the page so clients can compute the total number of
        // pages. In the example above it is 25.
        pagedArtifactDetailArrangedList.setFullListSize(artifactDetailArrangedList.size());
        return pagedArtifactDetailArrangedList;
    }

    /**
     * Search tracker using a query string. If the project identifier is present, the search will be limited to this
     * project.
     *
     * @param queryString       Free text search query
     * @param projectId         Search by project ID, (optional parameter)
     * @param searchAttachments Whether or not to search attachments
     * @return Artifact list
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws SearchQuerySyntaxFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public Artifact2SoapList findArtifacts2(String sessionId, String queryString, String projectId,
                                           boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault,
                   SystemFault, IllegalArgumentFault {
        // The query string is validated before the session check, so an invalid query is rejected
        // even for an invalid session.
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);


            ProjectPath[] projectPaths = null;
            // The project is optional. A null or empty id leaves projectPaths null and searches
            // without a project limit. Otherwise the search is limited to that one project's path.
            if (projectId != null && !"".equals(projectId)) {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[]{projectPath};
            }


            // Only searchAttachments varies between calls. The other boolean flags are fixed at
            // true, and the result is cast to ArtifactList.
            ArtifactList artifactList = (ArtifactList)getSearch().findSomething(getSessionKey(),
                                                                                queryString,
                                                                                ArtifactType.getType(),
                                                                                projectPaths, true, searchAttachments, true, true);
            return (Artifact2SoapList)Artifact2SoapListMarshaler.getInstance().rmiToSoap(artifactList);
        } catch (SearchException e) {
            // A general search failure and an unsearchable object type both become SystemFault. A
            // query-syntax error becomes SearchQuerySyntaxFault.
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Search tracker using a query string. If the project identifier is present, the search will be limited to this
     * project.
     *
     * @param queryString       Free text search query
     * @param projectId         Search by project ID, (optional parameter)
     * @param searchAttachments Whether or not to search attachments
     * @return Artifact list
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws SearchQuerySyntaxFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public ArtifactSoapList findArtifacts(String sessionId, String queryString, String projectId,
                                           boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault, SearchQuerySyntaxFault,
                   SystemFault, IllegalArgumentFault {
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);


            ProjectPath[] projectPaths = null;
            if (projectId != null && !"".equals(projectId)) {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[]{projectPath};
            }


            ArtifactList artifactList = (ArtifactList)getSearch().findSomething(getSessionKey(),
                                                                                queryString,
                                                                                ArtifactType.getType(),
                                                                                projectPaths, true, searchAttachments, true, true);
            // Same search as findArtifacts2, converted to the v1 artifact list shape.
            return (ArtifactSoapList)ArtifactSoapListMarshaler.getInstance().rmiToSoap(artifactList);
        } catch (SearchException e) {
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Returns Artifact2SoapDO object given artifact ID. Note that trackers may contain artifacts, while projects
     * contain trackers.
     *
     * @param artifactId Artifact ID
     * @return Artifact2SoapDO object
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws SystemFault
     */
    public Artifact2SoapDO getArtifactData2(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {

            checkAndSaveSessionId(sessionId);

            // The item path is resolved with the artifact type, so the permission check below
            // targets the artifact itself rather than its tracker.
            ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType());
            // View permission on the artifact is required before its data is fetched.
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            ArtifactDO artifactData = getTracker().getArtifactData(getSessionKey(), artifactKey);
            // The marshaler is obtained per session key, which it uses when converting the
            // artifact.
            return (Artifact2SoapDO)Artifact2SoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactData);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Returns ArtifactSoapDO object given artifact ID. Note that trackers may contain artifacts, while projects
     * contain trackers.
     *
     * @param artifactId Artifact ID
     * @return ArtifactSoapDO object
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws SystemFault
     */
    public ArtifactSoapDO getArtifactData(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

        try {

            checkAndSaveSessionId(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType());
            // Same view check as getArtifactData2. The two versions differ only in the marshaler
            // and the returned type.
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            ArtifactDO artifactData = getTracker().getArtifactData(getSessionKey(), artifactKey);
            return (ArtifactSoapDO)ArtifactSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactData);
        } catch (SfSystemException e) {
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        }
    }

    /**
     * Set artifact data.
     *
     * @param artifactData       ArtifactDO data
     * @param comment            Comment to be added with artifact set
     * @param attachmentFileName Name of an optionally attached file
     * @param attachmentMimeType Mime type describing the attached file
     * @param attachmentFileId   ID of an attachment that was previously uploaded via uploadAttachmentData
     * @throws VersionMismatchFault
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws IllegalArgumentFault
     * @throws SystemFault
     * @throws PermissionDeniedFault
     * @throws WorkflowViolationFault
     * @throws DependencyViolationFault
     * @see VersionMismatchFault
     */
    public void setArtifactData2(String sessionId, Artifact2SoapDO artifactData,
                                String comment,
                                String attachmentFileName, String attachmentMimeType, String attachmentFileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   VersionMismatchFault, IllegalArgumentFault, SystemFault,
                   WorkflowViolationFault, DependencyViolationFault, PlanningFolderRuleViolationFault {

        // validate input fields
        validateString("title", artifactData.getTitle());
        validateString("description", artifactData.getDescription());
        // Priority is passed to validateChoice with the choices 0 to 5. Title, description and
        // priority are checked before the session check, so bad input is refused first.
        validateChoice("priority", new int[]{0, 5, 4, 3, 2, 1}, artifactData.getPriority());

        try {

            checkAndSaveSessionId(sessionId);

            // The path is computed from the client-supplied id before anything is fetched; the
            // permission check below uses it.
            ItemPath artifactPath = getItemPath(artifactData.getId(), ArtifactType.getType());

            ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
            // The stored artifact is fetched so the client's changes can be applied to a copy and
            // compared with the original.
            ArtifactDO originalDO = getTracker().getArtifactData(getSessionKey(), artifactKey);
            // The changes are applied to a clone, which leaves originalDO untouched for the
            // equality test and the assignee comparison below.
            ArtifactDO artifactDO = (ArtifactDO)Artifact2SoapDOMarshaler.getInstance(getSessionKey())
                    .updateRmiObjectWithSoapObject(artifactData, originalDO.clone());

            // Unchanged artifact saved by its creator: creator permission on the tracker suffices
            if (artifactDO.equals(originalDO) && getUserName().equals(artifactDO.getCreatedBy())) {
                checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            }
            else {
                // Any field change, or a save by someone other than the creator, requires edit
                // permission on the artifact itself.
                checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT);
            }

            // Within this block an invalid username becomes SfSystemException and therefore
            // SystemFault. The outer catch gives IllegalArgumentFault for invalid usernames from
            // the save.
            try {
                // a newly assigned user must have edit access on the artifact
                if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) &&
                    !artifactDO.getAssignedTo().equals("nobody") &&
                     (!artifactDO.getAssignedTo().equals(originalDO.getAssignedTo()))) {

                    // An empty assignee, "nobody", or an unchanged assignee skips this check. Only
                    // a newly set real user is tested, within the artifact's project.
                    ProjectPath projectPath = artifactDO.getPath().getProjectPath();

                    // The permission asked is the new assignee's edit right on this artifact's
                    // key, not the caller's.
                    if (!getSfMain().hasPermission(getSessionKey(), artifactDO.getAssignedTo(),
                                                   projectPath, ArtifactType.CATEGORY_EDIT.EDIT, artifactDO.key())) {
                        throw new IllegalArgumentFault(
                                "artifactData.assignedTo", "The user, " + artifactDO.getAssignedTo() +
                                ", does not have " + "edit access on the artifact, and cannot be assigned.");
                    }
                }
            } catch (InvalidUsernameException e) {
                throw new SfSystemException(e);
            }


            // Builds the attachment descriptors from the three attachment parameters before the
            // save, so the comment and any attachment go in with the update.
            StoredFileDO storedFiles[] = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);
            // The updated clone is saved. The version check, required fields, workflow, dependency
            // and planning-folder rules surface as the exceptions caught below.
            getTracker().setArtifactData(getSessionKey(), artifactDO, comment, storedFiles);

        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ArtifactFieldRequiredException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
            // The runtime IllegalArgumentException is also mapped to IllegalArgumentFault,
            // alongside the checked validation exceptions.
            throw new IllegalArgumentFault(e);
        } catch (CloneNotSupportedException e) {
            // Clone failure of the stored artifact is reported as SystemFault.
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(e);
        } catch (TransitionViolationException e) {
            //The following is done for backwards compatibility
            String message = e.getMessage();
            if (message.indexOf(WORKFLOW_FIELD_NAME_ACTUAL_HOURS) > -1 ||
                message.indexOf(WORKFLOW_FIELD_NAME_ESTIMATED_HOURS) > -1) {
                // For this v2 method, deprecated hour names in the message become effort names.
                // For example "actualHours" turns into "actualEffort". replaceAll treats these
                // plain names as literal text.
                message = message.replaceAll(WORKFLOW_FIELD_NAME_ACTUAL_HOURS,
                                             WORKFLOW_FIELD_NAME_ACTUAL_EFFORT);
                message = message.replaceAll(WORKFLOW_FIELD_NAME_ESTIMATED_HOURS,
                                             WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT);                     
                throw new WorkflowViolationFault(message);
            }
            else {
                // Messages without a deprecated name are wrapped unchanged.
                throw new WorkflowViolationFault(e);
            }
        } catch (DependencyViolationException e) {
            throw new DependencyViolationFault(e);
        }catch (PlanningFolderRuleViolationException e) {
            // Planning-folder rule violations keep their own fault type here, while the v1
            // setArtifactData reports them as SystemFault.
            throw new PlanningFolderRuleViolationFault(e);            
        }
    }

    /**
     * v1 counterpart of setArtifactData2. It uses the v1 marshaler, maps planning-folder
     * violations to SystemFault, and rewrites workflow messages from effort names to the
     * deprecated hour names.
     */
    public void setArtifactData(String sessionId, ArtifactSoapDO artifactData,
                                String comment,
                                String attachmentFileName, String attachmentMimeType, String attachmentFileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   VersionMismatchFault, IllegalArgumentFault, SystemFault,
                   WorkflowViolationFault, DependencyViolationFault {

        // validate input fields
        validateString("title", artifactData.getTitle());
        validateString("description", artifactData.getDescription());
        // Priority is checked by validateChoice against the choices 0 to 5, before the session
        // check.
        validateChoice("priority", new int[]{0, 5, 4, 3, 2, 1}, artifactData.getPriority());

        try {

            checkAndSaveSessionId(sessionId);

            ItemPath artifactPath = getItemPath(artifactData.getId(), ArtifactType.getType());

            ArtifactKey artifactKey = new ArtifactKey(artifactData.getId());
            ArtifactDO originalDO = getTracker().getArtifactData(getSessionKey(), artifactKey);
            // Changes are applied to a clone of the stored artifact with the v1 marshaler, which
            // keeps the original for comparison.
            ArtifactDO artifactDO = (ArtifactDO)ArtifactSoapDOMarshaler.getInstance(getSessionKey())
                    .updateRmiObjectWithSoapObject(artifactData, originalDO.clone());

            // Unchanged artifact saved by its creator: creator permission on the tracker suffices
            if (artifactDO.equals(originalDO) && getUserName().equals(artifactDO.getCreatedBy())) {
                // An unchanged save by the creator needs only create-artifact permission on the
                // tracker folder.
                checkPermission(artifactPath.getFolderPath(), TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);
            }
            else {
                // All other saves need edit permission on the artifact.
                checkPermission(artifactPath, ArtifactType.CATEGORY_EDIT.EDIT);
            }

            try {
                // a newly assigned user must have edit access on the artifact
                if (!StringUtil.isEmpty(artifactDO.getAssignedTo()) &&
                    !artifactDO.getAssignedTo().equals("nobody") &&
                    (!artifactDO.getAssignedTo().equals(originalDO.getAssignedTo()))) {

                    // As in the v2 method, only a new, non-empty, non-"nobody" assignee is tested
                    // for edit access in the artifact's project.
                    ProjectPath projectPath = artifactDO.getPath().getProjectPath();

                    if (!getSfMain().hasPermission(getSessionKey(), artifactDO.getAssignedTo(),
                                                   projectPath, ArtifactType.CATEGORY_EDIT.EDIT, artifactDO.key())) {
                        throw new IllegalArgumentFault(
                                "artifactData.assignedTo", "The user, " + artifactDO.getAssignedTo() +
                                ", does not have " + "edit access on the artifact, and cannot be assigned.");
                    }
                }
            } catch (InvalidUsernameException e) {
                throw new SfSystemException(e);
            }


            // The attachment descriptors are built from the three parameters and saved together
            // with the artifact and the comment.
            StoredFileDO storedFiles[] = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);
            getTracker().setArtifactData(getSessionKey(), artifactDO, comment, storedFiles);

        } catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ArtifactFieldRequiredException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(e);
        } catch (TransitionViolationException e) {
            //The following is done for backwards compatibility
            String message = e.getMessage();
            if (message.indexOf(WORKFLOW_FIELD_NAME_ACTUAL_EFFORT) > -1 ||
                message.indexOf(WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT) > -1) {
                // v1 clients see hour names, so effort names in the message are rewritten. For
                // example "estimatedEffort" becomes "estimatedHours". This is the reverse of
                // setArtifactData2.
                message = message.replaceAll(WORKFLOW_FIELD_NAME_ACTUAL_EFFORT,
                                             WORKFLOW_FIELD_NAME_ACTUAL_HOURS);
                message = message.replaceAll(WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT,
                                             WORKFLOW_FIELD_NAME_ESTIMATED_HOURS);
                throw new WorkflowViolationFault(message);
            }
            else {
                throw new WorkflowViolationFault(e);
            }
        } catch (DependencyViolationException e) {
            throw new DependencyViolationFault(e);
        } catch (PlanningFolderRuleViolationException e) {
            // Without a planning-folder fault in this signature, a planning-folder violation is
            // reported as SystemFault.
            throw new SystemFault(e);
        } catch (CloneNotSupportedException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Create artifact. Title and description are required fields.
     *
     * <p/>
     * The custom SOAP field flexFields should have both the name of the flex field and the field value for each of the
     * flex fields.
     *
     * @param trackerId          Tracker ID
     * @param title              Summary or abstract of the artifact
     * @param description        Full description of the artifact
     * @param group              Artifact group name
     * @param category           Artifact category name
     * @param status             Status name
     * @param customer           Customer name
     * @param priority           [0-5]
     * @param estimatedEffort    Estimated effort
     * @param remainingEffort    Remaining effort
     * @param autosumming        Autosumming
     * @param assignedUsername   Username of user the artifact is assigned to
     * @param releaseId          ID of associated Release
     * @param planningFolderId   ID of associated Planning Folder
     * @param flexFields         Flex fields if the artifact
     * @param attachmentFileName Name of an optionally attached file
     * @param attachmentMimeType Mime type describing the attached file
     * @param attachmentFileId   ID of an attachment that was previously uploaded via uploadAttachmentData
     * @return Artifact data
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws IllegalArgumentFault
     * @throws SystemFault
     */
    public Artifact2SoapDO createArtifact2(String sessionId, String trackerId, String title, String description, String group,
                                     String category, String status, String customer, int priority,
                                     int estimatedEffort, int remainingEffort, boolean autosumming, 
                                     String assignedUsername, String releaseId, String planningFolderId,
                                     SoapFieldValues flexFields,
                                     String attachmentFileName, String attachmentMimeType, String attachmentFileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   SystemFault, IllegalArgumentFault {

        // validate input fields
        validateString("title", title);
        validateString("description", description);
        // Priority is checked by validateChoice against the choices 0 to 5. Title and description
        // are validated before the session check.
        validateChoice("priority", new int[]{0, 5, 4, 3, 2, 1}, priority);
        try {

            checkAndSaveSessionId(sessionId);

            FolderPath trackerPath = getFolderPath(trackerId, TrackerType.getType());
            // Creating requires CREATE_ARTIFACT on the tracker's folder path, resolved with the
            // tracker type.
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);

            TrackerKey trackerKey = new TrackerKey(trackerId);

            // The attachment descriptors are built before the create call, so the attachment is
            // stored with the new artifact.
            StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);

            // Empty or null release and planning-folder ids become null keys, so the artifact is
            // created without that association.
            ReleaseKey releaseKey = isStrEmpty(releaseId) ? null : new ReleaseKey(releaseId);
            PlanningFolderKey planningFolderKey = isStrEmpty(planningFolderId) ? null : new PlanningFolderKey(planningFolderId);

            // The flexFields SOAP values are turned into a ValueMap by the session's marshaler.
            // The planning-folder key, effort values and autosumming flag are passed together with
            // the core fields.
            ArtifactDO artifactData =
                    getTracker().createArtifact(getSessionKey(), trackerKey, planningFolderKey, title,
                                                description, group, category, status, customer, priority,
                                                estimatedEffort, remainingEffort, autosumming,
                                                assignedUsername, releaseKey,
                                                (ValueMap)FieldValueMapMarshaler.getInstance(getSessionKey()).soapToRmi(flexFields),
                                                storedFiles);
            // The artifact returned by the service, not the input, is converted, so
            // server-assigned values such as the id reach the client.
            return (Artifact2SoapDO)Artifact2SoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactData);
        } catch (FieldException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            throw new IllegalArgumentFault(e);
        } catch (ArtifactFieldRequiredException e) {
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(e);
        } catch (TransitionViolationException e) {
            // Workflow transition and planning-folder violations during creation are both reported
            // as IllegalArgumentFault, unlike setArtifactData2.
            throw new IllegalArgumentFault(e);
        }
        catch (PlanningFolderRuleViolationException e) {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * v1 creation with no planning folder, remaining effort or autosumming input. estimatedHours
     * goes in the effort position and false is sent for autosumming.
     */
    public ArtifactSoapDO createArtifact(String sessionId, String trackerId, String title, String description, String group,
                                     String category, String status, String customer, int priority,
                                     int estimatedHours, String assignedUsername, String releaseId, SoapFieldValues flexFields,
                                     String attachmentFileName, String attachmentMimeType, String attachmentFileId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   SystemFault, IllegalArgumentFault {

        // validate input fields
        validateString("title", title);
        validateString("description", description);
        validateChoice("priority", new int[]{0, 5, 4, 3, 2, 1}, priority);
        try {

            checkAndSaveSessionId(sessionId);

            FolderPath trackerPath = getFolderPath(trackerId, TrackerType.getType());
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);

            TrackerKey trackerKey = new TrackerKey(trackerId);

            StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);

            // An empty or null release id becomes a null key, so no release is linked.
            ReleaseKey releaseKey = isStrEmpty(releaseId) ? null : new ReleaseKey(releaseId);

            // This uses the service overload without a planning-folder key. The flex field values
            // are converted the same way as in createArtifact2.
            ArtifactDO artifactData =
                    getTracker().createArtifact(getSessionKey(), trackerKey, title,
                                                description, group, category, status, customer, priority,
                                                estimatedHours, false, assignedUsername, releaseKey,
                                                (ValueMap)FieldValueMapMarshaler.getInstance(getSessionKey()).soapToRmi(flexFields),
                                                storedFiles);
            // The created artifact is returned in the v1 SOAP shape.
            return (ArtifactSoapDO)ArtifactSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(artifactData);
        } catch (FieldException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidUsernameException e) {
            throw new IllegalArgumentFault(e);
        } catch (ArtifactFieldRequiredException e) {
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(e);
        } catch (InvalidFieldValueException e) {
            throw new IllegalArgumentFault(e);
        } catch (TransitionViolationException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (PlanningFolderRuleViolationException e) {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * Move an artifact from one tracker to another.
     *
     * @param artifactId       ID of system artifact
     * @param targetFolderId   ID of destination tracker
     * @param newAssignee user name of destination user (assignee)
     * @return Artifact data
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public Artifact2SoapDO moveArtifact2(String sessionId, String artifactId, String targetFolderId, String newAssignee)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
                   SystemFault, IllegalArgumentFault, PlanningFolderRuleViolationFault {
        try {

            checkAndSaveSessionId(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType());
            // Moving requires delete permission on the source artifact.
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE);

            FolderPath trackerPath = getFolderPath(targetFolderId, TrackerType.getType());
            // It also requires create-artifact permission on the target tracker. Both checks run
            // before the move.
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            TrackerKey trackerKey = new TrackerKey(targetFolderId);

            // The service returns the artifact as it exists after the move, and that object is
            // what the client receives.
            ArtifactDO newArtifact = getTracker().moveArtifact(getSessionKey(), artifactKey, trackerKey, newAssignee);
            return (Artifact2SoapDO)Artifact2SoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(newArtifact);
        } catch (InvalidUsernameException e) {
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            // An existing-object conflict is reported as PermissionDeniedFault. A missing artifact
            // or tracker becomes IllegalArgumentFault rather than NoSuchObjectFault.
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (PlanningFolderRuleViolationException e) {
            // Planning-folder violations during a move keep their own fault type in this v2
            // method.
            throw new PlanningFolderRuleViolationFault(e);
        }         
    }

    /**
     * Move an artifact from one tracker to another.
     *
     * @param artifactId       ID of system artifact
     * @param targetFolderId   ID of destination tracker
     * @param newAssignee user name of destination user (assignee)
     * @return Artifact data
     * @throws InvalidSessionFault
     * @throws PermissionDeniedFault
     * @throws NoSuchObjectFault
     * @throws SystemFault
     * @throws IllegalArgumentFault
     */
    public ArtifactSoapDO moveArtifact(String sessionId, String artifactId, String targetFolderId, String newAssignee)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
                   SystemFault, IllegalArgumentFault {
        try {

            checkAndSaveSessionId(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType());
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE);

            FolderPath trackerPath = getFolderPath(targetFolderId, TrackerType.getType());
            // The same two permission checks as moveArtifact2: delete on the source artifact,
            // create on the target tracker.
            checkPermission(trackerPath, TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            TrackerKey trackerKey = new TrackerKey(targetFolderId);

            ArtifactDO newArtifact = getTracker().moveArtifact(getSessionKey(), artifactKey, trackerKey, newAssignee);
            return (ArtifactSoapDO)ArtifactSoapDOMarshaler.getInstance(getSessionKey()).rmiToSoap(newArtifact);
        } catch (InvalidUsernameException e) {
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (PlanningFolderRuleViolationException e) {
            // The v1 signature has no planning-folder fault, so that violation becomes
            // SystemFault.
            throw new SystemFault(e);
        }        
    }

    /**
     * Delete an artifact.
     *
     * @param artifactId ID of system artifact
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws SystemFault
     */
    public void deleteArtifact(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {

            checkAndSaveSessionId(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType());
            // Deletion requires the artifact's own delete permission, checked on its item path
            // before the service call.
            checkPermission(artifactPath, ArtifactType.CATEGORY_DELETE.DELETE);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            // Only the artifact key is needed; the tracker is not named.
            getTracker().deleteArtifact(getSessionKey(), artifactKey);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists status transitions the user may perform in a tracker. Without general edit permission
     * it returns an empty list. Otherwise it collects role keys from the user and the user's first
     * group, gathers allowed transitions from every status value and from the new-artifact
     * wildcard, and converts field ids to names.
     */
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(String sessionId, String trackerId)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault {

        // No outer try here. Each checked call below converts its own exceptions.
        checkAndSaveSessionId(sessionId);

        SfMain sfMain = getSfMain();
        Rbac rbacApi = getRbac();

        // Does the user have edit permissions
        FolderPath trackerPath = getFolderPath(trackerId);
        // The tracker id is used both as a folder path for the permission test and as a key for
        // the field lookups.
        TrackerKey trackerKey = new TrackerKey(trackerId);
        String userName = getUserName();
        boolean hasEditPermssion = false;
        try {
            // A general artifact-edit permission is tested on the tracker path within its project.
            // A missing permission is not an error; it leads to the empty result below.
            hasEditPermssion =
                sfMain.hasGeneralPermission(getSessionKey(), userName, trackerPath.getProjectPath(),
                                            ArtifactType.CATEGORY_EDIT.EDIT, trackerPath);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }

        // If the user doesn't have edit permissions, then don't return any transitions
        if (!hasEditPermssion) {
            // An empty array rather than null, so clients always get a list with zero rows.
            WorkflowTransitionSoapList result = new WorkflowTransitionSoapList();
            result.setDataRows(new WorkflowTransitionSoapRow[0]);
            return result;
        }

        // Get the status field of the tracker
        FieldDO statusField;
        try {
            // The status field is looked up by its fixed name "status". Its values are the states
            // transitions move between.
            statusField = sfMain.getFieldData(getSessionKey(), trackerKey, "status");
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }

        // Get the list of roles of the user and of the user's first group
        RoleList userRoleList = rbacApi.listRolesByUser(getSessionKey(), userName, trackerPath.getProjectPath());
        try {
            // Only the first group returned is used. For a user in two groups, the roles of the
            // second group are not added.
            GroupList userGroupResult = sfMain.getUserGroups(getSessionKey(), userName);
            if (userGroupResult.size() > 0) {
                Iterator iter = userGroupResult.iterator();
                GroupRow userGroupRow = (GroupRow) iter.next();
                RoleList groupRoleList = rbacApi.listRolesByGroup(
                    getSessionKey(), userGroupRow.getId(), trackerPath.getProjectPath());
                if (groupRoleList.size() > 0) {
                    // Group roles are appended to the user's roles with no de-duplication, so a
                    // role held both ways produces two equal keys.
                    userRoleList.addAll(groupRoleList);
                }
            }
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }

        // The combined role list becomes the key array passed to every transition lookup below.
        RoleKey [] roleKeys = new RoleKey[userRoleList.size()];
        for (int i = 0; i < userRoleList.size(); i++) {
            RoleRow row = (RoleRow) userRoleList.get(i);
            roleKeys[i] = row.getId();
        }

        // Get the list of transitions
        TransitionList allAllowed = null;

        // Check the allowed transitions for each field value
        FieldValueDO [] fieldValues = statusField.getFieldValues();
        Map fieldValueMap = new HashMap();
        for (int i = 0; i < fieldValues.length; i++) {
            // Maps each status value id to its display value, used below to name the from-status
            // of each transition.
            fieldValueMap.put(fieldValues[i].getId().getGuid(), fieldValues[i].getValue());
            TransitionList allowed;
            try {
                // hasEditPermssion is always true at this point, since a false value returned
                // earlier.
                allowed = sfMain.listAllowedTransitions(getSessionKey(), statusField.key(), fieldValues[i].key(), roleKeys, hasEditPermssion);
            } catch (NoSuchObjectException e) {
                throw new NoSuchObjectFault(e);
            }
            // The first returned list becomes the accumulator and the later lists are appended to
            // it, so that first list is modified in place.
            if (allAllowed == null) {
                allAllowed = allowed;
            } else {
                allAllowed.addAll(allowed);
            }
        }

        // Check the allowed transitions for a new artifact
        TransitionList newAllowed = null;
        try {
            // The new-artifact wildcard adds the transitions allowed when an artifact is first
            // created.
            newAllowed = sfMain.listAllowedTransitions(
                getSessionKey(), statusField.key(), TransitionConstants.WILDCARD_VALUE_NEW, roleKeys, hasEditPermssion);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        if (allAllowed == null) {
            allAllowed = newAllowed;
        } else {
            allAllowed.addAll(newAllowed);
        }

        // Map of possible required field IDs to names
        Map possibleReqFieldIdToNameMap = new HashMap();
        NamedValue[] possibleReqFields;
        try {
            // Field ids and names of every field a transition may require in this tracker.
            possibleReqFields = sfMain.listPossibleTransitionRequiredFields(getSessionKey(), trackerKey, true);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        for (int i = 0; i < possibleReqFields.length; i++) {
            NamedValue possibleReqField = possibleReqFields[i];
            // Each NamedValue's name holds the field id and its value holds the field name, which
            // gives an id-to-name map.
            possibleReqFieldIdToNameMap.put(possibleReqField.getName(), possibleReqField.getValue());
        }

        // Convert to result objects
        WorkflowTransitionSoapRow [] outArray =  new WorkflowTransitionSoapRow[allAllowed.size()];
        for (int i = 0; (allAllowed != null) && (i < allAllowed.size()); i++) {
            TransitionRow inRow = (TransitionRow) allAllowed.get(i);
            WorkflowTransitionSoapRow row = new WorkflowTransitionSoapRow();
            // The from-status name is looked up by value id. A from value not among the status
            // field's values, such as one from the wildcard lookup, yields null.
            row.setFromStatusName( (String) fieldValueMap.get(inRow.getFromValue()) );
            row.setToStatusName( inRow.getToValueName() );
            row.setDisplayOrder( inRow.getDisplayOrder() );
            // Each required field id is replaced by its name. An id missing from the map leaves a
            // null entry in the same position.
            String [] requiredFieldNames = new String[inRow.getRequiredFields().length];
            String [] requiredFieldIds = inRow.getRequiredFields();
            for (int j = 0; j < requiredFieldIds.length; j++) {
                String fieldId = inRow.getRequiredFields()[j];
                requiredFieldNames[j] = (String) possibleReqFieldIdToNameMap.get(fieldId); 
            }
            row.setRequiredFields(requiredFieldNames);
            outArray[i] = row;
        }

        // Every allowed transition becomes one row, in the order it was accumulated.
        WorkflowTransitionSoapList result = new WorkflowTransitionSoapList();
        result.setDataRows(outArray);

        return result;
    }


    /**
     * Copies the status-workflow transitions from one tracker to another. It first checks admin
     * permission on both trackers, then gathers the role names and required field ids used by the
     * source transitions. It refuses with a WorkflowViolationFault when the destination project
     * lacks any of those roles or the destination tracker lacks any of those fields by name, and
     * only then copies.
     */
    public void copyWorkflowTransitions(String sessionId, String srcTrackerId, String dstTrackerId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   WorkflowViolationFault, SystemFault {

        // The session check and both admin checks run outside the try, so their faults pass
        // through unchanged.
        checkAndSaveSessionId(sessionId);

        FolderPath srcTrackerPath = getFolderPath(srcTrackerId);
        FolderPath dstTrackerPath = getFolderPath(dstTrackerId);

        checkPermission(srcTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN);
        // Admin permission is required on both trackers, not just the destination.
        checkPermission(dstTrackerPath, TrackerType.CATEGORY_ADMIN.ADMIN);

        TrackerKey srcTrackerKey = new TrackerKey(srcTrackerId);
        TrackerKey dstTrackerKey = new TrackerKey(dstTrackerId);

        try {

            SfMain sfMain = getSfMain();

            // Get info about the source:
            // the roles and the required fields referenced by its transitions
            Set srcRoleNames = new HashSet();
            Set srcFieldIds = new HashSet();

            FieldDO status = sfMain.getFieldData(getSessionKey(), srcTrackerKey, "status");
            // All transitions defined on the source tracker's status field, independent of any
            // user's roles.
            TransitionList transitions = sfMain.listTransitions(getSessionKey(), status.key());

            for (int i = 0; i < transitions.size(); i++) {
                TransitionRow row = (TransitionRow) transitions.get(i);
                NamedValue[] roleNameValues = row.getRoles();
                if (roleNameValues != null) {
                    for (int j = 0; j < roleNameValues.length; j++) {
                        NamedValue roleNameValue = roleNameValues[j];
                        if (roleNameValue.getValue() != null) {
                            // Only non-null role values are collected. The set keeps each role
                            // name once, however many transitions use it.
                            srcRoleNames.add(roleNameValue.getValue());
                        }
                    }
                }
                String[] fields = row.getRequiredFields();
                if (fields != null) {
                    for (int j = 0; j < fields.length; j++) {
                        String field = fields[j];
                        // Required field ids from every transition, de-duplicated by the set.
                        srcFieldIds.add(field);
                    }
                }
            }

            // Check roles in destination
            Rbac rbac = getRbac();
            Set dstRoleNames = new HashSet();
            // Destination roles are listed for the destination's whole project and matched by
            // title. Source roles therefore need an equally titled role there.
            RoleList dstRoles = rbac.listRolesByProject(getSessionKey(), dstTrackerPath.getProjectPath());
            for (int i = 0; i < dstRoles.size(); i++) {
                RoleRow roleRow = (RoleRow) dstRoles.get(i);
                dstRoleNames.add(roleRow.getTitle());
            }

            for (Iterator it = srcRoleNames.iterator(); it.hasNext(); ) {
                String srcRoleName = (String) it.next();
                if (!dstRoleNames.contains(srcRoleName)) {
                    // The first missing role stops the copy with a fault naming it and the
                    // destination tracker id. No transitions have been copied yet.
                    throw new WorkflowViolationFault("Missing role '" + srcRoleName + "' in " + dstTrackerId);
                }
            }

            // Get map of source field IDs to names
            NamedValue[] srcFields = sfMain.listPossibleTransitionRequiredFields(getSessionKey(), srcTrackerKey, true);
            // Maps source field ids to names, since ids are not compared across trackers.
            Map srcFieldIdToNameMap = new HashMap();
            for (int i = 0; i < srcFields.length; i++) {
                NamedValue srcField = srcFields[i];
                srcFieldIdToNameMap.put(srcField.getName(), srcField.getValue());
            }

            // Get the field names for the destination tracker
            NamedValue[] dstFields = sfMain.listPossibleTransitionRequiredFields(getSessionKey(), dstTrackerKey, true);
            Set dstFieldNames = new HashSet();
            for (int i = 0; i < dstFields.length; i++) {
                NamedValue dstField = dstFields[i];
                // Destination fields are collected by name, so the check below compares names, not
                // ids.
                dstFieldNames.add(dstField.getValue());
            }

            // Get all the field ids required on the source tracker by the workflow.
            // Check each to see if it is also present on the destination tracker

            for (Iterator it = srcFieldIds.iterator(); it.hasNext(); ) {
                String srcFieldId = (String) it.next();
                String srcFieldName = (String) srcFieldIdToNameMap.get(srcFieldId);
                // A source id with no known name also fails, with 'null' in the message. So does a
                // name the destination lacks.
                if ((srcFieldName == null) || (!dstFieldNames.contains(srcFieldName))) {
                    throw new WorkflowViolationFault("Missing field name '" + srcFieldName + "' in " + dstTrackerId);
                }
            }

            // Runs only after every role and field check has passed, so a refused copy changes
            // nothing.
            sfMain.copyWorkflowTransitions(getSessionKey(), srcTrackerKey, dstTrackerKey);

        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Delegates to copyWorkflowTransitions and rewrites any deprecated hour names in the workflow
     * fault message to effort names for v2 clients.
     */
    public void copyWorkflowTransitions2(String sessionId, String srcTrackerId, String dstTrackerId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   WorkflowViolationFault, SystemFault {
        try {
            copyWorkflowTransitions(sessionId, srcTrackerId, dstTrackerId);
        }
        catch (WorkflowViolationFault e) {
            //The following is done for backwards compatibility
            String message = e.getMessage();
            if (message.indexOf(WORKFLOW_FIELD_NAME_ACTUAL_HOURS) > -1 ||
                message.indexOf(WORKFLOW_FIELD_NAME_ESTIMATED_HOURS) > -1) {
                // For example, a missing-field message naming "actualHours" is rethrown naming
                // "actualEffort".
                message = message.replaceAll(WORKFLOW_FIELD_NAME_ACTUAL_HOURS,
                                             WORKFLOW_FIELD_NAME_ACTUAL_EFFORT);
                message = message.replaceAll(WORKFLOW_FIELD_NAME_ESTIMATED_HOURS,
                                             WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT);
                throw new WorkflowViolationFault(message);
            }
            else {
                // Messages without a deprecated name are rethrown as a new fault wrapping the
                // original.
                throw new WorkflowViolationFault(e);
            }
        }
    }


    public void createArtifactDependency(String sessionId, String originId, String targetId, String desc)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   WorkflowViolationFault, DependencyViolationFault, SystemFault {
        try {

            checkAndSaveSessionId(sessionId);

            ArtifactKey originKey = new ArtifactKey(originId);
            ArtifactKey targetKey = new ArtifactKey(targetId);

            // Creation uses the same rule as removal: view on both artifacts and edit on at least
            // one of them.
            if (!checkPermissionForRemoveDependency(getSessionKey(), getUserName(), originKey, targetKey)) {
                throw new PermissionDeniedFault("Does not have permission to create dependency");
            }

            // The description is passed with the two keys. A dependency violation comes back as
            // DependencyViolationFault.
            getTracker().createOrEditDependency(getSessionKey(), originKey, targetKey, desc);

        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (DependencyViolationException e) {
            throw new DependencyViolationFault(e);
        } catch (RBACPermissionDeniedException e) {
            // An RBAC denial, an invalid username or a planning-folder violation during creation
            // all become SystemFault.
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        } catch (PlanningFolderRuleViolationException e) {
            throw new SystemFault(e);
        }
    }

    public void removeArtifactDependency(String sessionId, String originId, String targetId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   WorkflowViolationFault, DependencyViolationFault,
                   NoSuchRelationshipFault, SystemFault {
        try {

            checkAndSaveSessionId(sessionId);

            ArtifactKey originKey = new ArtifactKey(originId);
            ArtifactKey targetKey = new ArtifactKey(targetId);

            // Removal needs the same permission combination as creation, tested with the caller's
            // own username.
            if (!checkPermissionForRemoveDependency(getSessionKey(), getUserName(), originKey, targetKey)) {
                throw new PermissionDeniedFault("Does not have permission to remove dependency");
            }

            getTracker().removeDependency(getSessionKey(), originKey, targetKey);

        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchRelationshipException e) {
            // Removing a dependency that does not exist is reported with its own fault type.
            throw new NoSuchRelationshipFault(e);
        } catch (InvalidUsernameException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Returns true only when the user can view both artifacts and edit at least one of them. Edit
     * counts as view, which skips the second query when edit holds. For example, edit on the
     * origin and view-only on the target gives true; view-only on both gives false.
     */
    private boolean checkPermissionForRemoveDependency(UserSessionKey sessionKey, String username,
                                                       ArtifactKey originKey, ArtifactKey targetKey)
            throws InvalidUsernameException {

        boolean originEdit =
                getSfMain().hasPermission(sessionKey, username, ArtifactType.CATEGORY_EDIT.EDIT, originKey);
        // Short-circuits: the view query runs only when edit on the origin is not granted.
        boolean originView = originEdit || getSfMain().hasPermission(sessionKey,
                                                    username, ArtifactType.CATEGORY_VIEW.VIEW, originKey);

        boolean targetEdit =
                getSfMain().hasPermission(sessionKey, username, ArtifactType.CATEGORY_EDIT.EDIT, targetKey);
        boolean targetView = targetEdit || getSfMain().hasPermission(sessionKey,
                                                 username, ArtifactType.CATEGORY_VIEW.VIEW, targetKey);

        // Both views are required, plus edit on either side.
        return (originView && targetView && (originEdit || targetEdit));
    }

    public ArtifactDependencySoapList getChildDependencyList(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   WorkflowViolationFault, SystemFault {

        // Initialized to null, then assigned either from the service result or as an empty list by
        // the relationship catch.
        ArtifactDependencySoapList soapList = null;
        try {

            checkAndSaveSessionId(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType());
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            // Both boolean flags are passed as false to the child-dependency lookup.
            ArtifactDependencyList rmiList =
                             getTracker().getChildDependencyList(getSessionKey(), artifactKey, false, false);
            soapList = (ArtifactDependencySoapList)ArtifactDependencySoapListMarshaler.getInstance()
                    .rmiToSoap(rmiList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchRelationshipException e) {
            // Having no relationship is treated as no children. The client gets an empty list, not
            // a fault.
            soapList = new ArtifactDependencySoapList();
        }
        return soapList;
    }

    public ArtifactDependency2SoapList getChildDependency2List(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   WorkflowViolationFault, SystemFault {

        ArtifactDependency2SoapList soapList = null;
        try {

            checkAndSaveSessionId(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType());
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            ArtifactDependencyList rmiList =
                             getTracker().getChildDependencyList(getSessionKey(), artifactKey, false, false);
            // Same lookup as getChildDependencyList, converted with the v2 dependency marshaler.
            soapList = (ArtifactDependency2SoapList)ArtifactDependency2SoapListMarshaler.getInstance()
                    .rmiToSoap(rmiList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchRelationshipException e) {
            // An empty v2 list stands for no relationships.
            soapList = new ArtifactDependency2SoapList();
        }
        return soapList;
    }

    public ArtifactDependencySoapList getParentDependencyList(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   WorkflowViolationFault, SystemFault {
        ArtifactDependencySoapList soapList;
        try {

            checkAndSaveSessionId(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType());
            // View permission on the artifact is required before its parent dependencies are read.
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            // The parent lookup takes a single boolean flag, passed as false.
            ArtifactDependencyList rmiList = getTracker().getParentDependencyList(getSessionKey(), artifactKey, false);
            soapList = (ArtifactDependencySoapList)ArtifactDependencySoapListMarshaler.getInstance()
                    .rmiToSoap(rmiList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchRelationshipException e) {
            // As with children, a missing relationship yields an empty list.
            soapList = new ArtifactDependencySoapList();
        }
        return soapList;
    }

    public ArtifactDependency2SoapList getParentDependency2List(String sessionId, String artifactId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
                   WorkflowViolationFault, SystemFault {
        ArtifactDependency2SoapList soapList;
        try {

            checkAndSaveSessionId(sessionId);

            ItemPath artifactPath = getItemPath(artifactId, ArtifactType.getType());
            checkPermission(artifactPath, ArtifactType.CATEGORY_VIEW.VIEW);

            ArtifactKey artifactKey = new ArtifactKey(artifactId);
            ArtifactDependencyList rmiList = getTracker().getParentDependencyList(getSessionKey(), artifactKey, false);
            // Same parent lookup, converted with the v2 marshaler.
            soapList = (ArtifactDependency2SoapList)ArtifactDependency2SoapListMarshaler.getInstance()
                    .rmiToSoap(rmiList);
        } catch (SfSystemException e) {
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchRelationshipException e) {
            // No relationship yields an empty v2 list rather than a fault.
            soapList = new ArtifactDependency2SoapList();
        }
        return soapList;
    }

    public static final String WORKFLOW_FIELD_NAME_COMMENT = "comment";

    public static final String WORKFLOW_FIELD_NAME_ATTACHMENT = "attachment";

    public static final String WORKFLOW_FIELD_NAME_ASSIGNEDTO = "assignedTo";

    /**
     * The deprecated hour names are what v1 clients use. setField, getFields, the setArtifactData
     * methods and copyWorkflowTransitions2 translate between these and the effort names.
     */
    public static final String WORKFLOW_FIELD_NAME_ESTIMATED_HOURS = "estimatedHours";//deprecated

    public static final String WORKFLOW_FIELD_NAME_ACTUAL_HOURS = "actualHours";//deprecated

    public static final String WORKFLOW_FIELD_NAME_REPORTED_IN_RELEASE = "reportedInRelease";

    public static final String WORKFLOW_FIELD_NAME_RESOLVED_IN_RELEASE = "resolvedInRelease";

    /**
     * Current effort names stored on the server. setField rewrites incoming hour names to these
     * before lookup.
     */
    public static final String WORKFLOW_FIELD_NAME_ESTIMATED_EFFORT = "estimatedEffort";

    public static final String WORKFLOW_FIELD_NAME_ACTUAL_EFFORT = "actualEffort";

    /**
     * The v1 getFields hides remaining effort, while getFields2 returns it.
     */
    public static final String WORKFLOW_FIELD_NAME_REMAINING_EFFORT = "remainingEffort";

    public static final String WORKFLOW_STATUS_VALUE_ANY = "fldv-any";

    public static final String WORKFLOW_STATUS_VALUE_NEW_ARTIFACT = "fldv-new";

}
