/*
 * Exposes task management over SOAP: each public method takes a session id and string ids, and
 * returns SOAP data objects or lists. A typical call first runs any input validation, then
 * checkAndSaveSessionId, and only after that uses getSessionKey. It then resolves the ids to
 * project, folder or item paths and checks an RBAC operation on them. Finally it calls the task
 * manager or search service and converts the result with a marshaler. Task groups are handled as
 * folders of TaskGroupType and tasks as items of TaskType. Server exceptions are translated into
 * SOAP faults in each method's catch blocks, with SfSystemException as the general fallback to
 * SystemFault.
 */
package com.galroto.ce.soap50.webservices.taskmgr;

import com.galroto.ce.soap50.fault.IllegalArgumentFault;
import com.galroto.ce.soap50.fault.InvalidFilterFault;
import com.galroto.ce.soap50.fault.InvalidSessionFault;
import com.galroto.ce.soap50.fault.NoSuchObjectFault;
import com.galroto.ce.soap50.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap50.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap50.fault.PendingChangesConflictFault;
import com.galroto.ce.soap50.fault.PermissionDeniedFault;
import com.galroto.ce.soap50.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap50.fault.SystemFault;
import com.galroto.ce.soap50.fault.VersionMismatchFault;
import com.galroto.ce.soap50.types.SoapFilter;
import com.galroto.ce.soap50.webservices.WebService;
import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.util.StringUtil;
import com.vasoftware.sf.server.services.access.rbac.Operation;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.changeapproval.ChangeApprovalException;
import com.vasoftware.sf.server.services.changeapproval.PendingChangesConflictException;
import com.vasoftware.sf.server.services.changeapproval.UnknownPropertyException;
import com.vasoftware.sf.server.services.core.InvalidDestinationPathException;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.relationship.InvalidRelationshipException;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.search.SearchException;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.search.UnsearchableObjectTypeException;
import com.vasoftware.sf.server.services.taskmgr.InvalidStartEndDateException;
import com.vasoftware.sf.server.services.taskmgr.InvalidStatusException;
import com.vasoftware.sf.server.services.taskmgr.InvalidWeekendDateException;
import com.vasoftware.sf.server.services.taskmgr.TaskDO;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupDO;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupList;
import com.vasoftware.sf.server.services.taskmgr.TaskList;
import com.vasoftware.sf.server.services.user.InvalidUsernameException;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.FolderType;
import com.vasoftware.sf.server.types.ItemKey;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ItemType;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.TaskAppFolderType;
import com.vasoftware.sf.server.types.TaskGroupKey;
import com.vasoftware.sf.server.types.TaskGroupType;
import com.vasoftware.sf.server.types.TaskKey;
import com.vasoftware.sf.server.types.TaskMgrApplication;
import com.vasoftware.sf.server.types.TaskType;

import java.util.Date;

/**
 * In every method the session is checked and saved before any server call, so the key returned by
 * getSessionKey is always read after checkAndSaveSessionId has run for the current request.
 */
