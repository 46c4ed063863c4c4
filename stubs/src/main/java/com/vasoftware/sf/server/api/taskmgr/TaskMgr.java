/*
 * Stand-in for the core server (not part of this project): the TaskMgr API, over the
 * in-memory store. Task groups are folders in the task application folder of a project and
 * in each other; tasks are items of task groups, named after their titles; a dependency is
 * a relationship from a task (the predecessor) to the task that follows it (the successor).
 * Where a method may refuse a right, a super user may act anywhere and a member in the
 * project.
 */
package com.vasoftware.sf.server.api.taskmgr;

import com.vasoftware.sf.common.InvalidNameException;
import com.vasoftware.sf.common.NoSuchObjectException;
import com.vasoftware.sf.common.ObjectAlreadyExistsException;
import com.vasoftware.sf.common.SfSystemException;
import com.vasoftware.sf.common.filter.Filter;
import com.vasoftware.sf.common.filter.FilterAndCombiner;
import com.vasoftware.sf.common.filter.FilterOrCombiner;
import com.vasoftware.sf.common.filter.NumericFilter;
import com.vasoftware.sf.common.filter.StringFilter;
import com.vasoftware.sf.server.api.ObjectStore;
import com.vasoftware.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.vasoftware.sf.server.services.changeapproval.ChangeApprovalException;
import com.vasoftware.sf.server.services.changeapproval.PendingChangesConflictException;
import com.vasoftware.sf.server.services.core.FolderDO;
import com.vasoftware.sf.server.services.core.InvalidDestinationPathException;
import com.vasoftware.sf.server.services.core.ItemDO;
import com.vasoftware.sf.server.services.core.ObjectDO;
import com.vasoftware.sf.server.services.core.VersionMismatchException;
import com.vasoftware.sf.server.services.field.FieldValueLengthException;
import com.vasoftware.sf.server.services.relationship.InvalidRelationshipException;
import com.vasoftware.sf.server.services.relationship.NoSuchRelationshipException;
import com.vasoftware.sf.server.services.relationship.RelationshipDO;
import com.vasoftware.sf.server.services.search.SearchQuerySyntaxException;
import com.vasoftware.sf.server.services.taskmgr.InvalidStartEndDateException;
import com.vasoftware.sf.server.services.taskmgr.InvalidStatusException;
import com.vasoftware.sf.server.services.taskmgr.InvalidWeekendDateException;
import com.vasoftware.sf.server.services.taskmgr.TaskDO;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupDO;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupList;
import com.vasoftware.sf.server.services.taskmgr.TaskGroupRow;
import com.vasoftware.sf.server.services.taskmgr.TaskList;
import com.vasoftware.sf.server.services.taskmgr.TaskListFilter;
import com.vasoftware.sf.server.services.taskmgr.TaskRow;
import com.vasoftware.sf.server.types.FolderKey;
import com.vasoftware.sf.server.types.FolderPath;
import com.vasoftware.sf.server.types.ItemPath;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.Path;
import com.vasoftware.sf.server.types.ProjectKey;
import com.vasoftware.sf.server.types.ProjectPath;
import com.vasoftware.sf.server.types.SfNameHandler;
import com.vasoftware.sf.server.types.TaskAppFolderType;
import com.vasoftware.sf.server.types.TaskDependencyType;
import com.vasoftware.sf.server.types.TaskGroupKey;
import com.vasoftware.sf.server.types.TaskGroupType;
import com.vasoftware.sf.server.types.TaskKey;
import com.vasoftware.sf.server.types.TaskType;
import com.vasoftware.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TaskMgr {
    /** The task statuses, from the least to the most pressing. */
    private static final List STATUSES =
            Arrays.asList(new String[] {"Complete", "NotStarted", "OK", "Warning", "Alert"});

    /** The longest report text (accomplishments, planned work, issues) that a task takes. */
    private static final int MAX_REPORT_LENGTH = 4000;

    private ObjectStore getStore() {
        return ObjectStore.getStore();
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

    private boolean exists(Path path) {
        try {
            getStore().getKey(path);
            return true;
        }
        catch (NoSuchObjectException e) {
            return false;
        }
    }

    private TaskGroupDO getGroup(FolderPath taskGroupPath) throws NoSuchObjectException {
        return (TaskGroupDO) getStore().get(getStore().getKey(taskGroupPath), TaskGroupDO.class);
    }

    private TaskDO getTask(ItemPath taskPath) throws NoSuchObjectException {
        return (TaskDO) getStore().get(getStore().getKey(taskPath), TaskDO.class);
    }

    /**
     * Returns the key of the task application folder or the task group at the path.
     */
    private FolderKey getTaskFolderKey(FolderPath folderPath) throws NoSuchObjectException {
        ObjectDO folder = getStore().get(getStore().getKey(folderPath).getGuid());
        if (!(folder instanceof TaskGroupDO) && !TaskAppFolderType.getType().equals(folder.getType())) {
            throw new NoSuchObjectException(folderPath.getPathString());
        }
        return (FolderKey) folder.getId();
    }

    /* Task groups */

    /**
     * Returns the most pressing status of the tasks, NotStarted where there are none.
     */
    private static String getMostPressingStatus(List tasks) {
        int most = tasks.isEmpty() ? STATUSES.indexOf("NotStarted") : 0;
        for (Iterator it = tasks.iterator(); it.hasNext();) {
            most = Math.max(most, STATUSES.indexOf(((TaskDO) it.next()).getStatus()));
        }
        return (String) STATUSES.get(most);
    }

    /**
     * Sets the status, status rollup and overdue flag of the group from the tasks in it.
     */
    private TaskGroupDO withStatus(TaskGroupDO group) {
        List tasks = getStore().list(TaskType.getType(), group.getPath(), true);
        group.setStatus(getMostPressingStatus(getStore().list(TaskType.getType(), group.getPath(), false)));
        group.setStatusRollup(getMostPressingStatus(tasks));
        Date now = new Date();
        group.setOverdueTasks(false);
        for (Iterator it = tasks.iterator(); it.hasNext();) {
            TaskDO task = (TaskDO) it.next();
            if (task.getEndDate() != null && task.getEndDate().before(now) && !"Complete".equals(task.getStatus())) {
                group.setOverdueTasks(true);
            }
        }
        return group;
    }

    /**
     * Returns the groups directly in the folder, in their display order.
     */
    private List listGroups(FolderPath parentPath) {
        List groups = getStore().list(TaskGroupType.getType(), parentPath, false);
        Collections.sort(groups, new Comparator() {
            public int compare(Object group1, Object group2) {
                return ((TaskGroupDO) group1).getDisplayOrder() - ((TaskGroupDO) group2).getDisplayOrder();
            }
        });
        return groups;
    }

    public TaskGroupList listTaskGroups(UserSessionKey sessionKey, FolderPath parentPath)
        throws RBACPermissionDeniedException {
        checkRight(sessionKey, parentPath.getProjectPath());
        TaskGroupList result = new TaskGroupList();
        for (Iterator it = listGroups(parentPath).iterator(); it.hasNext();) {
            result.add(new TaskGroupRow(withStatus((TaskGroupDO) it.next())));
        }
        return result;
    }

    /**
     * Orders the groups of the folder as the keys are, followed by the groups not named.
     * 
     * @throws SfSystemException
     *             where a key names no group of the folder
     */
    public void setTaskGroupDisplayOrder(UserSessionKey sessionKey, FolderPath parentPath,
                                         TaskGroupKey[] taskGroupKeys) {
        List groups = listGroups(parentPath);
        List ids = new ArrayList();
        for (Iterator it = groups.iterator(); it.hasNext();) {
            ids.add(((TaskGroupDO) it.next()).getId());
        }
        for (int i = 0; i < taskGroupKeys.length; i++) {
            if (!ids.contains(taskGroupKeys[i])) {
                throw new SfSystemException(new NoSuchObjectException(taskGroupKeys[i].getGuid()));
            }
        }
        List keys = Arrays.asList(taskGroupKeys);
        int next = taskGroupKeys.length;
        try {
            for (Iterator it = groups.iterator(); it.hasNext();) {
                TaskGroupDO group = (TaskGroupDO) it.next();
                int index = keys.indexOf(group.getId());
                group.setDisplayOrder(index >= 0 ? index : next++);
                getStore().update(group, getUsername(sessionKey));
            }
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Creates a group of the name, last in the order of the folder (the task application
     * folder or a task group).
     */
    public TaskGroupDO createTaskGroup(UserSessionKey sessionKey, FolderPath parentPath, String name,
                                       String title, String description)
        throws ObjectAlreadyExistsException, InvalidNameException {
        if (name == null || !name.equals(SfNameHandler.convertToValidSfName(name))) {
            throw new InvalidNameException(name);
        }
        TaskGroupDO group = new TaskGroupDO();
        try {
            group.setParentFolderId(getTaskFolderKey(parentPath));
            group.setProjectId((ProjectKey) getStore().getKey(parentPath.getProjectPath()));
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        group.setPath(new FolderPath(parentPath, name));
        group.setTitle(title);
        group.setDescription(description);
        for (Iterator it = listGroups(parentPath).iterator(); it.hasNext();) {
            group.setDisplayOrder(Math.max(group.getDisplayOrder(), ((TaskGroupDO) it.next()).getDisplayOrder() + 1));
        }
        getStore().add(group, group.getPath(), getUsername(sessionKey));
        return withStatus(group);
    }

    /**
     * Removes the dependencies that the task has with other tasks.
     */
    private void removeDependencies(ObjectKey taskId) {
        for (Iterator it = getStore().list(TaskDependencyType.getType(), null, false).iterator(); it.hasNext();) {
            RelationshipDO dependency = (RelationshipDO) it.next();
            if (dependency.getOriginKey().equals(taskId) || dependency.getTargetKey().equals(taskId)) {
                getStore().remove(dependency.getId());
            }
        }
    }

    /**
     * Deletes the group with the groups and tasks in it and their dependencies.
     */
    public void deleteTaskGroup(UserSessionKey sessionKey, FolderPath taskGroupPath) {
        try {
            TaskGroupDO group = getGroup(taskGroupPath);
            for (Iterator it = getStore().list(null, taskGroupPath, true).iterator(); it.hasNext();) {
                ObjectDO object = (ObjectDO) it.next();
                removeDependencies(object.getId());
                getStore().remove(object.getId());
            }
            getStore().remove(group.getId());
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public TaskGroupDO getTaskGroupData(UserSessionKey sessionKey, FolderPath taskGroupPath) {
        try {
            return withStatus(getGroup(taskGroupPath));
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Stores the title and description of the group, where the data has the stored version.
     */
    public void setTaskGroupData(UserSessionKey sessionKey, TaskGroupDO taskGroupData)
        throws NoSuchObjectException, VersionMismatchException {
        TaskGroupDO group = (TaskGroupDO) getStore().get(taskGroupData.getId(), TaskGroupDO.class);
        if (taskGroupData.getVersion() != group.getVersion()) {
            throw new VersionMismatchException(group.getId() + " is at version " + group.getVersion());
        }
        group.setTitle(taskGroupData.getTitle());
        group.setDescription(taskGroupData.getDescription());
        getStore().update(group, getUsername(sessionKey));
    }

    /**
     * Moves the group, with the groups and tasks in it, into the task application folder or
     * a task group of its project, under the same name; not into itself or a group in it.
     * 
     * @throws SfSystemException
     *             where the target holds a folder of that name
     */
    public void moveTaskGroup(UserSessionKey sessionKey, FolderPath taskGroupPath, FolderPath targetPath)
        throws InvalidDestinationPathException {
        String fromString = taskGroupPath.getPathString();
        FolderKey targetId;
        try {
            targetId = getTaskFolderKey(targetPath);
        }
        catch (NoSuchObjectException e) {
            throw new InvalidDestinationPathException(targetPath);
        }
        if (!targetPath.getProjectPath().equals(taskGroupPath.getProjectPath())
                || (targetPath.getPathString() + Path.SEPARATOR).startsWith(fromString + Path.SEPARATOR)) {
            throw new InvalidDestinationPathException(targetPath);
        }
        try {
            TaskGroupDO group = getGroup(taskGroupPath);
            List contents = getStore().list(null, taskGroupPath, true);
            FolderPath newPath = new FolderPath(targetPath, taskGroupPath.getFolderName());
            getStore().move(group.getId(), newPath);
            group.setPath(newPath);
            group.setParentFolderId(targetId);
            getStore().update(group, getUsername(sessionKey));
            for (Iterator it = contents.iterator(); it.hasNext();) {
                ObjectDO object = (ObjectDO) it.next();
                String newPathString = newPath.getPathString()
                        + getStore().getPath(object.getId()).getPathString().substring(fromString.length());
                if (object instanceof FolderDO) {
                    ((FolderDO) object).setPath(FolderPath.createFolderPathFromString(newPathString));
                    getStore().move(object.getId(), ((FolderDO) object).getPath());
                }
                else if (object instanceof ItemDO) {
                    ((ItemDO) object).setPath(ItemPath.createItemPathFromString(newPathString));
                    getStore().move(object.getId(), ((ItemDO) object).getPath());
                }
                getStore().update(object, getUsername(sessionKey));
            }
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    /* Tasks */

    private static void checkStatus(String status) throws InvalidStatusException {
        if (!STATUSES.contains(status)) {
            throw new InvalidStatusException(status);
        }
    }

    private static boolean isWeekend(Date date) {
        if (date == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    private static void checkDates(Date startDate, Date endDate, boolean includeWeekends)
        throws InvalidStartEndDateException, InvalidWeekendDateException {
        if (startDate != null && endDate != null && startDate.after(endDate)) {
            throw new InvalidStartEndDateException(startDate + " is after " + endDate);
        }
        if (!includeWeekends && (isWeekend(startDate) || isWeekend(endDate))) {
            throw new InvalidWeekendDateException(startDate + " - " + endDate);
        }
    }

    private static void checkLength(String field, String value) throws FieldValueLengthException {
        if (value != null && value.length() > MAX_REPORT_LENGTH) {
            throw new FieldValueLengthException(field + " is longer than " + MAX_REPORT_LENGTH);
        }
    }

    private TaskList toTaskList(List tasks) {
        TaskList result = new TaskList();
        for (Iterator it = tasks.iterator(); it.hasNext();) {
            result.add(new TaskRow((TaskDO) it.next()));
        }
        return result;
    }

    private static Object getField(TaskRow row, String name) throws SearchQuerySyntaxException {
        if (TaskListFilter.STATUS.equals(name)) {
            return row.getStatus();
        }
        if (TaskListFilter.ASSIGNED_TO_USERNAME.equals(name)) {
            return row.getAssignedToUsername();
        }
        if (TaskListFilter.CREATED_BY_USERNAME.equals(name)) {
            return row.getCreatedByUsername();
        }
        if (TaskListFilter.PRIORITY.equals(name)) {
            return new Integer(row.getPriority());
        }
        throw new SearchQuerySyntaxException("No task field " + name);
    }

    /**
     * Tells whether the row passes the filter.
     */
    private static boolean passes(Filter filter, TaskRow row) throws SearchQuerySyntaxException {
        if (filter instanceof FilterAndCombiner) {
            for (Iterator it = ((FilterAndCombiner) filter).getFilters().iterator(); it.hasNext();) {
                if (!passes((Filter) it.next(), row)) {
                    return false;
                }
            }
            return true;
        }
        if (filter instanceof FilterOrCombiner) {
            List filters = ((FilterOrCombiner) filter).getFilters();
            for (Iterator it = filters.iterator(); it.hasNext();) {
                if (passes((Filter) it.next(), row)) {
                    return true;
                }
            }
            return filters.isEmpty();
        }
        if (filter instanceof StringFilter) {
            StringFilter stringFilter = (StringFilter) filter;
            return stringFilter.getValue().equals(getField(row, stringFilter.getName()));
        }
        NumericFilter numericFilter = (NumericFilter) filter;
        boolean equal = new Integer(numericFilter.getValue()).equals(getField(row, numericFilter.getName()));
        return NumericFilter.EQUAL.equals(numericFilter.getOperator()) ? equal : !equal;
    }

    private static TaskList filter(TaskList rows, Filter filter) throws SearchQuerySyntaxException {
        for (Iterator it = rows.iterator(); filter != null && it.hasNext();) {
            if (!passes(filter, (TaskRow) it.next())) {
                it.remove();
            }
        }
        return rows;
    }

    /**
     * Lists the tasks of the project that pass the filter (all where it is null); with
     * includeBranch, those of every project on its branch ("projects.name" lies on
     * "projects") that the user may act in.
     */
    public TaskList listTasks(UserSessionKey sessionKey, ProjectPath projectPath, Filter filter,
                              boolean includeBranch)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        if (!includeBranch) {
            checkRight(sessionKey, projectPath);
        }
        List tasks = new ArrayList();
        for (Iterator it = getStore().list(TaskType.getType(), null, false).iterator(); it.hasNext();) {
            TaskDO task = (TaskDO) it.next();
            ProjectPath taskProjectPath = task.getPath().getProjectPath();
            if (taskProjectPath.equals(projectPath) || includeBranch
                    && taskProjectPath.getPathString().startsWith(projectPath.getPathString() + ".")
                    && mayAct(sessionKey, taskProjectPath)) {
                tasks.add(task);
            }
        }
        return filter(toTaskList(tasks), filter);
    }

    /**
     * Lists the tasks of the group that pass the filter (all where it is null).
     */
    public TaskList listTasks(UserSessionKey sessionKey, FolderPath taskGroupPath, Filter filter)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        checkRight(sessionKey, taskGroupPath.getProjectPath());
        return filter(toTaskList(getStore().list(TaskType.getType(), taskGroupPath, false)), filter);
    }

    public TaskDO getTaskData(UserSessionKey sessionKey, ItemPath taskPath) {
        try {
            return getTask(taskPath);
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public TaskDO getTaskData(UserSessionKey sessionKey, TaskKey taskId) throws NoSuchObjectException {
        return (TaskDO) getStore().get(taskId, TaskDO.class);
    }

    /**
     * Creates a task in the group, named after its title.
     */
    public TaskDO createTask(UserSessionKey sessionKey, FolderPath taskGroupPath, String title,
                             String description, int priority, int estimatedHours, int requiredHours,
                             Date estimationStart, Date startDate, Date endDate, String assignedTo,
                             String status, boolean includeWeekends)
        throws InvalidStartEndDateException, InvalidWeekendDateException, InvalidStatusException {
        checkStatus(status);
        checkDates(startDate, endDate, includeWeekends);
        try {
            TaskGroupDO group = getGroup(taskGroupPath);
            String name = SfNameHandler.convertToValidSfName(title);
            String baseName = name == null ? "task" : name;
            name = baseName;
            for (int i = 1; exists(new ItemPath(taskGroupPath, name)); i++) {
                name = baseName + i;
            }
            TaskDO task = new TaskDO();
            task.setPath(new ItemPath(taskGroupPath, name));
            task.setFolderId((FolderKey) group.getId());
            task.setProjectId(group.getProjectId());
            task.setTitle(title);
            task.setDescription(description);
            task.setPriority(priority);
            task.setEstimatedHours(estimatedHours);
            task.setRequiredHours(requiredHours);
            task.setEstimationStart(estimationStart);
            task.setStartDate(startDate);
            task.setEndDate(endDate);
            task.setAssignedTo(assignedTo);
            task.setStatus(status);
            task.setIncludeWeekends(includeWeekends);
            getStore().add(task, task.getPath(), getUsername(sessionKey));
            return task;
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        catch (ObjectAlreadyExistsException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Stores what may change of the task, where the data has the stored version and the task
     * has no changes that wait for approval; the task moves by moveTask alone. The comment is
     * not kept.
     */
    public void setTaskData(UserSessionKey sessionKey, TaskDO taskData, String comment)
        throws NoSuchObjectException, VersionMismatchException, PendingChangesConflictException,
        ChangeApprovalException, InvalidStartEndDateException, InvalidWeekendDateException,
        InvalidStatusException, FieldValueLengthException {
        TaskDO task = (TaskDO) getStore().get(taskData.getId(), TaskDO.class);
        if (taskData.getVersion() != task.getVersion()) {
            throw new VersionMismatchException(task.getId() + " is at version " + task.getVersion());
        }
        if (task.getPendingChanges()) {
            throw new PendingChangesConflictException(task.getId() + " has changes that wait for approval");
        }
        checkStatus(taskData.getStatus());
        checkDates(taskData.getStartDate(), taskData.getEndDate(), taskData.getIncludeWeekends());
        checkLength("accomplishments", taskData.getAccomplishments());
        checkLength("planned", taskData.getPlanned());
        checkLength("issues", taskData.getIssues());
        task.setTitle(taskData.getTitle());
        task.setDescription(taskData.getDescription());
        task.setPriority(taskData.getPriority());
        task.setEstimatedHours(taskData.getEstimatedHours());
        task.setRequiredHours(taskData.getRequiredHours());
        task.setEstimationStart(taskData.getEstimationStart());
        task.setStartDate(taskData.getStartDate());
        task.setEndDate(taskData.getEndDate());
        task.setAssignedTo(taskData.getAssignedTo());
        task.setStatus(taskData.getStatus());
        task.setAccomplishments(taskData.getAccomplishments());
        task.setPlanned(taskData.getPlanned());
        task.setIssues(taskData.getIssues());
        task.setIncludeWeekends(taskData.getIncludeWeekends());
        getStore().update(task, getUsername(sessionKey));
    }

    /**
     * Deletes the task and its dependencies.
     */
    public void deleteTask(UserSessionKey sessionKey, ItemPath taskPath) {
        try {
            TaskDO task = getTask(taskPath);
            removeDependencies(task.getId());
            getStore().remove(task.getId());
        }
        catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Moves the task, under its name, into the group, where it has no changes that wait for
     * approval. The comment is not kept.
     */
    public void moveTask(UserSessionKey sessionKey, ItemPath taskPath, FolderPath targetPath, String comment)
        throws NoSuchObjectException, ObjectAlreadyExistsException, ChangeApprovalException {
        TaskDO task = getTask(taskPath);
        if (task.getPendingChanges()) {
            throw new PendingChangesConflictException(task.getId() + " has changes that wait for approval");
        }
        TaskGroupDO group = getGroup(targetPath);
        ItemPath newPath = new ItemPath(targetPath, taskPath.getItemName());
        getStore().move(task.getId(), newPath);
        task.setPath(newPath);
        task.setFolderId((FolderKey) group.getId());
        task.setProjectId(group.getProjectId());
        getStore().update(task, getUsername(sessionKey));
    }

    /* Dependencies */

    private RelationshipDO findDependency(ObjectKey originId, ObjectKey targetId) {
        for (Iterator it = getStore().list(TaskDependencyType.getType(), null, false).iterator(); it.hasNext();) {
            RelationshipDO dependency = (RelationshipDO) it.next();
            if (dependency.getOriginKey().equals(originId) && dependency.getTargetKey().equals(targetId)) {
                return dependency;
            }
        }
        return null;
    }

    /**
     * Makes the origin task a predecessor of the target task.
     */
    public void createTaskDependency(UserSessionKey sessionKey, ItemPath originPath, ItemPath targetPath)
        throws NoSuchObjectException, InvalidRelationshipException {
        ObjectKey originId = getTask(originPath).getId();
        ObjectKey targetId = getTask(targetPath).getId();
        if (originId.equals(targetId) || findDependency(originId, targetId) != null) {
            throw new InvalidRelationshipException(originId + " already precedes or is " + targetId);
        }
        RelationshipDO dependency = new RelationshipDO(TaskDependencyType.getType());
        dependency.setOriginKey(originId);
        dependency.setTargetKey(targetId);
        try {
            getStore().add(dependency, null, getUsername(sessionKey));
        }
        catch (ObjectAlreadyExistsException e) {
            throw new InvalidRelationshipException(e);
        }
    }

    public void deleteTaskDependency(UserSessionKey sessionKey, ItemPath originPath, ItemPath targetPath)
        throws NoSuchObjectException, NoSuchRelationshipException, InvalidRelationshipException {
        ObjectKey originId = getTask(originPath).getId();
        ObjectKey targetId = getTask(targetPath).getId();
        if (originId.equals(targetId)) {
            throw new InvalidRelationshipException(originId + " cannot depend on itself");
        }
        RelationshipDO dependency = findDependency(originId, targetId);
        if (dependency == null) {
            throw new NoSuchRelationshipException(originId + " does not precede " + targetId);
        }
        getStore().remove(dependency.getId());
    }

    /**
     * Lists the tasks at the other end of the dependencies that the task is the target (or
     * else the origin) of.
     */
    private TaskList listDependentTasks(UserSessionKey sessionKey, ItemPath taskPath, boolean asTarget)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        ObjectKey taskId = getTask(taskPath).getId();
        checkRight(sessionKey, taskPath.getProjectPath());
        List tasks = new ArrayList();
        for (Iterator it = getStore().list(TaskDependencyType.getType(), null, false).iterator(); it.hasNext();) {
            RelationshipDO dependency = (RelationshipDO) it.next();
            if ((asTarget ? dependency.getTargetKey() : dependency.getOriginKey()).equals(taskId)) {
                ObjectKey otherId = asTarget ? dependency.getOriginKey() : dependency.getTargetKey();
                tasks.add(getStore().get(otherId, TaskDO.class));
            }
        }
        return toTaskList(tasks);
    }

    public TaskList listPredecessorTasks(UserSessionKey sessionKey, ItemPath taskPath)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        return listDependentTasks(sessionKey, taskPath, true);
    }

    public TaskList listSuccessorTasks(UserSessionKey sessionKey, ItemPath taskPath)
        throws NoSuchObjectException, RBACPermissionDeniedException {
        return listDependentTasks(sessionKey, taskPath, false);
    }

    /**
     * Tells whether a task in the group, or in a group in it, has changes that wait for
     * approval.
     */
    public boolean hasTasksWithPendingChanges(UserSessionKey sessionKey, FolderPath taskGroupPath)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException {
        checkRight(sessionKey, taskGroupPath.getProjectPath());
        for (Iterator it = getStore().list(TaskType.getType(), taskGroupPath, true).iterator(); it.hasNext();) {
            if (((TaskDO) it.next()).getPendingChanges()) {
                return true;
            }
        }
        return false;
    }
}
