/*
 * Stand-in for the core server (not part of this project): the Trackers API, over the
 * in-memory store. A tracker lives under its project's tracker application folder and
 * has the fields status, category, group and customer (select fields with values) and
 * estimatedEffort, actualEffort, remainingEffort and autosumming, besides the flex fields
 * added to it. Its status workflow: a new artifact starts "Open"; "Open" goes to
 * "Pending" or "Closed", "Pending" to "Closed" (which needs a category), "Closed" back to
 * "Open". Artifacts live in their tracker, named by their id; lists filter and sort the
 * stored artifacts that the user may see. Rights: a super user, or a member of the
 * project.
 */
package com.vasoftware.sf.server.api.tracker;

import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.ArtifactMultiselectFilter;
import com.vasoftware.sf.common.filter.BooleanFilter;
import com.vasoftware.sf.common.filter.DateFilter;
import com.vasoftware.sf.common.filter.FieldValueFilter;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.FilterOrCombiner;
import com.vasoftware.sf.common.filter.NumericFilter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.server.api.ClientSideApiStubFactory;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.api.sfmain.SfMain;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.attachment.AttachmentDO;
import com.vasoftware.sf.server.services.comment.CommentDO;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.ProjectDO;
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
import com.vasoftware.sf.server.services.field.TransitionRow;
import com.vasoftware.sf.server.services.field.TransitionViolationException;
import com.vasoftware.sf.server.services.filestorage.StoredFileDO;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.relationship.RelationshipDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.tracker.ArtifactDO;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyList;
import com.vasoftware.sf.server.services.tracker.ArtifactDependencyRow;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedListFilter;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailArrangedRow;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailList;
import com.vasoftware.sf.server.services.tracker.ArtifactDetailRow;
import com.vasoftware.sf.server.services.tracker.ArtifactFieldRequiredException;
import com.vasoftware.sf.server.services.tracker.ArtifactList;
import com.vasoftware.sf.server.services.tracker.ArtifactRow;
import com.vasoftware.sf.server.services.tracker.CannotDeleteFieldException;
import com.vasoftware.sf.server.services.tracker.CannotDisableFieldException;
import com.vasoftware.sf.server.services.tracker.DependencyViolationException;
import com.vasoftware.sf.server.services.tracker.FieldValueInUseException;
import com.vasoftware.sf.server.services.tracker.PlanningFolderRuleViolationException;
import com.vasoftware.sf.server.services.tracker.PlanningToolFieldMissingException;
import com.vasoftware.sf.server.services.tracker.TrackerDO;
import com.vasoftware.sf.server.services.tracker.TrackerList;
import com.vasoftware.sf.server.services.tracker.TrackerRow;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.ArtifactDependencyType;
import com.vasoftware.sf.server.types.ArtifactKey;
import com.vasoftware.sf.server.types.ArtifactType;
import com.vasoftware.sf.server.types.FieldKey;
import com.vasoftware.sf.server.types.FieldValueKey;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.NamedValue;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.PlanningFolderKey;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.ReleaseKey;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.TrackerAppFolderType;
import com.vasoftware.sf.server.types.TrackerApplication;
import com.vasoftware.sf.server.types.TrackerKey;
import com.vasoftware.sf.server.types.UserKey;
import com.vasoftware.sf.server.types.UserSessionKey;
import com.vasoftware.sf.server.types.ValueMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Trackers {
    /** The member names of the fields that every tracker has, and that cannot be deleted. */
    private static final Set BUILT_IN_FIELDS = new HashSet(Arrays.asList(new String[] {
        "status", "category", "artifactGroup", "customer", "estimatedEffort", "actualEffort",
        "remainingEffort", "autosumming"}));

    /** The user filters of user fields: the project's members, all users. */
    private static final Set USER_FILTERS = new HashSet(Arrays.asList(new String[] {
        "user_proj_member", "user_all"}));

    /** Last number used for the id of a field value. */
    private int mLastValueNumber = 1000;

    protected ObjectStore getStore() {
        return ObjectStore.getStore();
    }

    private SfMain getSfMain() {
        return (SfMain) ClientSideApiStubFactory.getClientSideApiStub(SfMain.class);
    }

    private String getUsername(UserSessionKey sessionKey) {
        String username = getStore().getSessionUser(sessionKey);
        return username == null ? "nobody" : username;
    }

    private boolean mayAct(UserSessionKey sessionKey, ProjectPath projectPath) {
        return getStore().mayAct(sessionKey, projectPath);
    }

    private void checkRight(UserSessionKey sessionKey, ProjectPath projectPath)
        throws RBACPermissionDeniedException {
        getStore().checkRight(sessionKey, projectPath);
    }

    private void checkUser(String username) throws InvalidUsernameException {
        if (username != null && username.length() > 0 && !"nobody".equals(username)) {
            getStore().getUser(username);
        }
    }

    /* Trackers */

    private TrackerDO getTracker(ObjectKey trackerId) throws NoSuchObjectException {
        return (TrackerDO) getStore().get(trackerId, TrackerDO.class);
    }

    public TrackerDO getTrackerData(UserSessionKey sessionKey, TrackerKey trackerId)
        throws NoSuchObjectException {
        return getTracker(trackerId);
    }

    /**
     * Creates the tracker, and the project's tracker application folder with the first
     * one, with the fields and the workflow that every tracker starts with.
     */
    public TrackerDO createTrackerFolder(UserSessionKey sessionKey, ProjectKey projectId, String name,
                                         String title, String description, String icon)
        throws ObjectAlreadyExistsException, InvalidNameException, NoSuchObjectException {
        ProjectDO project = (ProjectDO) getStore().get(projectId, ProjectDO.class);
        if (name == null || !name.equals(SfNameHandler.convertToValidSfName(name))) {
            throw new InvalidNameException(name);
        }
        String username = getUsername(sessionKey);
        FolderPath appFolderPath = TrackerApplication.getApplicationFolder(project.getPath());
        FolderKey appFolderId;
        try {
            appFolderId = (FolderKey) getStore().getKey(appFolderPath);
        }
        catch (NoSuchObjectException e) {
            FolderDO appFolder = new FolderDO(TrackerAppFolderType.getType());
            appFolder.setPath(appFolderPath);
            appFolder.setProjectId(projectId);
            appFolder.setTitle("Trackers");
            appFolderId = (FolderKey) getStore().add(appFolder, appFolderPath, username);
        }
        TrackerDO tracker = new TrackerDO();
        tracker.setPath(new FolderPath(appFolderPath, name));
        tracker.setParentFolderId(appFolderId);
        tracker.setProjectId(projectId);
        tracker.setTitle(title);
        tracker.setDescription(description);
        tracker.setIcon(icon);
        getStore().add(tracker, tracker.getPath(), username);

        FieldDO status = newField(tracker, "status", "status", FieldDisplayType.DROPDOWN);
        status.setIsRequired(true);
        status.setFieldValues(newValues(new String[] {"Open", "Pending", "Closed"}, new String[] {"Open"},
                                        new String[] {"Open", "Open", "Close"}));
        FieldDO category = newField(tracker, "category", "category", FieldDisplayType.DROPDOWN);
        category.setFieldValues(newValues(new String[] {"Defect", "Enhancement"}, null, null));
        addField(category, username);
        status.setTransitions(newWorkflow(status.getFieldValues(), category.getId().getGuid()));
        addField(status, username);
        FieldDO group = newField(tracker, "group", "artifactGroup", FieldDisplayType.DROPDOWN);
        group.setFieldValues(newValues(new String[] {"Core", "User interface"}, null, null));
        addField(group, username);
        FieldDO customer = newField(tracker, "customer", "customer", FieldDisplayType.DROPDOWN);
        customer.setFieldValues(newValues(new String[] {"Internal", "External"}, null, null));
        addField(customer, username);
        String[] textFields = {"estimatedEffort", "actualEffort", "remainingEffort", "autosumming"};
        for (int i = 0; i < textFields.length; i++) {
            addField(newField(tracker, textFields[i], textFields[i], FieldDisplayType.TEXT), username);
        }
        return tracker;
    }

    /**
     * Returns the transitions between the status values Open, Pending and Closed (new to
     * Open, Open to Pending and to Closed, Pending to Closed, Closed to Open); the one from
     * Pending requires the category field.
     */
    private List newWorkflow(FieldValueDO[] values, String categoryFieldId) {
        String[] ids = new String[4];
        for (int i = 0; i < 3; i++) {
            ids[i] = values[i].getId().getGuid();
        }
        ids[3] = TransitionConstants.WILDCARD_VALUE_NEW.getGuid();
        int[][] moves = {{3, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 0}};
        List transitions = new ArrayList();
        for (int i = 0; i < moves.length; i++) {
            int to = moves[i][1];
            String[] required = moves[i][0] == 1 ? new String[] {categoryFieldId} : new String[0];
            transitions.add(new TransitionRow(ids[moves[i][0]], ids[to], values[to].getValue(), i + 1,
                                              required, new NamedValue[0]));
        }
        return transitions;
    }

    private void addField(FieldDO field, String username) {
        try {
            getStore().add(field, null, username);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    private FieldDO newField(TrackerDO tracker, String name, String memberName, FieldDisplayType type) {
        FieldDO field = new FieldDO();
        field.setName(name);
        field.setMemberName(memberName);
        field.setFolderPath(tracker.getPath());
        field.setFolderId((FolderKey) tracker.getId());
        field.setFieldDisplayType(type);
        field.setValueType(FieldDisplayType.DATE.equals(type) ? "Date"
                : FieldDisplayType.USER.equals(type) ? "SfUser" : "String");
        return field;
    }

    /**
     * Returns new values of the texts, with new ids, the defaults marked and the classes
     * given (or none).
     */
    private synchronized FieldValueDO[] newValues(String[] values, String[] defaults, String[] classes) {
        List defaultList = defaults == null ? new ArrayList() : Arrays.asList(defaults);
        FieldValueDO[] result = new FieldValueDO[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = new FieldValueDO();
            result[i].setId(new FieldValueKey("fldv" + ++mLastValueNumber));
            result[i].setValue(values[i]);
            result[i].setIsDefault(defaultList.contains(values[i]));
            result[i].setValueClass(classes == null ? null : classes[i]);
        }
        return result;
    }

    public TrackerList listTrackers(UserSessionKey sessionKey, ProjectKey projectId)
        throws RBACPermissionDeniedException, NoSuchObjectException {
        ProjectDO project = (ProjectDO) getStore().get(projectId, ProjectDO.class);
        checkRight(sessionKey, project.getPath());
        TrackerList result = new TrackerList();
        List trackers = getStore().list(null, TrackerApplication.getApplicationFolder(project.getPath()), false);
        for (Iterator it = trackers.iterator(); it.hasNext();) {
            Object tracker = it.next();
            if (tracker instanceof TrackerDO) {
                String editor = ((TrackerDO) tracker).getLastModifiedBy();
                String fullName = null;
                try {
                    fullName = getStore().getUser(editor).getFullName();
                }
                catch (InvalidUsernameException e) {
                    // a user that is gone keeps only the name
                }
                result.add(new TrackerRow((TrackerDO) tracker, fullName));
            }
        }
        return result;
    }

    /**
     * Stores the tracker's title, description, icon and auto-assignments; each assignment
     * names a user.
     */
    public void setTrackerData(UserSessionKey sessionKey, TrackerDO trackerData)
        throws VersionMismatchException, NoSuchObjectException, InvalidUsernameException,
        PlanningToolFieldMissingException {
        TrackerDO tracker = getTracker(trackerData.getId());
        if (tracker.getVersion() != trackerData.getVersion()) {
            throw new VersionMismatchException(tracker.getId().getGuid());
        }
        Map assignments = trackerData.getAutoAssignments().getAssignments();
        for (Iterator it = assignments == null ? null : assignments.values().iterator(); it != null && it.hasNext();) {
            getStore().getUser((String) it.next());
        }
        tracker.setTitle(trackerData.getTitle());
        tracker.setDescription(trackerData.getDescription());
        tracker.setIcon(trackerData.getIcon());
        tracker.setAutoAssignments(trackerData.getAutoAssignments());
        getStore().update(tracker, getUsername(sessionKey));
    }

    /* Fields */

    /**
     * Checks a new field and gives it the first member name of its kind that the tracker
     * has free.
     */
    private FieldDO newFlexField(TrackerKey trackerId, String name, FieldDisplayType type,
                                 boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate)
        throws NoSuchObjectException, ObjectAlreadyExistsException, DisabledAndRequiredException,
        NoMoreFlexFieldsAvailableException {
        TrackerDO tracker = getTracker(trackerId);
        FieldDO[] fields = getSfMain().getAllFields(null, trackerId);
        Set memberNames = new HashSet();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getName().equals(name)) {
                throw new ObjectAlreadyExistsException(name);
            }
            memberNames.add(fields[i].getMemberName());
        }
        if (isRequired && isDisabled) {
            throw new DisabledAndRequiredException(name);
        }
        String prefix = FieldDisplayType.DROPDOWN.equals(type) ? "fv"
                : FieldDisplayType.DATE.equals(type) ? "date"
                : FieldDisplayType.USER.equals(type) ? "user" : "text";
        String memberName = null;
        for (int n = ArtifactDetailArrangedListFilter.FLEX_FIELDS_PER_KIND; n > 0; n--) {
            if (!memberNames.contains(prefix + n)) {
                memberName = prefix + n;
            }
        }
        if (FieldDisplayType.MULTISELECT.equals(type)) {
            memberName = "multiselect";
        }
        if (memberName == null) {
            throw new NoMoreFlexFieldsAvailableException(name);
        }
        FieldDO field = newField(tracker, name, memberName, type);
        field.setIsRequired(isRequired);
        field.setIsDisabled(isDisabled);
        field.setIsHiddenOnCreate(isHiddenOnCreate);
        return field;
    }

    /**
     * Checks the texts of the values of a select field: given, not empty and each once.
     */
    private void checkValues(String name, String[] values)
        throws FieldValueRequiredException, InvalidFieldValueException, FieldValueAlreadyExistsException {
        if (values == null || values.length == 0) {
            throw new FieldValueRequiredException(name);
        }
        Set seen = new HashSet();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null || values[i].trim().length() == 0) {
                throw new InvalidFieldValueException(name + ": empty value");
            }
            if (!seen.add(values[i])) {
                throw new FieldValueAlreadyExistsException(values[i]);
            }
        }
    }

    /**
     * Adds a text, single-select or multi-select flex field; the defaults of a select field
     * are among its values, the first default of a text field is its default text.
     */
    public void addField(UserSessionKey sessionKey, TrackerKey trackerId, String name,
                         FieldDisplayType type, int displayColumns, int displayRows, boolean isRequired,
                         boolean isDisabled, boolean isHiddenOnCreate, String[] values, String[] defaults)
        throws FieldValueAlreadyExistsException, FieldValueRequiredException, FieldValueLengthException,
        InvalidFieldValueException, InvalidDefaultFieldValueException, DisabledAndRequiredException,
        NoMoreFlexFieldsAvailableException, ObjectAlreadyExistsException, NoSuchObjectException,
        CannotDisableFieldException {
        FieldDO field = newFlexField(trackerId, name, type, isRequired, isDisabled, isHiddenOnCreate);
        field.setDisplaySize(displayColumns);
        field.setDisplayLines(displayRows);
        if (FieldDisplayType.TEXT.equals(type)) {
            field.setDefaultTextValue(defaults == null ? null : defaults[0]);
        }
        else {
            checkValues(name, values);
            List valueList = Arrays.asList(values);
            for (int i = 0; defaults != null && i < defaults.length; i++) {
                if (defaults[i] != null && defaults[i].length() > 0 && !valueList.contains(defaults[i])) {
                    throw new InvalidDefaultFieldValueException(defaults[i]);
                }
            }
            field.setFieldValues(newValues(values, defaults, null));
        }
        addField(field, getUsername(sessionKey));
    }

    /**
     * Checks that the user filter of a user field, where given, shows the project's members
     * or all users.
     */
    private void checkUserFilter(String userFilter) throws InvalidFieldUserFilterException {
        if (userFilter != null && userFilter.length() > 0 && !USER_FILTERS.contains(userFilter)) {
            throw new InvalidFieldUserFilterException(userFilter);
        }
    }

    /**
     * Adds a user flex field.
     */
    public void addUserField(UserSessionKey sessionKey, TrackerKey trackerId, String name, int displayLines,
                             boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
                             UserKey[] defaultUsers, String userFilter)
        throws FieldValueAlreadyExistsException, FieldValueRequiredException, FieldValueLengthException,
        InvalidFieldValueException, InvalidDefaultFieldValueException, DisabledAndRequiredException,
        NoMoreFlexFieldsAvailableException, ObjectAlreadyExistsException, NoSuchObjectException,
        InvalidFieldUserFilterException {
        FieldDO field = newFlexField(trackerId, name, FieldDisplayType.USER, isRequired, isDisabled,
                                     isHiddenOnCreate);
        checkUserFilter(userFilter);
        field.setDisplayLines(displayLines);
        field.setDefaultUserKeys(defaultUsers);
        field.setUserFilter(userFilter);
        addField(field, getUsername(sessionKey));
    }

    public void addDateField(UserSessionKey sessionKey, TrackerKey trackerId, String name,
                             boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate)
        throws FieldValueAlreadyExistsException, FieldValueRequiredException, FieldValueLengthException,
        InvalidFieldValueException, InvalidDefaultFieldValueException, DisabledAndRequiredException,
        NoMoreFlexFieldsAvailableException, ObjectAlreadyExistsException, NoSuchObjectException {
        addField(newFlexField(trackerId, name, FieldDisplayType.DATE, isRequired, isDisabled, isHiddenOnCreate),
                 getUsername(sessionKey));
    }

    /**
     * Stores the field's name, options and values. Its tracker, member name and kind stay;
     * a value without an id is new; a value left out may not be in use by an artifact; the
     * status workflow loses the transitions of the values left out; a built-in field
     * cannot be disabled.
     */
    public void setFieldData(UserSessionKey sessionKey, FieldDO fieldData)
        throws VersionMismatchException, FieldException, FieldValueAlreadyExistsException,
        ObjectAlreadyExistsException, FieldValueRequiredException, InvalidFieldValueException,
        InvalidDefaultFieldValueException, DisabledAndRequiredException, FieldValueLengthException,
        CannotDisableFieldException, FieldValueInUseException, InvalidFieldUserFilterException,
        NoSuchObjectException, DependencyViolationException {
        FieldDO field = (FieldDO) getStore().get(fieldData.getId(), FieldDO.class);
        if (field.getVersion() != fieldData.getVersion()) {
            throw new VersionMismatchException(field.getId().getGuid());
        }
        if (!field.getFieldDisplayType().equals(fieldData.getFieldDisplayType())) {
            throw new FieldException(field.getName() + " is of another kind");
        }
        if (fieldData.getIsRequired() && fieldData.getIsDisabled()) {
            throw new DisabledAndRequiredException(field.getName());
        }
        if (fieldData.getIsDisabled() && BUILT_IN_FIELDS.contains(field.getMemberName())) {
            throw new CannotDisableFieldException(field.getName());
        }
        checkUserFilter(fieldData.getUserFilter());
        if (!field.getName().equals(fieldData.getName())) {
            try {
                getSfMain().getFieldData(sessionKey, field.getFolderId(), fieldData.getName());
                throw new ObjectAlreadyExistsException(fieldData.getName());
            }
            catch (NoSuchObjectException e) {
                // the new name is free
            }
        }
        if (FieldDisplayType.DROPDOWN.equals(field.getFieldDisplayType())
                || FieldDisplayType.MULTISELECT.equals(field.getFieldDisplayType())) {
            field.setFieldValues(mergeValues(field, fieldData.getFieldValues()));
        }
        field.setName(fieldData.getName());
        field.setIsRequired(fieldData.getIsRequired());
        field.setIsDisabled(fieldData.getIsDisabled());
        field.setIsHiddenOnCreate(fieldData.getIsHiddenOnCreate());
        field.setDisplayLines(fieldData.getDisplayLines());
        field.setDisplaySize(fieldData.getDisplaySize());
        field.setDefaultTextValue(fieldData.getDefaultTextValue());
        field.setDefaultUserKeys(fieldData.getDefaultUserKeys());
        field.setUserFilter(fieldData.getUserFilter());
        getStore().update(field, getUsername(sessionKey));
    }

    /**
     * Returns the new values of a select field, checked against the stored ones; drops the
     * transitions of the values left out.
     */
    private FieldValueDO[] mergeValues(FieldDO field, FieldValueDO[] values)
        throws FieldValueRequiredException, InvalidFieldValueException, FieldValueAlreadyExistsException,
        FieldValueInUseException {
        String[] texts = new String[values.length];
        Set ids = new HashSet();
        for (int i = 0; i < values.length; i++) {
            texts[i] = values[i].getValue();
            if (values[i].getId() != null) {
                ids.add(values[i].getId().getGuid());
            }
        }
        checkValues(field.getName(), texts);
        Set storedIds = new HashSet();
        for (int i = 0; i < field.getFieldValues().length; i++) {
            FieldValueDO stored = field.getFieldValues()[i];
            storedIds.add(stored.getId().getGuid());
            if (!ids.contains(stored.getId().getGuid()) && isInUse(field, stored.getValue())) {
                throw new FieldValueInUseException(stored.getValue());
            }
        }
        FieldValueDO[] result = new FieldValueDO[values.length];
        for (int i = 0; i < values.length; i++) {
            if (values[i].getId() == null) {
                result[i] = newValues(new String[] {texts[i]}, null, null)[0];
                result[i].setIsDefault(values[i].getIsDefault());
                result[i].setValueClass(values[i].getValueClass() == null && "status".equals(field.getMemberName())
                        ? "Open" : values[i].getValueClass());
            }
            else if (!storedIds.contains(values[i].getId().getGuid())) {
                throw new InvalidFieldValueException(values[i].getId().getGuid());
            }
            else {
                result[i] = values[i];
            }
        }
        List transitions = new ArrayList();
        ids.add(TransitionConstants.WILDCARD_VALUE_NEW.getGuid());
        for (Iterator it = field.getTransitions().iterator(); it.hasNext();) {
            TransitionRow transition = (TransitionRow) it.next();
            if (ids.contains(transition.getFromValue()) && ids.contains(transition.getToValue())) {
                transitions.add(transition);
            }
        }
        field.setTransitions(transitions);
        return result;
    }

    /**
     * Tells whether an artifact of the field's tracker holds the value in the field.
     */
    private boolean isInUse(FieldDO field, String value) {
        for (Iterator it = listArtifacts(field.getFolderId()).iterator(); it.hasNext();) {
            ArtifactRow row = new ArtifactRow((ArtifactDO) it.next());
            Object values = "multiselect".equals(field.getMemberName())
                    ? ((Map) row.get("flexFields")).get(field.getName()) : row.get(field.getMemberName());
            if (Arrays.asList(texts(values)).contains(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes a flex field and its values from the artifacts of the tracker.
     */
    public void deleteField(UserSessionKey sessionKey, FieldKey fieldId)
        throws CannotDeleteFieldException, NoSuchObjectException {
        FieldDO field = (FieldDO) getStore().get(fieldId, FieldDO.class);
        if (BUILT_IN_FIELDS.contains(field.getMemberName())) {
            throw new CannotDeleteFieldException(field.getName());
        }
        getStore().remove(fieldId);
        for (Iterator it = listArtifacts(field.getFolderId()).iterator(); it.hasNext();) {
            ArtifactDO artifact = (ArtifactDO) it.next();
            if (artifact.getFlexFields() != null && artifact.getFlexFields().containsKey(field.getName())) {
                ValueMap flexFields = new ValueMap();
                flexFields.putAll(artifact.getFlexFields());
                flexFields.remove(field.getName());
                artifact.setFlexFields(flexFields);
                getStore().update(artifact, getUsername(sessionKey));
            }
        }
    }

    /* Artifacts */

    /**
     * Returns the stored artifacts of the tracker.
     */
    private List listArtifacts(FolderKey trackerId) {
        List artifacts = getStore().list(ArtifactType.getType(), null, false);
        for (Iterator it = artifacts.iterator(); it.hasNext();) {
            if (!trackerId.equals(((ArtifactDO) it.next()).getFolderId())) {
                it.remove();
            }
        }
        return artifacts;
    }

    public ArtifactDO getArtifactData(UserSessionKey sessionKey, ArtifactKey artifactId)
        throws NoSuchObjectException {
        return (ArtifactDO) getStore().get(artifactId, ArtifactDO.class);
    }

    public ArtifactDO createArtifact(UserSessionKey sessionKey, TrackerKey trackerId, String title,
                                     String description, String group, String category, String status,
                                     String customer, int priority, int estimatedHours, boolean autosumming,
                                     String assignedUsername, ReleaseKey releaseId, ValueMap flexFields,
                                     StoredFileDO[] files)
        throws FieldException, InvalidUsernameException, ArtifactFieldRequiredException, NoSuchObjectException,
        FieldValueLengthException, InvalidFieldValueException, TransitionViolationException,
        PlanningFolderRuleViolationException {
        return createArtifact(sessionKey, trackerId, null, title, description, group, category, status,
                              customer, priority, estimatedHours, 0, autosumming, assignedUsername,
                              releaseId, flexFields, files);
    }

    /**
     * Creates the artifact in the tracker, with its attachments; without a status it
     * takes the one that a new artifact moves to.
     */
    public ArtifactDO createArtifact(UserSessionKey sessionKey, TrackerKey trackerId,
                                     PlanningFolderKey planningFolderId, String title, String description,
                                     String group, String category, String status, String customer,
                                     int priority, int estimatedEffort, int remainingEffort,
                                     boolean autosumming, String assignedUsername, ReleaseKey releaseId,
                                     ValueMap flexFields, StoredFileDO[] files)
        throws FieldException, InvalidUsernameException, ArtifactFieldRequiredException, NoSuchObjectException,
        FieldValueLengthException, InvalidFieldValueException, TransitionViolationException,
        PlanningFolderRuleViolationException {
        TrackerDO tracker = getTracker(trackerId);
        ArtifactDO artifact = new ArtifactDO();
        artifact.setFolderId(trackerId);
        artifact.setProjectId(tracker.getProjectId());
        artifact.setPlanningFolderId(planningFolderId);
        artifact.setTitle(title);
        artifact.setDescription(description);
        artifact.setGroup(group);
        artifact.setCategory(category);
        artifact.setStatus(status);
        artifact.setCustomer(customer);
        artifact.setPriority(priority);
        artifact.setEstimatedEffort(estimatedEffort);
        artifact.setRemainingEffort(remainingEffort);
        artifact.setAutosumming(autosumming);
        artifact.setAssignedTo(assignedUsername);
        artifact.setReleaseId(releaseId);
        artifact.setFlexFields(flexFields == null ? new ValueMap() : flexFields);
        FieldDO statusField = getSfMain().getFieldData(sessionKey, trackerId, "status");
        if (status == null || status.length() == 0) {
            artifact.setStatus(null);
            List transitions = getSfMain().listTransitions(sessionKey, statusField.key());
            for (Iterator it = transitions.iterator(); it.hasNext() && artifact.getStatus() == null;) {
                TransitionRow transition = (TransitionRow) it.next();
                if (transition.getFromValue().equals(TransitionConstants.WILDCARD_VALUE_NEW.getGuid())) {
                    artifact.setStatus(transition.getToValueName());
                }
            }
        }
        checkArtifact(sessionKey, artifact, null);
        try {
            getStore().addItem(artifact, tracker.getPath(), getUsername(sessionKey));
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
        attach(sessionKey, artifact.getId(), files);
        return getArtifactData(sessionKey, artifact.key());
    }

    /**
     * Checks the artifact's values against its tracker's fields and sets its status class
     * and close date: the select fields hold their values, the flex fields are the
     * tracker's and the required ones hold a value, the assignee is a user, and the status
     * moves by a transition of the workflow (from a new artifact where the old status is
     * null) whose required fields hold a value.
     */
    private void checkArtifact(UserSessionKey sessionKey, ArtifactDO artifact, String oldStatus)
        throws NoSuchObjectException, InvalidFieldValueException, FieldException,
        ArtifactFieldRequiredException, InvalidUsernameException, TransitionViolationException {
        FieldDO[] fields = getSfMain().getAllFields(sessionKey, artifact.getFolderId());
        ValueMap flexFields = artifact.getFlexFields();
        Set names = new HashSet();
        FieldDO statusField = null;
        for (int i = 0; i < fields.length; i++) {
            FieldDO field = fields[i];
            names.add(field.getName());
            boolean builtIn = BUILT_IN_FIELDS.contains(field.getMemberName());
            String[] texts = texts(getValue(artifact, field));
            if (FieldDisplayType.DROPDOWN.equals(field.getFieldDisplayType())
                    || FieldDisplayType.MULTISELECT.equals(field.getFieldDisplayType())) {
                for (int j = 0; j < texts.length; j++) {
                    if (texts[j].length() > 0 && field.findValue(texts[j]) == null) {
                        throw new InvalidFieldValueException(field.getName() + ": " + texts[j]);
                    }
                }
            }
            if (!builtIn && field.getIsRequired() && (texts.length == 0 || texts[0].length() == 0)) {
                throw new ArtifactFieldRequiredException(field.getName());
            }
            if ("status".equals(field.getMemberName())) {
                statusField = field;
            }
        }
        for (Iterator it = flexFields.keySet().iterator(); it.hasNext();) {
            String name = (String) it.next();
            if (!names.contains(name) || BUILT_IN_FIELDS.contains(name)) {
                throw new FieldException("No flex field " + name);
            }
        }
        checkUser(artifact.getAssignedTo());
        FieldValueDO status = statusField.findValue(String.valueOf(artifact.getStatus()));
        if (status == null) {
            throw new InvalidFieldValueException("status: " + artifact.getStatus());
        }
        if (!status.getValue().equals(oldStatus)) {
            FieldValueDO old = oldStatus == null ? null : statusField.findValue(oldStatus);
            String from = oldStatus == null ? TransitionConstants.WILDCARD_VALUE_NEW.getGuid()
                    : old == null ? null : old.getId().getGuid();
            TransitionRow transition = null;
            for (Iterator it = statusField.getTransitions().iterator(); it.hasNext();) {
                TransitionRow row2 = (TransitionRow) it.next();
                if (row2.getFromValue().equals(from) && row2.getToValue().equals(status.getId().getGuid())) {
                    transition = row2;
                }
            }
            if (transition == null) {
                throw new TransitionViolationException("No transition from " + oldStatus + " to " + status.getValue());
            }
            for (int i = 0; i < transition.getRequiredFields().length; i++) {
                FieldDO required = (FieldDO) getStore().get(new FieldKey(transition.getRequiredFields()[i]), FieldDO.class);
                String[] texts = texts(getValue(artifact, required));
                if (texts.length == 0 || texts[0].length() == 0) {
                    throw new TransitionViolationException("The transition to " + status.getValue()
                            + " requires " + required.getName());
                }
            }
            artifact.setCloseDate("Close".equals(status.getValueClass()) ? new Date() : null);
        }
        artifact.setStatusClass(status.getValueClass());
    }

    /**
     * Returns the artifact's value of the field: of a select field among status, category,
     * group and customer, or of a flex field; null for the other built-in fields.
     */
    private static Object getValue(ArtifactDO artifact, FieldDO field) {
        String member = field.getMemberName();
        if (!BUILT_IN_FIELDS.contains(member)) {
            return artifact.getFlexFields().get(field.getName());
        }
        return "status".equals(member) ? artifact.getStatus() : "category".equals(member) ? artifact.getCategory()
                : "artifactGroup".equals(member) ? artifact.getGroup()
                : "customer".equals(member) ? artifact.getCustomer() : null;
    }

    /**
     * Returns the values of a column as texts.
     */
    private static String[] texts(Object values) {
        if (values == null) {
            return new String[0];
        }
        if (!(values instanceof Object[])) {
            return new String[] {String.valueOf(values)};
        }
        Object[] array = (Object[]) values;
        String[] texts = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            texts[i] = String.valueOf(array[i]);
        }
        return texts;
    }

    private void attach(UserSessionKey sessionKey, ObjectKey objectId, StoredFileDO[] files) {
        for (int i = 0; files != null && i < files.length; i++) {
            AttachmentDO attachment = new AttachmentDO();
            attachment.setObjectId(objectId);
            attachment.setRawFileId(files[i].getRawFileId());
            attachment.setFileName(files[i].getFileName());
            attachment.setMimeType(files[i].getMimeType());
            try {
                getStore().add(attachment, null, getUsername(sessionKey));
            }
            catch (ObjectAlreadyExistsException e) {
                throw new SfSystemException(e);
            }
        }
    }

    /**
     * Stores the artifact's values, with the comment and the attachments; it stays in its
     * tracker.
     */
    public void setArtifactData(UserSessionKey sessionKey, ArtifactDO artifactData, String comment,
                                StoredFileDO[] files)
        throws VersionMismatchException, NoSuchObjectException, ArtifactFieldRequiredException,
        InvalidUsernameException, FieldValueLengthException, InvalidFieldValueException,
        TransitionViolationException, DependencyViolationException, PlanningFolderRuleViolationException {
        ArtifactDO stored = getArtifactData(sessionKey, artifactData.key());
        if (stored.getVersion() != artifactData.getVersion()) {
            throw new VersionMismatchException(stored.getId().getGuid());
        }
        artifactData.setPath(stored.getPath());
        artifactData.setFolderId(stored.getFolderId());
        artifactData.setProjectId(stored.getProjectId());
        artifactData.setCloseDate(stored.getCloseDate());
        if (artifactData.getFlexFields() == null) {
            artifactData.setFlexFields(new ValueMap());
        }
        try {
            checkArtifact(sessionKey, artifactData, stored.getStatus());
        }
        catch (FieldException e) {
            throw new InvalidFieldValueException(e.getMessage());
        }
        getStore().update(artifactData, getUsername(sessionKey));
        if (comment != null && comment.length() > 0) {
            CommentDO commentData = new CommentDO();
            commentData.setObjectId(artifactData.getId());
            commentData.setDescription(comment);
            try {
                getStore().add(commentData, null, getUsername(sessionKey));
            }
            catch (ObjectAlreadyExistsException e) {
                throw new SfSystemException(e);
            }
        }
        attach(sessionKey, artifactData.getId(), files);
    }

    /**
     * Moves the artifact into the tracker and assigns it to the user, where one is given.
     * It keeps the values that the tracker's fields of the same names hold, its status
     * where the tracker has it (else the tracker's first status), and its planning folder
     * within its project.
     */
    public ArtifactDO moveArtifact(UserSessionKey sessionKey, ArtifactKey artifactId, TrackerKey trackerId,
                                   String newAssignee)
        throws InvalidUsernameException, ObjectAlreadyExistsException, NoSuchObjectException,
        PlanningFolderRuleViolationException {
        ArtifactDO artifact = getArtifactData(sessionKey, artifactId);
        TrackerDO tracker = getTracker(trackerId);
        checkUser(newAssignee);
        if (newAssignee != null && newAssignee.length() > 0) {
            artifact.setAssignedTo(newAssignee);
        }
        FieldDO[] fields = getSfMain().getAllFields(sessionKey, trackerId);
        ValueMap flexFields = new ValueMap();
        for (int i = 0; i < fields.length; i++) {
            String member = fields[i].getMemberName();
            FieldValueDO first = fields[i].getFieldValues().length == 0 ? null : fields[i].getFieldValues()[0];
            if ("status".equals(member) && fields[i].findValue(artifact.getStatus()) == null) {
                artifact.setStatus(first.getValue());
                artifact.setStatusClass(first.getValueClass());
            }
            else if ("category".equals(member) && fields[i].findValue(String.valueOf(artifact.getCategory())) == null) {
                artifact.setCategory(null);
            }
            else if ("artifactGroup".equals(member) && fields[i].findValue(String.valueOf(artifact.getGroup())) == null) {
                artifact.setGroup(null);
            }
            else if ("customer".equals(member) && fields[i].findValue(String.valueOf(artifact.getCustomer())) == null) {
                artifact.setCustomer(null);
            }
            else if (artifact.getFlexFields() != null && artifact.getFlexFields().containsKey(fields[i].getName())) {
                flexFields.put(fields[i].getName(), artifact.getFlexFields().get(fields[i].getName()));
            }
        }
        artifact.setFlexFields(flexFields);
        if (!tracker.getProjectId().equals(artifact.getProjectId())) {
            artifact.setPlanningFolderId(null);
        }
        ItemPath path = new ItemPath(tracker.getPath(), artifactId.getGuid());
        getStore().move(artifactId, path);
        artifact.setPath(path);
        artifact.setFolderId(trackerId);
        artifact.setProjectId(tracker.getProjectId());
        getStore().update(artifact, getUsername(sessionKey));
        return getArtifactData(sessionKey, artifactId);
    }

    /**
     * Deletes the artifact and its dependencies.
     */
    public void deleteArtifact(UserSessionKey sessionKey, ArtifactKey artifactId) throws NoSuchObjectException {
        getArtifactData(sessionKey, artifactId);
        for (Iterator it = listDependencies().iterator(); it.hasNext();) {
            RelationshipDO dependency = (RelationshipDO) it.next();
            if (dependency.getOriginKey().equals(artifactId) || dependency.getTargetKey().equals(artifactId)) {
                getStore().remove(dependency.getId());
            }
        }
        getStore().remove(artifactId);
    }

    /* Lists */

    /**
     * Returns the rows of the artifacts in the container (a tracker or a project, or the
     * branch of all projects), and in its sub-projects when recursive, that the user may
     * see and that pass the filter, up to the limit.
     */
    private List listRows(UserSessionKey sessionKey, ObjectKey containerId, boolean recursive, Filter filter,
                          int limit)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        String scope;
        try {
            ProjectPath projectPath = getStore().getPath(containerId).getProjectPath();
            checkRight(sessionKey, projectPath);
            scope = getStore().getPath(containerId).getPathString();
        }
        catch (NoSuchObjectException e) {
            if (!ProjectPath.PROJECTS_BRANCH.getPathString().equals(containerId.getGuid())) {
                throw e;
            }
            scope = containerId.getGuid();
        }
        List rows = new ArrayList();
        for (Iterator it = getStore().list(ArtifactType.getType(), null, false).iterator(); it.hasNext()
                && rows.size() < limit;) {
            ArtifactDO artifact = (ArtifactDO) it.next();
            String path = artifact.getPath().getPathString();
            if ((path.startsWith(scope + "/") || recursive && path.startsWith(scope + "."))
                    && mayAct(sessionKey, artifact.getPath().getProjectPath())) {
                ArtifactRow row = new ArtifactRow(artifact);
                if (passes(filter, row)) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * Tells whether the row passes the filter (no filter passes every row).
     */
    private boolean passes(Filter filter, ArtifactRow row) throws SearchQuerySyntaxException {
        if (filter == null) {
            return true;
        }
        if (filter instanceof FilterAndCombiner || filter instanceof FilterOrCombiner) {
            boolean and = filter instanceof FilterAndCombiner;
            List filters = and ? ((FilterAndCombiner) filter).getFilters() : ((FilterOrCombiner) filter).getFilters();
            for (Iterator it = filters.iterator(); it.hasNext();) {
                if (passes((Filter) it.next(), row) != and) {
                    return !and;
                }
            }
            return and || filters.isEmpty();
        }
        if (filter instanceof StringFilter) {
            StringFilter stringFilter = (StringFilter) filter;
            Object value = row.get(stringFilter.getName());
            String[] texts = texts(value == null ? "" : value);
            for (int i = 0; i < texts.length; i++) {
                if (StringFilter.CONTAINS.equals(stringFilter.getOperator())
                        ? texts[i].indexOf(stringFilter.getValue()) >= 0 : texts[i].equals(stringFilter.getValue())) {
                    return true;
                }
            }
            return false;
        }
        if (filter instanceof NumericFilter) {
            NumericFilter numericFilter = (NumericFilter) filter;
            boolean equal = ((Integer) row.get(numericFilter.getName())).intValue() == numericFilter.getValue();
            return NumericFilter.EQUAL.equals(numericFilter.getOperator()) == equal;
        }
        if (filter instanceof BooleanFilter) {
            BooleanFilter booleanFilter = (BooleanFilter) filter;
            return row.get(booleanFilter.getName()).equals(Boolean.valueOf(booleanFilter.getValue()));
        }
        if (filter instanceof DateFilter) {
            DateFilter dateFilter = (DateFilter) filter;
            Date date = (Date) row.get(dateFilter.getName());
            return date != null && (DateFilter.BEFORE.equals(dateFilter.getOperator())
                    ? date.before(dateFilter.getValue()) : date.after(dateFilter.getValue()));
        }
        if (filter instanceof FieldValueFilter) {
            FieldValueFilter valueFilter = (FieldValueFilter) filter;
            List texts = Arrays.asList(texts(row.get(valueFilter.getName())));
            for (int i = 0; i < valueFilter.getValues().length; i++) {
                if (texts.contains(valueFilter.getValues()[i])) {
                    return true;
                }
            }
            return false;
        }
        if (filter instanceof ArtifactMultiselectFilter) {
            List ids = Arrays.asList(((ArtifactMultiselectFilter) filter).getFieldValueIds());
            Map flexFields = (Map) row.get("flexFields");
            try {
                FieldDO[] fields = getSfMain().getAllFields(null, (FolderKey) row.get("folderId"));
                for (int i = 0; i < fields.length; i++) {
                    Object values = flexFields.get(fields[i].getName());
                    for (int j = 0; j < texts(values).length; j++) {
                        FieldValueDO value = fields[i].findValue(texts(values)[j]);
                        if (value != null && ids.contains(value.getId().getGuid())) {
                            return true;
                        }
                    }
                }
            }
            catch (NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
            return false;
        }
        throw new SearchQuerySyntaxException("Unknown filter " + filter);
    }

    private ArtifactList toArtifactList(List rows) {
        ArtifactList result = new ArtifactList();
        result.addAll(rows);
        return result;
    }

    private ArtifactDetailList toDetailList(List rows, Collection selectedColumns, ArtifactDetailList result) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            Map row = (Map) it.next();
            result.add(result instanceof ArtifactDetailArrangedList ? new ArtifactDetailArrangedRow(row, selectedColumns)
                    : new ArtifactDetailRow(row, selectedColumns));
        }
        return result;
    }

    public ArtifactList listArtifacts(UserSessionKey sessionKey, ProjectKey projectId, Filter filter,
                                      boolean recursive, int limit)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        return toArtifactList(listRows(sessionKey, projectId, recursive, filter, limit));
    }

    public ArtifactList listArtifacts(UserSessionKey sessionKey, TrackerKey trackerId, Filter filter, int limit)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        return toArtifactList(listRows(sessionKey, trackerId, false, filter, limit));
    }

    /**
     * includeFlexFields is ignored here; the rows hold whatever ArtifactDetailRow takes from them.
     * The core server leaves the flex fields out when it is false.
     */
    public ArtifactDetailList listArtifactsDetailed(UserSessionKey sessionKey, ProjectKey projectId, Filter filter,
                                                    boolean recursive, Collection selectedColumns, int limit,
                                                    boolean includeFlexFields)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        return toDetailList(listRows(sessionKey, projectId, recursive, filter, limit), selectedColumns,
                            new ArtifactDetailList());
    }

    public ArtifactDetailList listArtifactsDetailed(UserSessionKey sessionKey, ProjectKey projectId, Filter filter,
                                                    boolean recursive, Collection selectedColumns)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        return listArtifactsDetailed(sessionKey, projectId, filter, recursive, selectedColumns, Integer.MAX_VALUE,
                                     false);
    }

    /**
     * includeFlexFields is ignored here, as in the project form above.
     */
    public ArtifactDetailList listArtifactsDetailed(UserSessionKey sessionKey, TrackerKey trackerId, Filter filter,
                                                    Collection selectedColumns, int limit,
                                                    boolean includeFlexFields)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        return toDetailList(listRows(sessionKey, trackerId, false, filter, limit), selectedColumns,
                            new ArtifactDetailList());
    }

    /**
     * Lists the artifacts of the tracker with their flex fields, in the order they were
     * created.
     */
    public ArtifactDetailArrangedList listArtifactsDetailedArranged(UserSessionKey sessionKey, TrackerKey trackerId,
                                                                    Filter filter, Collection selectedColumns)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException {
        ArtifactDetailArrangedList result = new ArtifactDetailArrangedList();
        toDetailList(listRows(sessionKey, trackerId, false, filter, Integer.MAX_VALUE), selectedColumns, result);
        result.setFullListSize(result.size());
        return result;
    }

    /* Dependencies */

    private List listDependencies() {
        return getStore().list(ArtifactDependencyType.getType(), null, false);
    }

    private RelationshipDO findDependency(ArtifactKey originId, ArtifactKey targetId) {
        for (Iterator it = listDependencies().iterator(); it.hasNext();) {
            RelationshipDO dependency = (RelationshipDO) it.next();
            if (dependency.getOriginKey().equals(originId) && dependency.getTargetKey().equals(targetId)) {
                return dependency;
            }
        }
        return null;
    }

    /**
     * Tells whether the artifact is the ancestor, or the artifact itself, of the other.
     */
    private boolean isAncestor(ObjectKey ancestorId, ObjectKey artifactId) {
        if (ancestorId.equals(artifactId)) {
            return true;
        }
        for (Iterator it = listDependencies().iterator(); it.hasNext();) {
            RelationshipDO dependency = (RelationshipDO) it.next();
            if (dependency.getTargetKey().equals(artifactId) && isAncestor(ancestorId, dependency.getOriginKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the origin artifact a parent of the target, or gives an existing dependency the
     * description; an artifact cannot depend on itself or on one of its children.
     */
    public void createOrEditDependency(UserSessionKey sessionKey, ArtifactKey originId, ArtifactKey targetId,
                                       String description)
        throws NoSuchObjectException, DependencyViolationException, RBACPermissionDeniedException,
        InvalidUsernameException, PlanningFolderRuleViolationException {
        getArtifactData(sessionKey, originId);
        getArtifactData(sessionKey, targetId);
        RelationshipDO dependency = findDependency(originId, targetId);
        if (dependency != null) {
            dependency.setForwardDescription(description);
            getStore().update(dependency, getUsername(sessionKey));
            return;
        }
        if (isAncestor(targetId, originId)) {
            throw new DependencyViolationException(originId + " cannot depend on " + targetId);
        }
        dependency = new RelationshipDO(ArtifactDependencyType.getType());
        dependency.setOriginKey(originId);
        dependency.setTargetKey(targetId);
        dependency.setForwardDescription(description);
        try {
            getStore().add(dependency, null, getUsername(sessionKey));
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    public void removeDependency(UserSessionKey sessionKey, ArtifactKey originId, ArtifactKey targetId)
        throws NoSuchObjectException, NoSuchRelationshipException, InvalidUsernameException {
        RelationshipDO dependency = findDependency(originId, targetId);
        if (dependency == null) {
            throw new NoSuchRelationshipException(originId + " - " + targetId);
        }
        getStore().remove(dependency.getId());
    }

    /**
     * Lists the dependencies of which the artifact is the origin (children) or the target
     * (parents), with the icon of the other artifact's tracker.
     */
    private ArtifactDependencyList listDependencies(UserSessionKey sessionKey, ArtifactKey artifactId,
                                                    boolean children)
        throws NoSuchObjectException {
        getArtifactData(sessionKey, artifactId);
        ArtifactDependencyList result = new ArtifactDependencyList();
        for (Iterator it = listDependencies().iterator(); it.hasNext();) {
            RelationshipDO dependency = (RelationshipDO) it.next();
            if ((children ? dependency.getOriginKey() : dependency.getTargetKey()).equals(artifactId)) {
                ArtifactDO origin = (ArtifactDO) getStore().get(dependency.getOriginKey(), ArtifactDO.class);
                ArtifactDO target = (ArtifactDO) getStore().get(dependency.getTargetKey(), ArtifactDO.class);
                ArtifactDO other = children ? target : origin;
                boolean mayView = mayAct(sessionKey, origin.getPath().getProjectPath())
                        && mayAct(sessionKey, target.getPath().getProjectPath());
                result.add(new ArtifactDependencyRow(origin, target, dependency.getForwardDescription(),
                                                     getTracker(other.getFolderId()).getIcon(), mayView));
            }
        }
        return result;
    }

    /**
     * includeClosed and recursive are ignored: this stub lists only direct children and keeps
     * closed ones. The core server leaves closed artifacts out when includeClosed is false and
     * goes down the tree when recursive is true.
     */
    public ArtifactDependencyList getChildDependencyList(UserSessionKey sessionKey, ArtifactKey artifactId,
                                                         boolean includeClosed, boolean recursive)
        throws NoSuchObjectException, NoSuchRelationshipException {
        return listDependencies(sessionKey, artifactId, true);
    }

    /**
     * includeClosed is ignored: closed parents are always listed here, unlike the core server.
     */
    public ArtifactDependencyList getParentDependencyList(UserSessionKey sessionKey, ArtifactKey artifactId,
                                                          boolean includeClosed)
        throws NoSuchObjectException, NoSuchRelationshipException {
        return listDependencies(sessionKey, artifactId, false);
    }
}