public class TaskAppSoap extends WebService implements ITaskAppSoap {

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public TaskGroupSoapList getTaskGroupList(String sessionId, String parentId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = null;
            // A project id selects the top-level groups, which sit directly under that project's
            // task application folder; any other id must resolve to a task group folder.
            if (isProjectId(parentId)) {
                ProjectPath projectPath = getProjectPath(parentId);
                folderPath = TaskMgrApplication.getApplicationFolder(
                    projectPath);
            }
            else {
                folderPath = getFolderPath(parentId,
                    (FolderType) TaskGroupType.getType());
            }
            // No checkPermission call is made here, so a permission denial can only come from the
            // listing call itself and is mapped to PermissionDeniedFault below.
            TaskGroupList taskGroupList = getTaskMgr()
                .listTaskGroups(getSessionKey(), folderPath);
    
            return (TaskGroupSoapList) TaskGroupSoapListMarshaler.getInstance()
                .rmiToSoap(taskGroupList);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public void reorderTaskGroups(String sessionId, String parentFolderId, String taskGroupIds[])
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath parentFolderPath = getFolderPath(parentFolderId,
                (FolderType) TaskGroupType.getType());
            // Groups whose parent path string equals the application folder path string are
            // top-level, and reordering them needs the application's ADMIN operation. Groups
            // nested inside another group need only EDIT on that parent group.
            if (parentFolderPath.getFolderPathString().equals(TaskMgrApplication
                .getApplicationFolderPathAsString())) {
                checkPermission(parentFolderPath,
                    TaskAppFolderType.CATEGORY_ADMIN.ADMIN);
            }
            else {
                checkPermission(parentFolderPath,
                    TaskGroupType.CATEGORY_EDIT.EDIT);
            }
            // Keys keep the positions of the incoming ids, so the array order is the display order
            // passed on; for example, ids [b, a] give keys [b, a]. An empty id array gives an
            // empty key array.
            TaskGroupKey[] taskGroupKeys = new TaskGroupKey[taskGroupIds.length];
            for (int i = 0; i < taskGroupIds.length; i++) {
                String taskGroupId = taskGroupIds[i];
                taskGroupKeys[i] = new TaskGroupKey(taskGroupId);
            }
            getTaskMgr().setTaskGroupDisplayOrder(getSessionKey(),
                parentFolderPath, taskGroupKeys);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws SystemFault
     * @throws IllegalArgumentFault
     * @throws ObjectAlreadyExistsFault
     * @throws InvalidSessionFault
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     */
    public TaskGroupSoapDO createTaskGroup(String sessionId, String parentId,
        String title, String description) throws InvalidSessionFault,
        NoSuchObjectFault, PermissionDeniedFault, ObjectAlreadyExistsFault,
        IllegalArgumentFault, SystemFault {
        // This runs outside the try block and before the session check, so whatever validateString
        // throws reaches the caller untranslated by the catches below.
        validateString("title", title);
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath folderPath = null;
            Operation createOperation;
            // The create operation depends on the nesting level. Creating directly under the
            // application folder needs CREATE_ROOT_TASK_GROUP, while creating inside an existing
            // group needs CREATE_TASK_GROUP.
            if (isProjectId(parentId)) {
                ProjectPath projectPath = getProjectPath(parentId);
                folderPath = TaskMgrApplication.getApplicationFolder(
                    projectPath);
                createOperation =
                    TaskAppFolderType.CATEGORY_CREATE.CREATE_ROOT_TASK_GROUP;
            }
            else {
                folderPath = getFolderPath(parentId,
                    (FolderType) TaskGroupType.getType());
                // A parent id that resolves to the project's application folder itself is also
                // treated as root-level. Comparing it with that project's application folder keeps
                // the root operation required in that case.
                if (folderPath.equals(TaskMgrApplication
                    .getApplicationFolder(folderPath.getProjectPath()))) {
                    createOperation =
                        TaskAppFolderType.CATEGORY_CREATE.CREATE_ROOT_TASK_GROUP;
                }
                else {
                    createOperation =
                        TaskGroupType.CATEGORY_CREATE.CREATE_TASK_GROUP;
                }
            }
            // The permission is checked before creation, so a caller lacking it creates nothing.
            checkPermission(folderPath, createOperation);
            // The stored folder name comes from generateFolderName(parent path, title), while the
            // title and description are passed separately as the group's data.
            TaskGroupDO taskGroupData = getTaskMgr().createTaskGroup(
                getSessionKey(), folderPath, generateFolderName(folderPath, title), title, description);
    
            return (TaskGroupSoapDO) TaskGroupSoapDOMarshaler.getInstance()
                .rmiToSoap(taskGroupData);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (InvalidNameException e) {
            throw new SystemFault(e);
        }
        catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public void deleteTaskGroup(String sessionId, String taskGroupId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                (FolderType) TaskGroupType.getType());
            // DELETE is checked on the group itself, so it is the group's own permissions that
            // govern removal.
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_DELETE.DELETE);
            getTaskMgr().deleteTaskGroup(getSessionKey(), taskGroupPath);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public TaskSoapList getTaskList(String sessionId, String containerId,
        SoapFilter[] filters) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, InvalidFilterFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Filters are converted once, before the container is resolved, and the same Filter is
            // used in all three branches below.
            Filter sfFilters = TaskFilterUtils.marshalFilters(filters);
            TaskList taskList = null;
            // A null or empty container id lists tasks under the whole projects branch. A project
            // id lists that project's tasks. The two project-level calls differ only in the last
            // flag: true for the branch and false for a single project.
            if (isStrEmpty(containerId)) {
                taskList = getTaskMgr().listTasks(getSessionKey(),
                    ProjectPath.PROJECTS_BRANCH, sfFilters, true);
            }
            else if (isProjectId(containerId)) {
                ProjectPath projectPath = getProjectPath(containerId);
                taskList = getTaskMgr().listTasks(getSessionKey(), projectPath,
                    sfFilters, false);
            }
            else {
                // Any other id must be a task group folder, and this overload takes no trailing
                // flag.
                FolderPath taskGroupPath = getFolderPath(containerId,
                    (FolderType) TaskGroupType.getType());
                taskList = getTaskMgr().listTasks(getSessionKey(),
                    taskGroupPath, sfFilters);
            }
            return (TaskSoapList) TaskSoapListMarshaler.getInstance().rmiToSoap(
                taskList);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            // A filter query syntax error is returned as a SystemFault.
            throw new SystemFault(e);
        }
    }

    /**
     * @throws SearchQuerySyntaxFault
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     */
    public TaskSoapList findTasks(String sessionId, String queryString,
        String projectId, boolean searchAttachments) throws InvalidSessionFault,
        NoSuchObjectFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        // The query string is validated before the session check and outside the try block, so its
        // fault is not rewrapped.
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath[] projectPaths = null;
            // A null or empty projectId leaves projectPaths null rather than an empty array. A
            // non-empty id passes a one-element array holding that project's path.
            if (projectId != null && !"".equals(projectId)) {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[] { projectPath };
            }
            // The cast to TaskList relies on the search being asked for TaskType objects.
            TaskList taskList = (TaskList) getSearch().findSomething(getSessionKey(),
                queryString, TaskType.getType(), projectPaths, true,
                searchAttachments, true, true);
    
            return (TaskSoapList) TaskSoapListMarshaler.getInstance().rmiToSoap(
                taskList);
        }
        catch (SearchException e) {
            throw new SystemFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            // Unlike getTaskList, a malformed query here is returned as its own
            // SearchQuerySyntaxFault so the caller can tell it apart from system errors.
            throw new SearchQuerySyntaxFault(e);
        }
        catch (UnsearchableObjectTypeException e) {
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
        SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                (FolderType) TaskGroupType.getType());
            // Reading group data needs VIEW on the group itself.
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_VIEW.VIEW);
            TaskGroupDO taskGroupData = getTaskMgr().getTaskGroupData(
                getSessionKey(), taskGroupPath);
    
            return (TaskGroupSoapDO) TaskGroupSoapDOMarshaler.getInstance()
                .rmiToSoap(taskGroupData);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId,
        String newTitle) throws InvalidSessionFault, PermissionDeniedFault,
        NoSuchObjectFault, SystemFault, VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                (FolderType) TaskGroupType.getType());
            // Renaming needs EDIT on the group being renamed, checked before any data is read.
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_EDIT.EDIT);
            // This is a read, change and write sequence. Only the title is changed, so every other
            // field is written back with the value just read. A change made by someone else
            // between the read and the write can surface as VersionMismatchException, which
            // becomes VersionMismatchFault.
            TaskGroupDO taskGroupData = getTaskMgr().getTaskGroupData(
                getSessionKey(), taskGroupPath);
            taskGroupData.setTitle(newTitle);
            getTaskMgr().setTaskGroupData(getSessionKey(), taskGroupData);
            // The group is read again after saving, so the returned object reflects what the
            // server stored rather than the locally edited copy.
            taskGroupData = getTaskMgr().getTaskGroupData(getSessionKey(),
                taskGroupPath);
    
            return (TaskGroupSoapDO) TaskGroupSoapDOMarshaler.getInstance()
                .rmiToSoap(taskGroupData);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId,
        String targetTaskGroupId) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                (FolderType) TaskGroupType.getType());
            // A move removes the group from its current parent, so DELETE is checked on that
            // parent. CREATE_TASK_GROUP is then checked on the target, because the group is added
            // there.
            checkPermission(taskGroupPath.getParentFolderPath(),
                TaskGroupType.CATEGORY_DELETE.DELETE);
            FolderPath targetTaskGroupPath = getFolderPath(targetTaskGroupId,
                (FolderType) TaskGroupType.getType());
            checkPermission(targetTaskGroupPath,
                TaskGroupType.CATEGORY_CREATE.CREATE_TASK_GROUP);
            // Both permission checks run before the move, so a denial on either side leaves the
            // group where it was.
            getTaskMgr().moveTaskGroup(getSessionKey(), taskGroupPath, targetTaskGroupPath);
            // After the move the group keeps its folder name under the target. For example, a
            // group whose folder name is X moved into target T is read back from the path T/X.
            TaskGroupDO taskGroupData = getTaskMgr().getTaskGroupData(
                getSessionKey(), new FolderPath(targetTaskGroupPath, taskGroupPath
                    .getFolderName()));
    
            return (TaskGroupSoapDO) TaskGroupSoapDOMarshaler.getInstance()
                .rmiToSoap(taskGroupData);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
        catch (InvalidDestinationPathException e) {
            // A destination the server rejects, such as one it cannot accept as a new parent, is
            // reported to the caller as an argument fault.
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public TaskSoapDO getTaskData(String sessionId, String taskId)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
        SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath taskPath = getItemPath(taskId, (ItemType) TaskType.getType());
            // Reading a task needs VIEW on the task's own item path.
            checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW);
            TaskDO taskData = getTaskMgr().getTaskData(getSessionKey(), taskPath);
    
            return (TaskSoapDO) TaskSoapDOMarshaler.getInstance().rmiToSoap(
                taskData);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws VersionMismatchFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public void setTaskData(String sessionId, TaskSoapDO taskData, String comment)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
        VersionMismatchFault, PendingChangesConflictFault,
        IllegalArgumentFault, SystemFault {
        // Validation runs before the session check: the title must pass validateString, and status
        // and priority are each checked against the listed choices.
        validateString("title", taskData.getTitle());
        // The accepted status names are exactly NotStarted, OK, Warning, Alert and Complete, the
        // same list createTask uses.
        validateChoice("status",
            new String[] {"NotStarted", "OK", "Warning", "Alert", "Complete"},
            taskData.getStatus());
        // The priority choices listed are the integers 5 down to 1, so a value such as 0 or 6 is
        // not among them.
        validateChoice("priority", new int[] {5, 4, 3, 2, 1},
            taskData.getPriority());

        try {
            checkAndSaveSessionId(sessionId);
            ItemPath taskPath = getItemPath(taskData.getId(),
                (ItemType) TaskType.getType());
            // The edit permission is checked on the path resolved from the incoming id, before the
            // incoming data is converted or compared.
            checkPermission(taskPath, TaskType.CATEGORY_EDIT.EDIT);
            TaskDO taskDO = (TaskDO) TaskSoapDOMarshaler.getInstance()
                .soapToRmi(taskData);
            // The project id on the converted object is set from its own item key instead of being
            // taken from the SOAP input.
            taskDO.setProjectId(getProjectId((ItemKey) taskDO.getId()));

            // The stored task is read so the new assignee can be compared with the current one.
            TaskDO originalDO = getTaskMgr().getTaskData(getSessionKey(),
                    taskDO.key());
            // The assignee is checked only when it is non-empty, not "nobody", and different from
            // the stored value. For example, stored userA and incoming userA skips the check,
            // incoming "nobody" skips it, and incoming userB triggers it.
            if(!StringUtil.isEmpty(taskDO.getAssignedTo()) &&
                    !taskDO.getAssignedTo().equals("nobody") &&
                        !taskDO.getAssignedTo().equals(originalDO.getAssignedTo())) {
                try {
                    ProjectPath projectPath = taskDO.getPath().getProjectPath();
                    // The candidate assignee must hold EDIT on this specific task, identified by
                    // its key within its project.
                    if (!getSfMain().hasPermission(getSessionKey(), taskDO.getAssignedTo(), projectPath,
                                TaskType.CATEGORY_EDIT.EDIT, taskDO.key())) {
                        throw new IllegalArgumentFault("taskData.assignedTo", "The user, " +
                            taskDO.getAssignedTo() + ", does not have edit " +
                            "access on the task, and cannot be assigned.");
                    }
                } catch (InvalidUsernameException e) {
                    // An unknown user name is wrapped as SfSystemException, which the outer catch
                    // turns into SystemFault.
                    throw new SfSystemException(e);
                }
            }

    
            // Start and end dates both go through getNulledMinSoapDate before saving, in the same
            // way createTask treats its dates.
            taskDO.setStartDate(getNulledMinSoapDate(taskDO.getStartDate()));
            taskDO.setEndDate(getNulledMinSoapDate(taskDO.getEndDate()));
    
            // The comment is passed along with the data, so the save and its comment go to the
            // task manager in a single call.
            getTaskMgr().setTaskData(getSessionKey(), taskDO, comment);
        }
        catch (VersionMismatchException e) {
            throw new VersionMismatchFault(e);
        }
        catch (PendingChangesConflictException e) {
            throw new PendingChangesConflictFault(e);
        }
        catch (UnknownPropertyException e) {
            throw new SystemFault(e);
        }
        catch (ChangeApprovalException e) {
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidWeekendDateException e) {
            // The server exception is replaced by a fault naming the includeWeekends field, so the
            // caller sees which input combination was rejected.
            throw new IllegalArgumentFault("taskData.includeWeekends", "A task cannot have a start or end date on a weekend when includeWeekends is false.");
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
        catch (InvalidStartEndDateException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (FieldValueLengthException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidStatusException e) {
            throw new IllegalArgumentFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public TaskSoapDO createTask(String sessionId, String taskGroupId, String title,
        String description, int priority, String userAssignedTo, String status,
        Date startDate, Date endDate, int estimatedHours, int requiredHours, boolean includeWeekends)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        IllegalArgumentFault, SystemFault {
        // Inputs are validated before the session check with the same title rule and status and
        // priority choices as setTaskData.
        validateString("title", title);
        validateChoice("status",
            new String[] {"NotStarted", "OK", "Warning", "Alert", "Complete"},
            status);
        validateChoice("priority", new int[] {5, 4, 3, 2, 1}, priority);

        try {
            checkAndSaveSessionId(sessionId);
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                (FolderType) TaskGroupType.getType());
            try {
                // The task does not exist yet, so the assignee's EDIT right is checked with
                // hasGeneralPermission against the target group path rather than a task key. An
                // empty or "nobody" assignee skips the check.
                if(!StringUtil.isEmpty(userAssignedTo) && !userAssignedTo.equals("nobody") &&
                        !getSfMain().hasGeneralPermission(getSessionKey(),
                                    userAssignedTo, taskGroupPath.getProjectPath(),
                                    TaskType.CATEGORY_EDIT.EDIT, taskGroupPath)) {
                    throw new IllegalArgumentFault("taskData.assignedTo", "The user, " +
                        userAssignedTo + ", does not have edit access on the task, " +
                        "and cannot be assigned.");
                }
            } catch (InvalidUsernameException e) {
                throw new SfSystemException(e);
            }
            // The caller must hold CREATE_TASK on the target group.
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_CREATE.CREATE_TASK);
            try {
                // The assignee condition is evaluated again after the caller's create permission
                // has been confirmed, using the same group path and operation.
                if(!StringUtil.isEmpty(userAssignedTo) && !userAssignedTo.equals("nobody") &&
                        !getSfMain().hasGeneralPermission(getSessionKey(), userAssignedTo, taskGroupPath.getProjectPath(),
                                    TaskType.CATEGORY_EDIT.EDIT, taskGroupPath)) {
                    throw new IllegalArgumentFault("taskData.assignedTo", "The user, " + userAssignedTo +
                        ", does not have edit access on the task, and cannot be assigned.");
                }
            } catch (InvalidUsernameException e) {
                throw new SfSystemException(e);
            }
            // The creation date is the current server time from new Date(). Start and end dates
            // are normalized through getNulledMinSoapDate, and the hours values are passed through
            // exactly as given.
            TaskDO taskDO = getTaskMgr().createTask(getSessionKey(), taskGroupPath,
                title, description, priority, estimatedHours, requiredHours, new Date(),
                getNulledMinSoapDate(startDate), getNulledMinSoapDate(endDate), userAssignedTo, status,
                includeWeekends);
    
            return (TaskSoapDO) TaskSoapDOMarshaler.getInstance().rmiToSoap(
                taskDO);
        }
        catch (InvalidStartEndDateException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidWeekendDateException e) {
            // The weekend rule is reported against the includeWeekends field with a fixed message.
            throw new IllegalArgumentFault("taskData.includeWeekends", "A task cannot have a start or end date on a weekend when includeWeekends is false.");
        }
        catch (IllegalArgumentException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidStatusException e) {
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public void deleteTask(String sessionId, String taskId) throws InvalidSessionFault,
        NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath taskPath = getItemPath(taskId, (ItemType) TaskType.getType());
            checkPermission(taskPath, TaskType.CATEGORY_DELETE.DELETE);
            getTaskMgr().deleteTask(getSessionKey(), taskPath);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * Moves a task into another task group and returns the task's data read back after the move.
     */
    public TaskSoapDO moveTask(String sessionId, String taskId, String targetTaskGroupId) 
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
        SystemFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath taskPath = getItemPath(taskId, 
                (ItemType) TaskType.getType());
            // The task needs EDIT and the target group needs CREATE_TASK; both checks run before
            // any move.
            checkPermission(taskPath, TaskType.CATEGORY_EDIT.EDIT);

            FolderPath targetTaskGroupPath = getFolderPath(targetTaskGroupId,
                (FolderType) TaskGroupType.getType());
            checkPermission(targetTaskGroupPath,
                TaskGroupType.CATEGORY_CREATE.CREATE_TASK);

            // Both paths are reduced by TaskAppSoapUtil.getBaseFolderPath, and the move goes ahead
            // only when they match. Otherwise the target path is reported inside an
            // IllegalArgumentFault.
            if (!TaskAppSoapUtil.getBaseFolderPath(taskPath.getFolderPath()).equals(TaskAppSoapUtil.getBaseFolderPath(targetTaskGroupPath))) {
                throw new IllegalArgumentFault(new InvalidDestinationPathException(targetTaskGroupPath));
            }
            // The last argument is passed as null, and an ObjectAlreadyExistsException from this
            // call becomes ObjectAlreadyExistsFault.
            getTaskMgr().moveTask(getSessionKey(), taskPath, targetTaskGroupPath, null);
            // The task is read back by a key built from the same task id, so the returned data
            // shows its new group.
            TaskDO taskData = getTaskMgr().getTaskData(getSessionKey(), new TaskKey(taskId));

            return (TaskSoapDO) TaskSoapDOMarshaler.getInstance().rmiToSoap(taskData);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new ObjectAlreadyExistsFault(e);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (ChangeApprovalException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws NoSuchObjectFault
     * @throws PermissionDeniedFault
     * @throws InvalidSessionFault
     */
    public void createTaskDependency(String sessionId, String originTaskId,
        String targetTaskId) throws InvalidSessionFault, NoSuchObjectFault,
        SystemFault, PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Both tasks need EDIT. The origin is resolved and checked first, so if it fails, the
            // target id is never resolved.
            ItemPath task1Path = getItemPath(originTaskId,
                (ItemType) TaskType.getType());
            checkPermission(task1Path, TaskType.CATEGORY_EDIT.EDIT);
            ItemPath task2Path = getItemPath(targetTaskId,
                (ItemType) TaskType.getType());
            checkPermission(task2Path, TaskType.CATEGORY_EDIT.EDIT);
            // The dependency runs from the origin task to the target task, and the argument order
            // sets that direction.
            getTaskMgr().createTaskDependency(getSessionKey(), task1Path,
                task2Path);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (InvalidRelationshipException e) {
            // A relationship the server refuses to create is reported as SystemFault, not as an
            // argument fault.
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws PermissionDeniedFault
     * @throws NoSuchRelationshipFault
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     * @throws SystemFault
     */
    public void deleteTaskDependency(String sessionId, String originTaskId,
        String targetTaskId) throws InvalidSessionFault, NoSuchObjectFault, SystemFault, PermissionDeniedFault, NoSuchRelationshipFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Removal uses the same order of resolution and EDIT checks as createTaskDependency.
            ItemPath task1Path = getItemPath(originTaskId,
                (ItemType) TaskType.getType());
            checkPermission(task1Path, TaskType.CATEGORY_EDIT.EDIT);
            ItemPath task2Path = getItemPath(targetTaskId,
                (ItemType) TaskType.getType());
            checkPermission(task2Path, TaskType.CATEGORY_EDIT.EDIT);
            getTaskMgr().deleteTaskDependency(getSessionKey(), task1Path,
                task2Path);

        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        } catch (NoSuchRelationshipException e) {
            // A pair of tasks with no such dependency yields NoSuchRelationshipFault, separate
            // from a missing task.
            throw new NoSuchRelationshipFault(e);
        }
        catch (InvalidRelationshipException e) {
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    /**
     * @throws PermissionDeniedFault
     * @throws NoSuchRelationshipFault
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     */
    public TaskSoapList getPredecessorTaskList(String sessionId,
        String targetTaskId) throws InvalidSessionFault, NoSuchObjectFault,
        SystemFault, PermissionDeniedFault, NoSuchRelationshipFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath taskPath = getItemPath(targetTaskId,
                (ItemType) TaskType.getType());
            // Only VIEW on the target task itself is checked before its predecessors are listed.
            checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW);
            TaskList taskList = getTaskMgr().listPredecessorTasks(
                getSessionKey(), taskPath);

            return (TaskSoapList) TaskSoapListMarshaler.getInstance()
                .rmiToSoap(taskList);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }
    
    /**
     * Reports whether the task manager finds tasks with pending changes in the given group; the
     * caller needs only VIEW on that group.
     */
    public boolean hasTasksWithPendingChanges(String sessionId, String taskGroupId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault,
        PermissionDeniedFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath taskGroupPath = getFolderPath(taskGroupId,
                (FolderType) TaskGroupType.getType());
            checkPermission(taskGroupPath, TaskGroupType.CATEGORY_VIEW.VIEW);
            return getTaskMgr().hasTasksWithPendingChanges(
                getSessionKey(), taskGroupPath);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            // A query syntax error raised while checking pending changes is reported as
            // SystemFault.
            throw new SystemFault(e);
        }
    }

    /**
     * @throws PermissionDeniedFault
     * @throws NoSuchRelationshipFault
     * @throws NoSuchObjectFault
     * @throws InvalidSessionFault
     */
    public TaskSoapList getSuccessorTaskList(String sessionId, String originTaskId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault,
        PermissionDeniedFault, NoSuchRelationshipFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath taskPath = getItemPath(originTaskId,
                (ItemType) TaskType.getType());
            // Only VIEW on the origin task itself is checked before its successors are listed.
            checkPermission(taskPath, TaskType.CATEGORY_VIEW.VIEW);
            TaskList taskList = getTaskMgr().listSuccessorTasks(
                getSessionKey(), taskPath);

            return (TaskSoapList) TaskSoapListMarshaler.getInstance()
                .rmiToSoap(taskList);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e) {
            throw new PermissionDeniedFault(e);
        }
    }

}
